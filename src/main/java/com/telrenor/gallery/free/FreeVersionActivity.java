/*
 * Permission screen with billing off: one permission requested, one result expected.
 */
package com.telrenor.gallery.free;

public class FreeVersionActivity extends PermissionActivity{
    public FreeVersionActivity(){
        billingEnabled = false;
    }
}
