package com.telrenor.gallery.intro;

import android.os.Bundle;
import android.view.View;

public class IntroActivity extends com.c.a.a.a {

    private void finishIntro() {
        finish();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        a(new IntroPageOneFragment(), this.getApplicationContext());
        a(new IntroPageTwoFragment(), this.getApplicationContext());
        a(new IntroPageThreeFragment(), this.getApplicationContext());
    }

    @Override
    public void h() {
        finishIntro();
    }

    /**
     * Its public signature with a View parameter suits a layout onClick handler. It ends the intro
     * the same way h() does.
     */
    public void getStarted(View view){
        finishIntro();
    }
}
