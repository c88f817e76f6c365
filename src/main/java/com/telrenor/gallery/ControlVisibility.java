/*
 * Lists four visibility states for controls; the enum itself has no behavior.
 */
package com.telrenor.gallery;

enum ControlVisibility {
    NA, HIDE, SHOW, HIDE_TO_HIDE
}
