/*
 * Robolectric tests of the gallery's browsing, opening and picking, driven through GalleryTestBase
 * helpers. Each test first writes pictures under storage and sets preferences, then starts an
 * activity and checks the renderer's folders, mode and items. Views are reached by surface and
 * tap, background loading is waited for with await, and the main looper is idled so posted work
 * runs before an assertion.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.telrenor.gallery.core.AlbumBucket;
import com.telrenor.gallery.free.FreeVersionActivity;
import com.telrenor.gallery.free.MainGalleryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J2 browse, J3 open a file, J4 pick. */
public class BrowseTest extends GalleryTestBase {

    /**
     * Joins each folder as name=count, e.g. two Beach pictures and one Zoo picture give
     * Beach=2,Zoo=1.
     */
    private static String folderNames(GalleryRenderer renderer) {
        List<String> names = new ArrayList<>();
        for (AlbumBucket folder : renderer.folders) {
            names.add(new File(folder.getPath()).getName() + "=" + folder.getCount());
        }
        return String.join(",", names);
    }

    @Test
    public void listsFoldersInOrderAndBrowsesDownAndBackUp() throws Exception {
        picture("Zoo", "lion.jpg");
        picture("Beach", "sand.jpg");
        picture("Beach", "sea.jpg");
        MainGalleryActivity gallery = startGallery();
        GalleryRenderer renderer = renderer(gallery);
        // Beach lists first though Zoo was written first, and the counts come from the folder
        // contents.
        assertEquals("Beach=2,Zoo=1", folderNames(renderer));
        assertEquals(ViewMode.FOLDER, renderer.mode);

        surface(gallery);
        // surface runs before the first tap; tap 0 opens the first folder, Beach, in LIST mode.
        tap(gallery, 0);
        assertEquals(ViewMode.LIST, renderer.mode);
        // sea.jpg, written last, lists first.
        assertEquals("sea.jpg,sand.jpg", names(renderer.items));
        tap(gallery, 0);
        assertTrue(renderer.isDetailMode());
        assertEquals("sea.jpg", names(renderer.getCurrentItemList()));

        // Each back press climbs one level: detail to LIST, then LIST to FOLDER.
        gallery.onBackPressed();
        assertEquals(ViewMode.LIST, renderer.mode);
        gallery.onBackPressed();
        assertEquals(ViewMode.FOLDER, renderer.mode);
        gallery.onBackPressed();
        // Idling lets the posted toast run; the first back at the top only warns, and only a
        // second press finishes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(gallery.getString(com.telrenor.R.string.app_exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void sortAndExcludedFoldersApply() throws Exception {
        picture("Alpha", "a.jpg");
        picture("Beta", "b.jpg");
        picture("Gamma", "c.jpg");
        PrefKeys keys = new GalleryPreferenceKeys(app);
        // name_desc order and an exclude set holding Beta's path give Gamma, Alpha, with Beta
        // dropped.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(keys.getSortFoldersKey(), SortOrder.name_desc.name())
                .putStringSet(keys.getExcludeKey(), Collections.singleton(new File(storage, "Beta").getPath()))
                .commit();
        assertEquals("Gamma=1,Alpha=1", folderNames(renderer(startGallery())));
    }

    @Test
    public void viewIntentOpensTheFilesFolderAtThatFile() throws Exception {
        picture("Trip", "one.jpg");
        File two = picture("Trip", "two.jpg");
        picture("Trip", "three.jpg");
        // A file URI with an image type opens the folder in detail mode at that file.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(two), "image/jpeg");
        GalleryRenderer renderer = renderer(start(MainGalleryActivity.class, view));
        assertTrue(renderer.isDetailMode());
        assertEquals("two.jpg", names(renderer.getCurrentItemList()));
        // Back from detail shows the whole folder, newest first.
        renderer.onBackPressed();
        assertEquals("three.jpg,two.jpg,one.jpg", names(renderer.items));

        File hidden = picture("Hidden", "secret.jpg");
        // Excluding Hidden doesn't stop a view intent from opening a picture inside it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet(new GalleryPreferenceKeys(app).getExcludeKey(), Collections.singleton(hidden.getParent())).commit();
        view.setData(Uri.fromFile(hidden));
        renderer = renderer(start(MainGalleryActivity.class, view));
        assertTrue(renderer.isDetailMode());
        assertEquals("secret.jpg", names(renderer.getCurrentItemList()));
    }

    @Test
    public void pickThroughTheLauncherReturnsTheChosenPictureToTheCaller() throws Exception {
        File sand = picture("Beach", "sand.jpg");
        new File(storage, "Beach/clip.mp4").createNewFile();
        FreeVersionActivity launcher = start(FreeVersionActivity.class, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        // The launcher forwards the result, so whatever the gallery sets goes back to the original
        // caller.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        MainGalleryActivity gallery = start(MainGalleryActivity.class, opened);
        surface(gallery);
        tap(gallery, 0);
        assertEquals("sand.jpg", names(renderer(gallery).items));
        tap(gallery, 0);
        // Choosing the picture ends the pick with RESULT_OK and a URI that resolves to the file's
        // path.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        Uri uri = shadowOf(gallery).getResultIntent().getData();
        assertEquals(sand.getPath(), com.telrenor.utils.ImageUtils.getRealPath(uri, app));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void mediaChangesAndTheRefreshActionReloadAndTheLastFolderReopens() throws Exception {
        picture("Beach", "sand.jpg");
        picture("Zoo", "lion.jpg");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(new GalleryPreferenceKeys(app).getContinueFolderKey(), true).commit();
        org.robolectric.android.controller.ActivityController<MainGalleryActivity> first =
                org.robolectric.Robolectric.buildActivity(MainGalleryActivity.class).setup();
        await(first.get());
        GalleryRenderer renderer = renderer(first.get());
        picture("Beach", "sea.jpg");
        // A media store change notification alone must make the open gallery reload: Beach goes to
        // 2.
        app.getContentResolver().notifyChange(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(first.get());
        assertEquals("Beach=2,Zoo=1", folderNames(renderer));
        picture("Zoo", "bear.jpg");
        app.sendBroadcast(new Intent(renderer.refreshAction));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(first.get());
        assertEquals("Beach=2,Zoo=2", folderNames(renderer));
        // Writing bear.jpg again adds no new file, so a second refresh leaves Zoo at 2.
        picture("Zoo", "bear.jpg");
        app.sendBroadcast(new Intent(renderer.refreshAction));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(first.get());
        assertEquals("Beach=2,Zoo=2", folderNames(renderer));

        surface(first.get());
        tap(first.get(), 0);
        GalleryView view = ((MediaViewActivity) first.get()).playbackController;
        // Destroying the activity must end all three worker threads, each given two seconds to
        // join; handlerThread is read by reflection.
        first.pause().stop().destroy();
        for (Thread worker : new Thread[] {ReflectionHelpers.getField(view, "handlerThread"),
                renderer.workerHandler.getLooper().getThread(), renderer.loaderHandler.getLooper().getThread()}) {
            worker.join(2000);
            assertFalse(worker.isAlive());
        }
        // The new start reopens Beach, the folder tapped before destroy, in LIST mode.
        GalleryRenderer again = renderer(startGallery());
        assertEquals(ViewMode.LIST, again.mode);
        assertEquals("sea.jpg,sand.jpg", names(again.items));
    }
}
