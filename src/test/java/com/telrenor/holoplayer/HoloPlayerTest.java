package com.telrenor.holoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/** J13 the hologram player, J14 the VR player. */
@RunWith(RobolectricTestRunner.class)
public class HoloPlayerTest {
    private Intent video;

    @Before
    public void video() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        clip.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3_725_000, 0));
        video = new Intent().setData(Uri.fromFile(clip));
    }

    private static void idle() {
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
        assertEquals(View.GONE, player.controlsCard.getVisibility());

        tap(player);
        assertTrue(player.mediaPlayer.isPlaying());
        tap(player);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.controlsCard.getVisibility());

        SeekBar seek = player.findViewById(R.id.vps);
        int paused = player.mediaPlayer.getCurrentPosition();
        assertEquals(paused, seek.getProgress());
        seek.setProgress(60_000);
        assertEquals(paused, player.mediaPlayer.getCurrentPosition());
        seekAsUser(seek, 61_000);
        idle();
        assertEquals(61_000, player.mediaPlayer.getCurrentPosition());
        assertEquals("01:01", player.currentTimeView.getText().toString());
        player.glView.renderer.draw();
    }

    /** A drag: the bar tells its listener the touch started, moves, then tells it the touch stopped. */
    private static void seekAsUser(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void zoomMovesTheLimitsAndOffsetBarsFollowOnlyTheUser() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        HoloVideoView.Settings settings = player.glView.settings;
        SeekBar horizontal = player.findViewById(R.id.hms);
        SeekBar zoom = player.findViewById(R.id.vss);

        horizontal.setProgress(40);
        assertEquals(0, settings.horizontalOffset, 0);
        seekAsUser(horizontal, 80);
        assertEquals(0.8f, settings.horizontalOffset, 1e-6);

        zoom.setProgress(100);
        assertEquals(1, settings.zoom, 0);
        assertEquals(2, settings.horizontalLimit, 1e-6);
        assertEquals(0.5f, settings.horizontalOffset, 1e-6);
        assertEquals(100, horizontal.getProgress());

        GlScene scene = player.glView.scene;
        scene.layout(settings, 480, 320);
        assertEquals(0.5f, scene.fullScaleY, 1e-6);
        assertEquals(1.5f, scene.offsetY, 1e-6);
        assertEquals(0.5f / 1.5f, scene.scaleY, 1e-6);
    }

    @Test
    public void formatTimeSwitchesToHoursAfterAnHour() {
        MPA player = Robolectric.buildActivity(MPA.class, video).setup().get();
        assertEquals("60:00", player.formatTime(3_600_000));
        assertEquals("01:00:01", player.formatTime(3_601_000));
        assertEquals("00:59", player.formatTime(59_999));
    }

    @Test
    public void vrPlaysTheVideoWithTheSideBySideRenderer() {
        VideoPlayerActivity player = Robolectric.buildActivity(com.telrenor.vrplayer.MPA.class, video).setup().get();
        assertTrue(player.glView.renderer instanceof com.telrenor.vrplayer.MPA.SideBySideRenderer);
        surface(player);
        assertEquals(3_725_000, player.seekBar.getMax());
        player.glView.onDrawFrame(null);
    }
}
