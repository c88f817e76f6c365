/*
 * Full-screen viewer that shows the image at the intent's data URI in a WebView. A generated HTML
 * page sizes the image to the screen width in density-independent pixels. Any touch closes the
 * activity, and any setup failure is shown as a message.
 */
package com.telrenor.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.telrenor.resources.LayoutIds;
import com.telrenor.resources.ViewIds;
import com.telrenor.utils.Messages;
import com.telrenor.utils.ScreenUtils;

public class ImageViewerActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String uri = "";
        try {
            super.onCreate(bundle);

            Intent intent = getIntent();
            // An intent without a data URI throws here and ends in the catch.
            uri = intent.getData().toString();
            int width = ScreenUtils.getWidth(this);
            int height = ScreenUtils.getHeight(this);
            float density = ScreenUtils.getDensity(this);
            Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            switch (defaultDisplay.getRotation()) {
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    // At 90 or 270 degrees the height value is used as the width, e.g. 1080 by
                    // 1920 gives a width of 1920.
                    width = height;
                    break;
                default:
                    break;

            }

            // Converts pixels to dp for the img width, e.g. 1080 px at density 3.0 gives 360.
            int dpWidth = (int) (width / density);
            // The URI is HTML-escaped before it goes into the src attribute, so quotes in it
            // cannot end the attribute.
            String data = "<html><body style=\"margin: 0; padding: 0; text-align: center; vertical-align: center;\"><center><img src=\"" + TextUtils.htmlEncode(uri) + "\" width=\"" + dpWidth + "\" /></center></body></html>";
            setContentView(LayoutIds.activity_image);
            WebView webView = (WebView) findViewById(ViewIds.imageView);
            webView.setBackgroundColor(Color.BLACK);
            webView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
            webView.setOnTouchListener(new FinishOnTouchListener(this));

        } catch (Throwable e) {
            Messages.show(e.getMessage(), this);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


}
