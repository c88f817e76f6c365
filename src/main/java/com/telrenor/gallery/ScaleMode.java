/*
 * Three scale modes in the order minus, regular, plus, held by the scaleMode fields of
 * ViewSettings.
 */
package com.telrenor.gallery;

enum ScaleMode {
    SCALE_MINUS, REGULAR, SCALE_PLUS
}
