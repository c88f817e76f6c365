package com.telrenor.gallery;

import com.telrenor.gallery.free.ForegroundTrackingActivity;

/**
 * Gallery opened on one file, as OpenImageCallback starts it.
 */
public class GA extends ForegroundTrackingActivity {
}
