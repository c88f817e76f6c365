/*
 * Drives the gallery to open a GIF and a video and checks the activity each one starts. Each tap
 * test clears recorded activity starts before its last tap, so getNextStartedActivity returns that
 * tap's intent. It then builds the target activity from the intent and inspects its views through
 * Robolectric shadows.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.telrenor.utils.VPA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import java.io.File;

/** J11 the GIF and image viewer, J12 the video player. */
public class ViewerTest extends GalleryTestBase {

    @Test
    public void aTappedGifShowsInTheViewerAndATouchCloses() throws Exception {
        File gif = picture("Fun", "dance.gif");
        MediaViewActivity gallery = startGallery();
        // Two taps on the first slot must end on a single photo; only the third tap, on that
        // photo, starts a viewer.
        surface(gallery);
        tap(gallery, 0);
        tap(gallery, 0);
        assertTrue(renderer(gallery).isCurrentPhoto());
        shadowOf(gallery).clearNextStartedActivities();
        tap(gallery, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        WebView web = viewer.findViewById(com.telrenor.R.id.imageView);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The page is the failure message, so a mismatch prints the HTML the viewer loaded.
        assertTrue(page, page.contains("<img src=\"" + Uri.fromFile(gif) + "\""));
        // A single ACTION_DOWN at (5, 5) must finish the viewer; no ACTION_UP follows it.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerWithoutDataSaysWhy() {
        Robolectric.buildActivity(ImageViewerActivity.class, new Intent()).setup();
        // Idling the main looper runs any queued work before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aTappedVideoPlaysLoopingInTheBuiltInPlayer() throws Exception {
        // An empty file is enough: nothing here decodes it, only its path reaches the player.
        File clip = new File(storage, "Clips/clip.mp4");
        clip.getParentFile().mkdirs();
        clip.createNewFile();
        MediaViewActivity gallery = startGallery();
        surface(gallery);
        tap(gallery, 0);
        tap(gallery, 0);
        shadowOf(gallery).clearNextStartedActivities();
        tap(gallery, 0);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VPA.class.getName(), play.getComponent().getClassName());

        VPA player = Robolectric.buildActivity(VPA.class, play).setup().get();
        VideoView video = player.findViewById(com.telrenor.R.id.video_player_view);
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(video).getVideoURIString());
        // The video's OnPreparedListener is called by hand with a fresh MediaPlayer, which must
        // come back set to loop.
        MediaPlayer prepared = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isLooping());
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
