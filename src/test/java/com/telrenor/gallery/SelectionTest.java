/*
 * Tests selection in action mode and the file tasks it starts. Setup runs AsyncTask work inline
 * and writes sand and sea into Beach and a second sand.jpg into Zoo. It then opens the gallery,
 * taps the first folder and long-presses its first item, which the assertions show is sea. Helpers
 * call the action-mode callback, confirm dialogs and pick a folder from the chooser, draining the
 * loopers after each step so the effects can be asserted right away.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.telrenor.gallery.free.MainGalleryActivity;
import com.telrenor.utils.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** J5: selection with its action mode, and the file tasks it starts. */
public class SelectionTest extends GalleryTestBase {
    private MediaViewActivity gallery;
    private GalleryRenderer renderer;
    private File sand;
    private File sea;

    @Before
    public void openBeach() throws Exception {
        // Background work of AsyncTask runs synchronously on the calling thread, so copy, move,
        // delete and rotate finish before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sand = picture("Beach", "sand.jpg");
        sea = picture("Beach", "sea.jpg");
        picture("Zoo", "sand.jpg");
        gallery = startGallery();
        renderer = renderer(gallery);
        surface(gallery);
        tap(gallery, 0);
        longPress(gallery, 0);
    }

    /**
     * Calls the callback as the framework would on a click. Idling the main looper afterwards lets
     * the UI updates it posts run.
     */
    private void actionItem(int id) {
        gallery.actionModeCallback.onActionItemClicked(gallery.actionMode, new RoboMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(gallery);
    }

    private void chooseFirstFolder() {
        shadowOf(Looper.getMainLooper()).idle();
        // The first entry in the folder chooser; the assertions show files landing in Zoo.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        await(gallery);
    }

    @Test
    public void longPressStartsTheActionModeWithItsCounter() {
        assertNotNull(gallery.actionMode);
        assertEquals(1, renderer.getSelectedCount());
        assertTrue(renderer.canShowDetails());
        assertFalse(renderer.canExclude());
        RoboMenu menu = new RoboMenu(gallery);
        gallery.actionModeCallback.onCreateActionMode(gallery.actionMode, menu);
        gallery.actionModeCallback.onPrepareActionMode(gallery.actionMode, menu);
        shadowOf(Looper.getMainLooper()).idle();
        ActionModeCallback callback = (ActionModeCallback) gallery.actionModeCallback;
        // The counter shows selected/total, here one of the two Beach items.
        assertEquals("1/2", callback.countView.getText().toString());
        assertNotNull(menu.findItem(3));
        assertTrue(menu.findItem(com.telrenor.R.id.action_delete).isVisible());

        // Id 11 selects all and id 12 clears the selection, as the counts show; details need
        // exactly one item selected.
        actionItem(11);
        assertEquals(2, renderer.getSelectedCount());
        assertFalse(renderer.canShowDetails());
        actionItem(12);
        assertEquals(0, renderer.getSelectedCount());

        // Back ends the action mode and returns the renderer to LIST mode.
        gallery.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(gallery.actionMode);
        assertEquals(ViewMode.LIST, renderer.mode);
    }

    @Test
    public void deleteAsksThenDeletesFilesAndItems() {
        renderer.requestSelectAll();
        // sand.jpg is replaced by a non-empty directory of the same name, so File.delete on it
        // fails. The test checks that it survives and stays listed while sea is removed.
        sand.delete();
        new File(sand, "kept").mkdirs();
        gallery.onDelete(null);
        confirmLatestDialog();
        assertFalse(sea.exists());
        assertTrue(sand.exists());
        assertEquals("sand.jpg", names(renderer.items));
        assertEquals(0, renderer.getSelectedCount());
        assertNull(gallery.actionMode);
    }

    @Test
    public void copyTakesAFreeNameAndMoveMovesTheFile() {
        // The copy has no name clash in Zoo, so sea keeps its name and the source stays in place.
        gallery.onCopy(null);
        chooseFirstFolder();
        assertTrue(new File(storage, "Zoo/sea.jpg").exists());
        assertTrue(sea.exists());

        // Zoo now holds sand.jpg and sea.jpg, so the moved files take "(1)" before the extension,
        // e.g. sand.jpg becomes sand(1).jpg.
        renderer.requestSelectAll();
        gallery.onMove(null);
        chooseFirstFolder();
        assertTrue(new File(storage, "Zoo/sand(1).jpg").exists());
        assertTrue(new File(storage, "Zoo/sea(1).jpg").exists());
        assertFalse(sand.exists());
        // With Beach emptied by the move, the view falls back to FOLDER mode, listing only Zoo.
        assertEquals(ViewMode.FOLDER, renderer.mode);
        assertEquals("Zoo", names(renderer.folders));
    }

    @Test
    public void rotateTurnsTheExifOrientation() {
        // Id 8 turns the EXIF orientation to 90; two turns by id 7 from there land on 270.
        actionItem(8);
        assertEquals(90, ImageUtils.readOrientation(sea.getPath()));
        actionItem(7);
        actionItem(7);
        assertEquals(270, ImageUtils.readOrientation(sea.getPath()));
    }

    @Test
    public void excludeHidesTheSelectedFolder() {
        // Ends the action mode, goes back to the folder list and long-presses its first tile, so a
        // folder is selected and exclusion is offered.
        gallery.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        renderer.onBackPressed();
        longPress(gallery, 0);
        assertTrue(renderer.canExclude());
        assertEquals("Zoo", names(renderer.getCurrentFolders()));
        // Id 2 excludes the selected folder after confirmation, leaving one folder in the list.
        actionItem(2);
        confirmLatestDialog();
        assertEquals(1, renderer.folders.size());
        assertEquals("Zoo", new File(renderer.folders.get(0).getPath()).getName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oneSelectedItemsDetailsSetAsAndBackgroundEntries() {
        // Ids 3, 5, 4 and 6 act on the single selected item: details, "set as", edit and
        // background.
        actionItem(3);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(details).getMessage().toString().startsWith("Path : " + sea.getPath()));
        shadowOf(gallery).clearNextStartedActivities();
        actionItem(5);
        Intent setAs = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.ATTACH_DATA", setAs.getAction());
        actionItem(4);
        Intent edit = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(sea.getPath(), ImageUtils.getRealPath(edit.getData(), app));
        actionItem(6);
        assertEquals(sea.getPath(), android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString(new GalleryPreferenceKeys(app).getBackgroundImagePathKey(), null));
    }

    @Test
    public void theShareProviderSharesTheSelection() {
        // With one item selected the default share is ACTION_SEND with a single stream; after
        // select all it becomes ACTION_SEND_MULTIPLE with two streams.
        gallery.shareProvider.onPerformDefaultAction();
        Intent one = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals(sea.getPath(), ImageUtils.getRealPath((Uri) one.getParcelableExtra(Intent.EXTRA_STREAM), app));
        actionItem(11);
        gallery.shareProvider.onPerformDefaultAction();
        Intent both = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, both.getAction());
        assertEquals("image/*", both.getType());
        assertEquals(2, both.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aSelectedVideoPlaysAsHologram() throws Exception {
        File clip = new File(storage, "Beach/clip.mp4");
        // The empty clip is added and folders are refreshed. The selection is cleared and the clip
        // is toggled by the index of an equal MediaItem built from its path with the video flag.
        clip.createNewFile();
        renderer.requestRefreshFolders();
        await(gallery);
        actionItem(12);
        renderer.toggleSelection(renderer.items.indexOf(new com.telrenor.gallery.core.MediaItem(null, clip.getPath(), true)));
        assertTrue(renderer.isVideoSelected());
        shadowOf(gallery).clearNextStartedActivities();
        actionItem(9);
        android.content.Intent holo = shadowOf(gallery).getNextStartedActivity();
        assertEquals(com.telrenor.holoplayer.MPA.class.getName(), holo.getComponent().getClassName());
        assertEquals(android.net.Uri.fromFile(clip), holo.getData());
    }

    @Test
    public void cancellingTheFolderChooserCopiesNothing() {
        gallery.onCopy(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the chooser and no copy is made.
        chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isShowing());
        assertFalse(new File(storage, "Zoo/sea.jpg").exists());
    }
}
