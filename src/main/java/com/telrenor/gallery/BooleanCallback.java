/*
 * Declares a one-method callback that hands a single boolean result to its receiver.
 */
package com.telrenor.gallery;

public interface BooleanCallback {
	void onResult(boolean res);
}
