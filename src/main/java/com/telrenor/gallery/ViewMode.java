/*
 * Lists three view modes; the enum itself has no behavior.
 */
package com.telrenor.gallery;

enum ViewMode {
    FOLDER, LIST, DETAIL
}
