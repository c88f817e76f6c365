package com.telrenor.gallery.intro;

import android.os.Bundle;
import android.support.v4.app.aa;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrenor.gallery.free.R;

/**
 * Third intro page. attachToRoot is false because the fragment's view is attached by its host.
 */
public class IntroPageThreeFragment extends aa {
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro3_2, container, false);
    }
}
