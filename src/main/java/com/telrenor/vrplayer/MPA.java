/*
 * Lets VideoPlayerActivity build its screen and set up the view, then replaces the view's renderer
 * with SideBySideRenderer over the same scene and hides hms, vms and vss.
 */
package com.telrenor.vrplayer;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Bundle;
import android.view.View;

import com.telrenor.holoplayer.BaseRenderer;
import com.telrenor.holoplayer.GlScene;
import com.telrenor.holoplayer.HoloVideoView;
import com.telrenor.holoplayer.R;
import com.telrenor.holoplayer.VideoPlayerActivity;

/**
 * Plays the video for a headset: the holoplayer's screen and controls, with the picture drawn
 * once for each eye, side by side. The hologram's offset and zoom bars don't apply, so they hide.
 */
public class MPA extends VideoPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HoloVideoView view = (HoloVideoView) findViewById(R.id.hv);
        // Relies on view.scene being set by this point; onDrawFrame reads renderer every frame, so
        // the new one is used from the next frame.
        view.renderer = new SideBySideRenderer(view.scene);
        findViewById(R.id.hms).setVisibility(View.GONE);
        findViewById(R.id.vms).setVisibility(View.GONE);
        findViewById(R.id.vss).setVisibility(View.GONE);
    }

    /** Draws the scene's quad into the left and then the right half of the screen. */
    public static class SideBySideRenderer extends BaseRenderer {
        public SideBySideRenderer(GlScene scene) {
            super(scene);
        }

        @Override
        public void draw() {
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            drawEye(-0.5f);
            drawEye(0.5f);
            GLES20.glFinish();
        }

        private void drawEye(float centreX) {
            // matrix is translate times scale, so a point is halved, then moved: for the left eye
            // x 1 becomes 0.5 − 0.5 = 0 and x −1 becomes −1, and y shrinks by half.
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, centreX, 0, 0);
            Matrix.scaleM(matrix, 0, 0.5f, 0.5f, 1);
            drawQuad();
        }
    }
}
