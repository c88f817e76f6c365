/*
 * Tests the options menu of an item shown full screen. Setup writes two Beach pictures and an
 * empty clip.mp4, opens the gallery and taps twice to reach the first item, then clears the
 * recorded activity starts. Tests build the menu through the same create-then-prepare calls the
 * framework makes, select items by their numeric ids, and inspect the intents that get started.
 * The "1/3" details title for sea and the clip found at scroll 2 show that sea comes first and the
 * clip last.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.telrenor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J6: the options menu of an item shown full screen. */
public class MenuTest extends GalleryTestBase {
    private MediaViewActivity gallery;
    private File sea;

    @Before
    public void showSea() throws Exception {
        picture("Beach", "sand.jpg");
        sea = picture("Beach", "sea.jpg");
        new File(storage, "Beach/clip.mp4").createNewFile();
        // A modification time of 1 makes the clip the oldest file, so it comes after both
        // pictures.
        new File(storage, "Beach/clip.mp4").setLastModified(1);
        gallery = startGallery();
        surface(gallery);
        // The first tap opens the folder and the second opens its first item full screen.
        tap(gallery, 0);
        tap(gallery, 0);
        // Activities started during setup are dropped, so getNextStartedActivity() sees only what
        // the test triggers.
        shadowOf(gallery).clearNextStartedActivities();
    }

    private Menu preparedMenu() {
        Menu menu = new RoboMenu(gallery);
        gallery.onCreateOptionsMenu(menu);
        gallery.onPrepareOptionsMenu(menu);
        return menu;
    }

    /**
     * The chosen action starts a chooser whose real target is carried in EXTRA_INTENT. A
     * NullPointerException follows if nothing was started.
     */
    private Intent chosen(int id) {
        gallery.onOptionsItemSelected(new RoboMenuItem(id));
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void detailMenuOffersTheItemsActions() {
        Menu menu = preparedMenu();
        assertTrue(menu.findItem(R.id.action_main_share).isVisible());
        assertFalse(menu.findItem(R.id.action_camera).isVisible());
        // Numeric id 4 (edit) is offered for a picture, while id 9 (hologram) appears only for a
        // video.
        assertNotNull(menu.findItem(4));
        assertNull(menu.findItem(9));

        assertEquals(Intent.ACTION_EDIT, chosen(4).getAction());
        Intent setAs = chosen(5);
        assertEquals("android.intent.action.ATTACH_DATA", setAs.getAction());
        // getRealPath maps the content URI given to "set as" back to the file path.
        assertEquals(sea.getPath(), com.telrenor.utils.ImageUtils.getRealPath(setAs.getData(), app));

        gallery.onShare(null);
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());

        // Id 6 stores the current item's path as the background image preference.
        gallery.onOptionsItemSelected(new RoboMenuItem(6));
        assertEquals(sea.getPath(), PreferenceManager.getDefaultSharedPreferences(app)
                .getString(new GalleryPreferenceKeys(app).getBackgroundImagePathKey(), null));

        // Id 3 opens the details dialog. Idling the main looper lets it show; its title is
        // position/count.
        gallery.onOptionsItemSelected(new RoboMenuItem(3));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1/3", shadowOf(details).getTitle().toString());
        assertTrue(shadowOf(details).getMessage().toString().startsWith("Path : " + sea.getPath()));

        // Leaving full screen and preparing the same menu again removes the item actions.
        renderer(gallery).onBackPressed();
        gallery.onPrepareOptionsMenu(menu);
        assertNull(menu.findItem(4));
    }

    @Test
    public void videoOffersHologramAndVr() {
        // Setting scroll to 2 moves straight to the third item, the clip.
        renderer(gallery).scroll = 2;
        assertTrue(renderer(gallery).isCurrentVideo());
        Menu menu = preparedMenu();
        assertNotNull(menu.findItem(9));
        assertNull(menu.findItem(4));
        // Id 9 starts the hologram player directly rather than through a chooser, passing the clip
        // as a file URI; id 10 does the same with the VR player.
        gallery.onOptionsItemSelected(new RoboMenuItem(9));
        Intent holo = shadowOf(gallery).getNextStartedActivity();
        assertEquals(com.telrenor.holoplayer.MPA.class.getName(), holo.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(storage, "Beach/clip.mp4")), holo.getData());
        gallery.onOptionsItemSelected(new RoboMenuItem(10));
        assertEquals(com.telrenor.vrplayer.MPA.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraWithNoCameraAppStartsNothing() {
        // Leaves full screen first. With no camera app installed, nothing is recorded as started.
        renderer(gallery).onBackPressed();
        gallery.onCameraItemClick(null);
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }
}
