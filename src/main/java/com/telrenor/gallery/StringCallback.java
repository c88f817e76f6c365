/*
 * Callback that receives one string result.
 */
package com.telrenor.gallery;

public interface StringCallback {
    public void onStringResult(String result);
}
