/*
 * Callback that receives a result as a raw ArrayList with unspecified elements.
 */
package com.telrenor.gallery;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList result);
}
