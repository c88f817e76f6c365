/*
 * Tests the settings screen GS and the excluded-folders screen EFA against a gallery that is
 * already running. Both sides read the default SharedPreferences through the keys from
 * GalleryPreferenceKeys. The first test changes settings on the screen and checks that the
 * renderer's viewState follows at once, including a background picked through an activity result.
 * The music test feeds picker results and decodes the hex-serialised Playlist that gets stored.
 * The last test seeds exclusions, edits them in EFA and checks that leaving the screen saves them
 * and reloads the gallery's folders.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.telrenor.gallery.core.HexSerializer;
import com.telrenor.utils.Playlist;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

/** J9 settings, J10 excluded folders. */
public class SettingsTest extends GalleryTestBase {
    private PrefKeys keys;
    private SharedPreferences prefs;

    @Before
    public void keys() {
        keys = new GalleryPreferenceKeys(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @SuppressWarnings("deprecation")
    @Test
    public void aChangedSettingReachesTheRunningGallery() throws Exception {
        picture("Beach", "sand.jpg");
        MediaViewActivity gallery = startGallery();
        // The gallery stays alive while settings open, so changes must reach it through the
        // running renderer.
        GS settings = start(GS.class, new Intent());
        // Every listed key must have a preference on the screen; the key itself is the failure
        // message.
        for (String key : Arrays.asList(keys.getHaltAtEachPhotoKey(), keys.getSetMuteKey(), keys.getBuiltInVideoPlayerKey(),
                keys.getSortPicturesKey(), keys.getDetailTransitionLandscapeKey(), keys.getDefaultBgColorKey())) {
            assertNotNull(key, settings.findPreference(key));
        }
        ((ListPreference) settings.findPreference(keys.getFolderTransitionKey())).setValue("circle");
        assertEquals(TransitionType.circle, renderer(gallery).viewState.folderTransition);
        ((CheckBoxPreference) settings.findPreference(keys.getSetMuteKey())).setChecked(true);
        assertTrue(renderer(gallery).viewState.muted);
        ((ListPreference) settings.findPreference(keys.getDefaultBgColorKey())).setValue("#ffffffff");
        // The colour string "#ffffffff" ends up as the opaque white ARGB int 0xffffffff.
        assertEquals(0xffffffff, renderer(gallery).viewState.backgroundColor);

        // Clicking starts a chooser around ACTION_PICK. receiveResult then hands back a file URI,
        // which is stored as the background path and copied into viewState.
        settings.findPreference(keys.getSetBackgroundKey()).getOnPreferenceClickListener().onPreferenceClick(null);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File sand = new File(storage, "Beach/sand.jpg");
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sand)));
        assertEquals(sand.getPath(), prefs.getString(keys.getBackgroundImagePathKey(), null));
        assertEquals(sand.getPath(), renderer(gallery).viewState.backgroundPath);
        // After the surface callbacks and one frame, the background texture has been given an id
        // of 0 or more.
        surface(gallery);
        renderer(gallery).drawFrame(null);
        assertTrue(renderer(gallery).background.texId >= 0);
    }

    @SuppressWarnings("deprecation")
    @Test
    public void musicPickerStoresOneOrSeveralTracks() throws Exception {
        GS settings = start(GS.class, new Intent());
        CheckBoxPreference music = (CheckBoxPreference) settings.findPreference(keys.getEnableMusicSelectionKey());
        // Calling the change listener with true enables "select music" and starts a multi-select
        // audio picker.
        music.getOnPreferenceChangeListener().onPreferenceChange(music, true);
        assertTrue(settings.findPreference(keys.getSelectMusicKey()).isEnabled());
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        Intent audio = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", audio.getType());
        assertTrue(audio.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        File a = new File(storage, "a.mp3");
        File b = new File(storage, "b.mp3");
        a.createNewFile();
        b.createNewFile();
        Intent several = new Intent();
        // Several tracks arrive as ClipData items and are stored as a Playlist in the order given,
        // a then b.
        several.setClipData(new ClipData("music", new String[] {"audio/*"}, new ClipData.Item(Uri.fromFile(a))));
        several.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, several);
        Playlist playlist = (Playlist) HexSerializer.deserialize(prefs.getString(keys.getSelectMusicKey(), null));
        assertEquals(a.getPath(), playlist.currentPath());
        playlist.next();
        assertEquals(b.getPath(), playlist.currentPath());
        File track = new File(storage, "track.mp3");
        track.createNewFile();

        // A single pick arrives in the intent's data and replaces the stored playlist with that
        // one track.
        settings.findPreference(keys.getSelectMusicKey()).getOnPreferenceClickListener().onPreferenceClick(null);
        pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(track)));
        playlist = (Playlist) HexSerializer.deserialize(prefs.getString(keys.getSelectMusicKey(), null));
        assertEquals(track.getPath(), playlist.currentPath());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void excludedFoldersScreenRemovesOneOrAllAndSavesOnLeaving() throws Exception {
        picture("Alpha", "a.jpg");
        picture("Beta", "b.jpg");
        String alpha = new File(storage, "Alpha").getPath();
        String beta = new File(storage, "Beta").getPath();
        // commit() writes both folders as excluded before the gallery starts, so it shows none.
        prefs.edit().putStringSet(keys.getExcludeKey(), new HashSet<>(Arrays.asList(alpha, beta))).commit();
        MediaViewActivity gallery = startGallery();
        assertEquals(0, renderer(gallery).folders.size());

        GS settings = start(GS.class, new Intent());
        // This preference is keyed by a string resource; clicking it starts EFA, which is built
        // from the recorded intent.
        settings.findPreference(app.getString(com.telrenor.R.string.VyomGallery_Gallery_action_exclude_dialogTag))
                .getOnPreferenceClickListener().onPreferenceClick(null);
        Intent open = shadowOf(settings).getNextStartedActivity();
        ActivityController<EFA> controller = Robolectric.buildActivity(EFA.class, open).setup();
        ListView list = controller.get().findViewById(com.telrenor.R.id.excluded_folders_list);
        assertEquals(2, list.getCount());
        // The order in which set entries are listed is not fixed, so the kept folder is whichever
        // one is not in row 0.
        String kept = alpha.equals(list.getAdapter().getItem(0)) ? beta : alpha;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        // Tearing the screen down saves the remaining folder; Set.equals compares contents, so the
        // TreeSet matches whatever set comes back.
        controller.pause().stop().destroy();
        assertEquals(new TreeSet<>(Arrays.asList(kept)), prefs.getStringSet(keys.getExcludeKey(), null));
        // After the loopers drain, the gallery has reloaded and shows the folder that is no longer
        // excluded.
        await(gallery);
        assertEquals(1, renderer(gallery).folders.size());

        controller = Robolectric.buildActivity(EFA.class, open).setup();
        // Removing every entry stores an empty set, and both folders come back.
        controller.get().removeAllExcludedFolders(null);
        controller.pause().stop().destroy();
        assertTrue(prefs.getStringSet(keys.getExcludeKey(), null).isEmpty());
        await(gallery);
        assertEquals(2, renderer(gallery).folders.size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
