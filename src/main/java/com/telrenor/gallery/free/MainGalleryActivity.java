/*
 * Gallery screen opened after permissions, constructed with all three subscription flags off.
 */
package com.telrenor.gallery.free;

public class MainGalleryActivity extends ForegroundTrackingActivity {
    public MainGalleryActivity(){
        managedSubscription = false;
        monthlyEnabled = false;
        yearlyEnabled = false;
    }
}
