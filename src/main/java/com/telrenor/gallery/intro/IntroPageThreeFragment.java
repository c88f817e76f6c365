/*
 * Third of the three intro slides that IntroActivity adds, built from the intro3_2 layout.
 */
package com.telrenor.gallery.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrenor.gallery.free.R;

public class IntroPageThreeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the slide's container attaches the returned view itself.
        return inflater.inflate(R.layout.intro3_2, container, false);
    }
}
