/*
 * Intro screen started on first run by ForegroundTrackingActivity; slides and buttons come from
 * IntroActivity.
 */
package com.telrenor.gallery.intro;

public class AppIntroActivity extends IntroActivity {
}
