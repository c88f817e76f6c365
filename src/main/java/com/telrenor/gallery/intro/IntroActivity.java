package com.telrenor.gallery.intro;

import android.os.Bundle;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {

    private void finishIntro() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(new IntroPageOneFragment(), this.getApplicationContext());
        addSlide(new IntroPageTwoFragment(), this.getApplicationContext());
        addSlide(new IntroPageThreeFragment(), this.getApplicationContext());
    }

    @Override
    public void onDonePressed() {
        finishIntro();
    }

    /**
     * Its public signature with a View parameter suits a layout onClick handler. It ends the intro
     * the same way onDonePressed() does.
     */
    public void getStarted(View view){
        finishIntro();
    }
}
