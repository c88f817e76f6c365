/*
 * Sets up the gallery view in one of two ways: in pick mode when launched to get or pick content,
 * or aimed at a file path resolved from the launching intent's data. setupActionBar chooses the
 * mode before the base setup runs. It then initializes the GalleryView with the controller, the
 * start index and that path. Finally it installs a GL wrapper unless the controller disables it.
 */
package com.telrenor.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telrenor.mainres.MainLayouts;
import com.telrenor.mainres.ViewIds;
import com.telrenor.utils.ImageUtils;

/**
 * Main activity, shows the gallery in a GalleryView.
 */
public class GalleryActivity extends MediaViewActivity {
    int startIndex = -1;

    @SuppressWarnings("deprecation")
    @Override
    protected View setupActionBar(Bundle savedInstanceState) {
        String filePath = null;
        String action = getIntent().getAction();
        // Action names are compared ignoring case; in pick mode filePath stays null.
        if (Intent.ACTION_GET_CONTENT.equalsIgnoreCase(action) || Intent.ACTION_PICK.equalsIgnoreCase(action)) {
            viewController.setPickMode(true);
        } else {
            Uri data = getIntent().getData();
            filePath = ImageUtils.getRealPath(data, getApplicationContext());
            // A path equal to the package name is ignored.
            if (filePath != null && filePath.equalsIgnoreCase(getPackageName())) {
                filePath = null;
            }
        }
        super.setupActionBar(savedInstanceState);
        playbackController = (GalleryView)findViewById(ViewIds.gv);
        // The second argument is null, and filePath is null in pick mode or when no usable path
        // was resolved.
        playbackController.init(viewController, null, startIndex, filePath);
        if (!viewController.isGlWrapperDisabled()) {
            playbackController.setGLWrapper(new GlWrapperAdapter(this));
        }
        return playbackController;
    }

    @Override
    protected String getPublicKey() {
        return PublicKeyProvider.getPublicKey(this);
    }

    @Override
    protected void setupContentView() {
        setContentView(MainLayouts.activity_main);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
