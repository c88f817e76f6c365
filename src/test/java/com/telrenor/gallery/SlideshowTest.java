/*
 * Tests slideshow playback, music during it and the play-speed dialog. Setup writes four pictures
 * into one folder, opens the gallery, fakes a surface and taps the folder open. Timing is driven
 * only by advancing the main looper's clock through run(), so each step is deterministic.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.telrenor.gallery.core.HexSerializer;
import com.telrenor.utils.Playlist;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** J7 slideshow with music, J8 play settings. */
public class SlideshowTest extends GalleryTestBase {
    private MediaViewActivity gallery;
    private GalleryRenderer renderer;
    private PrefKeys keys;

    @Before
    public void openFolder() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg", "d.jpg"}) {
            picture("Show", name);
        }
        keys = new GalleryPreferenceKeys(app);
        gallery = startGallery();
        renderer = renderer(gallery);
        surface(gallery);
        tap(gallery, 0);
    }

    private void run(long millis) {
        // Moves the Robolectric main-looper clock forward by the given time and runs every message
        // that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playAdvancesOnTheClockAndTransitStops() {
        // Play starts the animation; two seconds later at least one advance has happened.
        gallery.onPlay(null);
        assertTrue(renderer.isAnimating());
        run(2000);
        int reached = renderer.current();
        assertTrue("at " + reached, reached >= 1);
        // Transit stops playback; three more seconds leave both the current item and the float
        // scroll exactly where they were.
        gallery.onTransit(null);
        assertFalse(renderer.playing);
        run(3000);
        assertEquals(reached, renderer.current());
        assertEquals(reached, renderer.scroll, 0);
    }

    @Test
    public void haltAtEachPhotoHoldsForThePlainValue() {
        // The committed preference reaches viewState at once. With halting on, scroll sits at
        // exactly 1 at 1.2 s and 2.2 s and has moved past 1 by 3.7 s.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(keys.getHaltAtEachPhotoKey(), true).commit();
        assertTrue(renderer.viewState.haltEachPhoto);
        gallery.onPlay(null);
        run(1200);
        assertEquals(1, renderer.scroll, 0);
        run(1000);
        assertEquals(1, renderer.scroll, 0);
        run(1500);
        assertTrue(renderer.scroll > 1);
    }

    @Test
    public void musicPlaysWithTheSlideshowUnlessMuted() throws Exception {
        File song = new File(storage, "song.mp3");
        song.createNewFile();
        // Registers a 60-second media entry with no preparation delay for the song's path, so a
        // MediaPlayer given that path can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Playlist playlist = new Playlist();
        playlist.add(song.getPath());
        // Music is enabled, and the playlist is stored in the same hex-serialised form the
        // settings screen writes.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(keys.getEnableMusicSelectionKey(), true)
                .putString(keys.getSelectMusicKey(), HexSerializer.serialize(playlist)).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        gallery.onPlay(null);
        run(100);
        // Play requests audio focus and transit abandons it.
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        gallery.onTransit(null);
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());

        // With mute set and focus granted, play still runs and the view state reports muted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(keys.getSetMuteKey(), true).commit();
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        AudioManager fresh = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        gallery.onPlay(null);
        run(100);
        assertTrue(renderer.playing);
        assertTrue(renderer.viewState.muted);
    }

    @Test
    public void playSettingsSeekBarStoresTheSpeed() {
        gallery.onPlaySettingItemClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(com.telrenor.R.id.fpss);
        // The dialog's seek bar opens at 1410. Moving it to 0 writes the speed preference
        // immediately and the renderer's view state follows, with the values the test expects for
        // progress 0.
        assertEquals(1410, bar.getProgress());
        bar.setProgress(0);
        assertEquals(50, PreferenceManager.getDefaultSharedPreferences(app).getFloat(keys.getFullscreenPlaySpeedKey(), 0), 0.001);
        assertEquals(50, renderer.viewState.sortOffset, 0.001);
        assertEquals(3 * 0.0004680851f, renderer.viewState.sortMode, 1e-6);
    }
}
