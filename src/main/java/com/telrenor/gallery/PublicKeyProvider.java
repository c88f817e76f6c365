/*
 * getPublicKey always returns null, whatever context it is given.
 */
package com.telrenor.gallery;

import android.content.Context;

/**
 * The store's public key for checking purchases. None is shipped: the billing stand-in checks
 * nothing, so there is no key to give.
 */
public class PublicKeyProvider {
    public static String getPublicKey(Context context) {
        return null;
    }
}
