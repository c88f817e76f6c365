/*
 * Tests the hologram player MPA and the VR player vrplayer.MPA on an empty clip whose media info,
 * registered in @Before, gives a 3,725,000 ms duration. The helpers play the platform's part:
 * surface makes the GL callbacks, tap sends a down/up pair, seekAsUser drives a bar's listener as
 * a drag, and idle then advances the main looper by 400 ms. RecordingGles captures every matrix
 * passed to glUniformMatrix4fv, and drawn turns one back into a screen rectangle.
 */
package com.telrenor.holoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

/** J13 the hologram player, J14 the VR player. */
@RunWith(RobolectricTestRunner.class)
public class HoloPlayerTest {
    private Intent video;

    @Before
    public void video() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        clip.createNewFile();
        // 3,725,000 ms is 1 h 2 min 5 s, hence 01:02:05 below; the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3_725_000, 0));
        video = new Intent().setData(Uri.fromFile(clip));
    }

    private static void idle() {
        // Runs tasks due within the next 400 ms of fake time, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** What the GL thread does once the view has a surface. */
    private static void surface(VideoPlayerActivity player) {
        player.glView.onSurfaceCreated(null, null);
        player.glView.onSurfaceChanged(null, 480, 320);
        idle();
    }

    private static void tap(VideoPlayerActivity player) {
        long now = SystemClock.uptimeMillis();
        player.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        player.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    @Test
    public void playsTheVideoWithItsControls() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        assertSame(player.mediaPlayer, player.glView.mediaPlayer);
        assertTrue(player.glView.renderer instanceof QuadRenderer);
        surface(player);
        assertEquals(3_725_000, player.seekBar.getMax());
        assertEquals("01:02:05", player.durationView.getText().toString());
        // Controls start hidden; the first tap plays, the second pauses and shows them.
        assertEquals(View.GONE, player.controlsCard.getVisibility());

        tap(player);
        assertTrue(player.mediaPlayer.isPlaying());
        tap(player);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.controlsCard.getVisibility());

        SeekBar seek = player.findViewById(R.id.vps);
        int paused = player.mediaPlayer.getCurrentPosition();
        assertEquals(paused, seek.getProgress());
        // setProgress from code must not seek: the position stays where it paused until the drag
        // moves it to 61,000 ms, shown as 01:01.
        seek.setProgress(60_000);
        assertEquals(paused, player.mediaPlayer.getCurrentPosition());
        seekAsUser(seek, 61_000);
        idle();
        assertEquals(61_000, player.mediaPlayer.getCurrentPosition());
        assertEquals("01:01", player.currentTimeView.getText().toString());
        player.glView.renderer.draw();

        // An intent with no data leaves videoPath null rather than failing setup.
        assertNull(Robolectric.buildActivity(MPA.class, new Intent()).setup().get().videoPath);
    }

    /** A drag: the bar tells its listener the touch started, moves, then tells it the touch stopped. */
    private static void seekAsUser(SeekBar bar, int progress) {
        // Reads the platform's private listener field by reflection, so the helper depends on that
        // field name.
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        listener.onStartTrackingTouch(bar);
        // setProgress reports fromUser false even here, so the code under test has to tell a drag
        // by the tracking calls around it.
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void zoomMovesTheLimitsAndOffsetBarsFollowOnlyTheUser() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        HoloVideoView.Settings settings = player.glView.settings;
        SeekBar horizontal = player.findViewById(R.id.hms);
        SeekBar zoom = player.findViewById(R.id.vss);

        // From code, 40 leaves the offset at 0; the same bar dragged to 80 gives 4.
        horizontal.setProgress(40);
        assertEquals(0, settings.horizontalOffset, 0);
        seekAsUser(horizontal, 80);
        assertEquals(4f, settings.horizontalOffset, 1e-5);

        // Zoom at 100 drops the horizontal limit to 1, so the offset 4 is clamped to 1 and the bar
        // moves to 100.
        zoom.setProgress(100);
        assertEquals(1, settings.zoom, 0);
        assertEquals(1, settings.horizontalLimit, 1e-6);
        assertEquals(1f, settings.horizontalOffset, 1e-6);
        assertEquals(100, horizontal.getProgress());

        GlScene scene = player.glView.scene;
        // For a 480 by 320 surface, layout yields fullScaleY 0.25, offsetY 3 and scaleY 0.25 /
        // 1.5, about 0.1667.
        scene.layout(settings, 480, 320);
        assertEquals(0.25f, scene.fullScaleY, 1e-6);
        assertEquals(3f, scene.offsetY, 1e-6);
        assertEquals(0.25f / 1.5f, scene.scaleY, 1e-6);
    }

    /** Records the matrices that a frame hands to the shaders. */
    @Implements(GLES20.class)
    public static class RecordingGles {
        /**
         * Static and shared across tests; the quad test clears it before each frame.
         */
        static final List<float[]> matrices = new ArrayList<>();

        @Implementation
        protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
            // Cloned because the caller may reuse the array for the next call.
            matrices.add(value.clone());
        }
    }

    /** The screen rectangle {left, top, right, bottom} of the unit quad placed by a matrix. */
    private static float[] drawn(float[] matrix, int width, int height) {
        float[] near = new float[4];
        float[] far = new float[4];
        // Projects the quad's corners (-1, -1) and (1, 1); w is not divided out, so this holds
        // only for matrices that keep w at 1.
        Matrix.multiplyMV(near, 0, matrix, 0, new float[] {-1, -1, 0, 1}, 0);
        Matrix.multiplyMV(far, 0, matrix, 0, new float[] {1, 1, 0, 1}, 0);
        // Maps x from -1..1 to 0..width and flips y; e.g. with width 320, x = -0.5 gives 80 px.
        // min and max keep left before right when the matrix mirrors.
        return new float[] {(Math.min(near[0], far[0]) + 1) / 2 * width, (1 - Math.max(near[1], far[1])) / 2 * height,
                (Math.max(near[0], far[0]) + 1) / 2 * width, (1 - Math.min(near[1], far[1])) / 2 * height};
    }

    @Test
    @Config(shadows = RecordingGles.class)
    public void theFourHologramQuadsStandApartOnTheScreenAtTheBarsDefaultsAndLimits() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        player.glView.onSurfaceCreated(null, null);
        SeekBar zoom = player.findViewById(R.id.vss);
        for (int[] screen : new int[][] {{320, 470}, {470, 320}}) {
            player.glView.onSurfaceChanged(null, screen[0], screen[1]);
            // bars 0 to 3 give zoom 0, 0, 100, 100 and offsets 0, 100, 0, 100: every pairing of
            // the bars' ends.
            for (int bars = 0; bars < 4; bars++) {
                zoom.setProgress(bars / 2 * 100);
                seekAsUser(player.findViewById(R.id.hms), bars % 2 * 100);
                seekAsUser(player.findViewById(R.id.vms), bars % 2 * 100);
                RecordingGles.matrices.clear();
                player.glView.onDrawFrame(null);
                List<float[]> quads = new ArrayList<>();
                // Takes every other matrix, the 0th, 2nd, 4th and 6th, as the four quads; a frame
                // recording fewer than seven throws.
                for (int pass = 0; pass < 8; pass += 2) {
                    float[] quad = drawn(RecordingGles.matrices.get(pass), screen[0], screen[1]);
                    assertTrue(quad[0] > -0.5f && quad[1] > -0.5f && quad[2] < screen[0] + 0.5f && quad[3] < screen[1] + 0.5f);
                    for (float[] other : quads) {
                        // No two quads may overlap by more than half a pixel; shared edges pass.
                        assertFalse(quad[0] < other[2] - 0.5f && other[0] < quad[2] - 0.5f && quad[1] < other[3] - 0.5f && other[1] < quad[3] - 0.5f);
                    }
                    quads.add(quad);
                }
            }
        }
    }

    @Test
    public void formatTimeSwitchesToHoursAfterAnHour() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        // Up to exactly one hour stays in minutes (60:00); one second more switches to hours;
        // 59,999 ms truncates to 00:59.
        assertEquals("60:00", player.formatTime(3_600_000));
        assertEquals("01:00:01", player.formatTime(3_601_000));
        assertEquals("00:59", player.formatTime(59_999));
    }

    @Test
    public void vrPlaysTheVideoWithTheSideBySideRenderer() {
        VideoPlayerActivity player = Robolectric.buildActivity(com.telrenor.vrplayer.MPA.class, video).setup().get();
        // The VR player must also lay out and draw a frame without error.
        assertTrue(player.glView.renderer instanceof com.telrenor.vrplayer.MPA.SideBySideRenderer);
        assertEquals(View.GONE, player.findViewById(R.id.vss).getVisibility());
        surface(player);
        assertEquals(3_725_000, player.seekBar.getMax());
        player.glView.onDrawFrame(null);
    }
}
