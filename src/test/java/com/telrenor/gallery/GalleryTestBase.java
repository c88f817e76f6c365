/*
 * Sets up a Robolectric device for gallery tests and gives them helpers to drive it. Before each
 * test it takes the application and external storage, registers MediaStoreProvider under the
 * authority "media", and grants the write-storage and get-accounts permissions. Helpers write
 * small image files with rising modification times, start activities, and drain the renderer's
 * worker and loader loopers together with the main looper. They also fire the GL surface callbacks
 * by hand and map a tile index to screen pixels, so synthetic touches can tap or long-press it.
 * Tests call surface() before tap() or longPress(), because centre() reads the renderer's view
 * size and projection.
 */
package com.telrenor.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telrenor.gallery.free.MainGalleryActivity;
import com.telrenor.host.MediaStoreProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** A device with pictures on its storage, served by the media-store stand-in, and a granted storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GalleryTestBase {
    protected Application app;
    protected File storage;
    /**
     * Shared clock for picture(), in epoch milliseconds. Each call adds one minute before using
     * it, so files made within one test always get strictly increasing modification times.
     */
    private long modified = 1_600_000_000_000L;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // Content queries made by the code under test for the "media" authority are answered by
        // this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granted up front, so permission checks succeed with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
    }

    /** A small JPEG; each one made is newer than the last. */
    protected File picture(String folder, String name) throws Exception {
        // The folder lives under external storage; mkdirs() creates it and its parents and does
        // nothing if they already exist.
        File file = new File(new File(storage, folder), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // The red channel comes from the name length, so names of different lengths give different
        // pixels. For example, "sand.jpg" has 8 characters and gives red 160.
        bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Names ending in ".png" are written as PNG; any other name is written as JPEG at
            // quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pre-increment assignment moves the shared clock before it is used, so the first file
        // in a test gets 1_600_000_060_000 and the second gets 1_600_000_120_000.
        file.setLastModified(modified += 60_000);
        return file;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume. For MediaViewActivity the
        // loopers are then drained, so items are already loaded when the activity is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        if (activity instanceof MediaViewActivity) {
            await(activity);
        }
        return activity;
    }

    protected MainGalleryActivity startGallery() {
        return start(MainGalleryActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    protected static GalleryRenderer renderer(Activity activity) {
        // Throws ClassCastException for an activity that is not a MediaViewActivity.
        return ((MediaViewActivity) activity).playbackController.renderer;
    }

    /** Lets the gallery's worker and loader threads and the main looper run dry. */
    protected static void await(Activity activity) {
        GalleryRenderer renderer = renderer(activity);
        // Two passes are made so that work one looper posts to another during the first pass, such
        // as a load result handed to the main looper, also runs before returning.
        for (int i = 0; i < 2; i++) {
            shadowOf(renderer.workerHandler.getLooper()).idle();
            shadowOf(renderer.loaderHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the GL thread would do once the view has a surface. */
    protected static void surface(Activity activity) {
        // The GL arguments are null because only the callbacks' own logic is exercised. 320×480
        // becomes the view size that centre() maps into.
        renderer(activity).onSurfaceCreated(null, null);
        renderer(activity).onSurfaceChanged(null, 320, 480);
    }

    /** Where a tile's centre shows on the screen. */
    protected static float[] centre(GalleryRenderer renderer, int position) {
        // Only tiles returned by the current layout count; a position that is not laid out ends in
        // the AssertionError below.
        for (DrawOrderItem item : renderer.layoutTiles()) {
            if (item.index == position) {
                float[] mvp = new float[16];
                float[] out = new float[4];
                // The tile's model matrix from its current animation state is combined with the
                // view-projection matrix, and its local origin is then projected.
                Matrix.multiplyMM(mvp, 0, renderer.textureRenderer.viewProjectionMatrix, 0, item.currentState.position.getValues(), 0);
                Matrix.multiplyMV(out, 0, mvp, 0, new float[] {0, 0, 0, 1}, 0);
                // Dividing by w gives device coordinates from -1 to 1, which are scaled to pixels
                // with y flipped because screen y grows downward. For example, device point (0, 0)
                // on a 320×480 view maps to (160, 240).
                return new float[] {(out[0] / out[3] + 1) / 2 * renderer.viewWidth, (1 - out[1] / out[3]) / 2 * renderer.viewHeight};
            }
        }
        throw new AssertionError("tile " + position + " is not shown");
    }

    private static void touch(Activity activity, int action, float[] at, long downTime) {
        // The event time is the current uptime and the meta state is 0. DOWN and UP share the same
        // downTime so the detectors treat them as one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        ((MediaViewActivity) activity).playbackController.onTouchEvent(event);
    }

    /** A finger on a tile for holdMillis, through the view's gesture detectors. */
    private static void press(Activity activity, int position, long holdMillis, long afterMillis) {
        float[] at = centre(renderer(activity), position);
        long down = SystemClock.uptimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN, at, down);
        // The main-looper clock advances while the finger is down, so a hold long enough lets the
        // long-press timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        touch(activity, MotionEvent.ACTION_UP, at, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        // The loopers are drained after the gesture, so whatever the tap or long-press started has
        // finished before the test goes on.
        await(activity);
    }

    protected static void tap(Activity activity, int position) {
        // A 50 ms hold counts as a tap. The 400 ms wait afterwards outlasts the gesture detector's
        // double-tap window, so the single-tap confirmation is delivered.
        press(activity, position, 50, 400);
    }

    protected static void longPress(Activity activity, int position) {
        // 1000 ms is longer than the platform's long-press timeout; no wait follows because the
        // long press already fires during the hold.
        press(activity, position, 1000, 0);
    }

    protected static String names(List<?> items) {
        StringBuilder names = new StringBuilder();
        for (Object item : items) {
            // Keeps the text before the first ":" of each item's string form, then its last path
            // segment, and joins the results with commas. For example, items whose strings are
            // paths to sand.jpg and sea.jpg give "sand.jpg,sea.jpg"; an empty list gives "".
            names.append(names.length() == 0 ? "" : ",").append(new File(item.toString().split(":")[0]).getName());
        }
        return names.toString();
    }
}
