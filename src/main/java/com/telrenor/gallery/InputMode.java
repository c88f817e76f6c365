/*
 * Lists the ways input can reach the gallery. AUTOCOMPLETE is the only one.
 */
package com.telrenor.gallery;

/**
 * How input reaches the gallery; ViewSettings starts with AUTOCOMPLETE.
 */
enum InputMode {
    AUTOCOMPLETE
}
