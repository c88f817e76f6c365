/*
 * Base activity for the gallery screen. It builds a GalleryHost, connects it to listeners, the log
 * and gallery stores, GL capability flags and the action bar, then sends menu picks and back
 * presses to the playback controller and its renderer. onCreate must call createViewController
 * before setupActionBar and the visibility controller, because both read viewController. Menu
 * actions work either on the renderer's selection or on its current item list, and the single-item
 * actions need that list to hold exactly one item. onPrepareOptionsMenu adds and removes the
 * numbered item actions 3 to 10 according to detail mode and the current item's flags.
 */
package com.telrenor.gallery;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telrenor.ads.BaseAdActivity;
import com.telrenor.dialogs.FolderChooserDialog;
import com.telrenor.gallery.core.GalleryManager;
import com.telrenor.gallery.core.LogDatabase;
import com.telrenor.gallery.core.MediaQuery;
import com.telrenor.gallery.core.UiVisibilityController;
import com.telrenor.holoplayer.MPA;
import com.telrenor.resources.LayoutIds;
import com.telrenor.resources.StringIds;
import com.telrenor.resources.ViewIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaViewActivity extends BaseAdActivity {

    /**
     * Built in createViewController during onCreate, and it holds the listeners, stores,
     * orientation and GL flags that the rest of the activity reads back.
     */
    GalleryHost viewController;
    /**
     * Its renderer answers the selection, current-item and mode queries that the menu handlers and
     * onPrepareOptionsMenu depend on.
     */
    GalleryView playbackController;
    protected UiVisibilityController overlayManager;

    ActionMode actionMode;
    ActionMode.Callback actionModeCallback = new ActionModeCallback(this);

    /**
     * Created in onCreate, so it posts to the thread that created the activity;
     * UiVisibilityListener queues its runnables here.
     */
    protected Handler uiHandler;
    /**
     * Both flags are always written together by setControlsVisible: true after deselectAll and
     * false after selectAll.
     */
    boolean controlsVisible = true;
    boolean gesturesVisible = true;

    /**
     * The pattern gives a two-digit day, a short month name, a four-digit year and a 12-hour time
     * with an AM/PM marker.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aaa");
    /**
     * Static, so the last back-press time is shared by every instance of this class within the
     * process and survives activity recreation.
     */
    private static long lastBackPressTime;

    ShareActionProvider shareProvider;
    /**
     * Read in onCreate from the application context, before super.onCreate runs.
     */
    private String shareLabel;

    ProgressDialog progressDialog;
    /**
     * Holds the folder chooser most recently shown by showMoveDialog or showCopyDialog, and each
     * of those calls replaces it.
     */
    FolderChooserDialog dialogFragment;

    /**
     * Sets the ad flags inherited from BaseAdActivity: no banner or ad image, and timed
     * interstitials with a monthly managed subscription.
     */
    public MediaViewActivity() {
        bannerEnabled = false;
        showAdImage = false;
        interstitialEnabled = true;
        timedInterstitial = true;
        monthlyEnabled = true;
        managedSubscription = true;
        isAdsActive = true;
    }

    /**
     * Throws a RuntimeException with a localized message unless the list holds exactly one item.
     * An empty list and a multi-item list both fail, so a single-item menu action throws out of
     * its handler instead of choosing an item.
     */
    private com.telrenor.gallery.core.MediaItem requireSingleItem(List<com.telrenor.gallery.core.MediaItem> list) {
        if (list.size() != 1)
            throw new RuntimeException(getString(StringIds.error_gallery_renderer_33));
        return list.get(0);
    }

    private String requireSinglePath(List<com.telrenor.gallery.core.MediaItem> list) {
        return requireSingleItem(list).path;
    }

    /**
     * direction is -1 from rotate_left (id 7) and 1 from rotate_right (id 8).
     */
    void rotateItems(int direction, List<com.telrenor.gallery.core.MediaItem> items) {
        // The direction and the items go in through the constructor, so the task starts with an
        // empty argument array.
        RotateImagesTask task = new RotateImagesTask(this, direction, items);
        task.execute(new Void[0]);
    }

    /**
     * findViewById only finds the backfab button if a layout containing it has already been set.
     * The FAB listener built from that button is what lets the host show or hide it.
     */
    private void createViewController() {
        viewController = new GalleryHost();
        viewController.setActivity(this);
        viewController.setContext(this.getApplicationContext());
        viewController.setEnabled(true);
        viewController.setFragmentManager(this.getFragmentManager());

        viewController.setEventListener(new GalleryEventListener(this));
        viewController.setStateListener(new GalleryStateListener(this));
        viewController.setResultListener(new GalleryResultListener(this));
        viewController.setOpenImageCallback(new OpenImageCallback(this));

        viewController.setLogDatabase(LogDatabase.getInstance(this));
        viewController.setGalleryManager(GalleryManager.getInstance(this));

        // This is the starting orientation; onConfigurationChanged keeps it up to date afterwards.
        viewController.setOrientation(getResources().getConfiguration().orientation);

        configureGlSupport(viewController);

        FloatingActionButton hideButton = (FloatingActionButton)findViewById(ViewIds.backfab);
        FabVisibilityListener fabListener = new FabVisibilityListener(this, hideButton);

        viewController.setFabVisibilityListener(fabListener);
        viewController.setSelectionListener(new SelectionListener(this));
    }

    /**
     * OK passes control to TipsClickListener. Cancel has no listener, so it only closes the
     * dialog.
     */
    final void confirmExclude() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(StringIds.exclude)
                .setMessage(StringIds.exclude_confirm)
                .setPositiveButton(StringIds.dialog_ok, new TipsClickListener(this))
                .setNegativeButton(StringIds.cancle, null)
                .show();
    }

    /**
     * Turns on the up arrow, which onOptionsItemSelected treats as back through android.R.id.home,
     * and hides the title. It also gives the bar to the host. onCreate uses the returned view as
     * the decor for system UI visibility.
     */
    protected View setupActionBar(Bundle savedInstanceState) {

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        viewController.setActionBar(actionBar);

        return null;

    }

    // 0x30000 is OpenGL ES 3.0, 0x20000 is OpenGL ES 2.0
    private void configureGlSupport(GalleryHost controller) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // Support for ES 3 implies support for ES 2, so both flags are set. Below ES 2.0 this
        // method sets neither flag.
        if (info.reqGlEsVersion >= 0x30000) {
            controller.setGles3Supported(true);
            controller.setGles2Supported(true);
        } else if (info.reqGlEsVersion >= 0x20000) {
            controller.setGles2Supported(true);
        }
    }

    /**
     * The share intent for the selection: one item as ACTION_SEND, several as
     * ACTION_SEND_MULTIPLE, typed as onShare types them, and of any type for a mix of videos and
     * images.
     */
    final Intent createShareIntent(){
        List<com.telrenor.gallery.core.MediaItem> selected = playbackController.renderer.getSelectedImages();
        final Intent intent = new Intent(selected.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        ArrayList<Uri> uris = new ArrayList<>();
        int videos = 0;
        for (com.telrenor.gallery.core.MediaItem item : selected) {
            uris.add(MediaQuery.getItemUri(appContext, item));
            videos += item.isVideo ? 1 : 0;
        }
        intent.setType(videos == 0 ? "image/*" : videos == selected.size() ? "video/*" : "*/*");
        if (selected.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else if (selected.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // setFlags replaces all flags with the read grant, so receivers can open the content URIs.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Clearing the selection switches controls and gestures back on, while selectAll switches them
     * off.
     */
    final void deselectAll() {
        setControlsVisible(true);
        playbackController.renderer.requestClearSelection();
    }

    final void selectAll() {
        setControlsVisible(false);
        playbackController.renderer.requestSelectAll();
    }

    void setControlsVisible(boolean visible){
        controlsVisible = visible;
        gesturesVisible = visible;
    }

    /**
     * The selection getters read the renderer's selected images and the current getters read its
     * current item list. All four go through the exactly-one check.
     */
    final com.telrenor.gallery.core.MediaItem getSelectedItem() {
        return requireSingleItem(playbackController.renderer.getSelectedImages());
    }

    final String getSelectedPath() {
        return requireSinglePath(playbackController.renderer.getSelectedImages());
    }

    final com.telrenor.gallery.core.MediaItem getCurrentItem() {
        return requireSingleItem(playbackController.renderer.getCurrentItemList());
    }

    private String getCurrentPath() {
        return requireSinglePath(playbackController.renderer.getCurrentItemList());
    }

    protected void editItem(com.telrenor.gallery.core.MediaItem item) {
        final Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(MediaQuery.getItemUri(appContext, item), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, getString(StringIds.edit));
        startActivity(chooser);
    }

    protected void setAsBackground(String path)
    {
        // Only stores the path through the renderer's saveLastPath; no intent is started.
        playbackController.renderer.saveLastPath(path);
    }

    protected void setAsItem(com.telrenor.gallery.core.MediaItem item) {
        // ACTION_ATTACH_DATA is the platform's "use this data as" request, so the chooser lists
        // apps that accept an image, such as a wallpaper or contact-photo picker.
        final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(MediaQuery.getItemUri(appContext, item), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, getString(StringIds.set_as));
        startActivity(chooser);
    }

    /**
     * Menu id 9 (play_as_hologram) opens the path in com.telrenor.holoplayer.MPA as a file URI, with
     * no transition animation.
     */
    protected void playAsHologram(String path) {

        final Intent intent = new Intent(this, MPA.class);
        intent.setData(Uri.fromFile(new File(path)));
        // setFlags sets the read grant and addFlags then adds no-animation on top, so both flags
        // reach the started activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Menu id 10 (play_as_vr) does the same with com.telrenor.vrplayer.MPA.
     */
    protected void playAsVr(String path) {

        final Intent intent = new Intent(this, com.telrenor.vrplayer.MPA.class);
        intent.setData(Uri.fromFile(new File(path)));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));

    }

    /**
     * Chooses the singular or plural message by item count. OK passes the items and the flag to
     * DeleteConfirmListener, and cancel goes to DismissDialogListener. clearSelection is true from
     * onDelete, which uses the selection, and false from onCurDelete, which uses the current item.
     */
    private void confirmDelete(List<com.telrenor.gallery.core.MediaItem> selectedItems, boolean clearSelection) {

        String message = selectedItems.size() == 1 ? viewController.getContext().getString(StringIds.delete_message)
                : viewController.getContext().getString(StringIds.delete_message2);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(StringIds.dialog_ok, new DeleteConfirmListener(this, selectedItems, clearSelection))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .create().show();

    }

    void showFileInfo(com.telrenor.gallery.core.MediaItem item) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there.
        runOnUiThread(new ShowFileInfoRunnable(this, item));
    }

    /**
     * The View parameter fits a click handler; the view itself is ignored.
     */
    public void onBackPressed(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An open action mode takes the back press. It is finished through the host and nothing
        // else happens.
        if (actionMode != null) {
            viewController.getActionMode().finish();
            return;
        }

        // The exit logic runs only when playbackController.onBackPressed returns true.
        if (playbackController.onBackPressed()) {
            // A second back press within five seconds leaves the activity
            if ((lastBackPressTime + 5000) > System.currentTimeMillis()) {
                super.onBackPressed();
            }else {
                // A first press tries an interstitial ad and shows the exit-hint toast.
                tryShowInterstitial();
                showToastWithDuration(getString(StringIds.app_exit_msg),this,Toast.LENGTH_SHORT);
            }
            // The time is recorded after either branch. Presses at 0 s and 3 s exit, since 5000 >
            // 3000. Presses at 0 s and 6 s show the toast twice, and the second press starts a new
            // window.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shareLabel = getApplicationContext().getString(StringIds.ShareActivity);
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        // createViewController creates viewController, which setupActionBar and the later steps use.
        createViewController();
        View decor = setupActionBar(savedInstanceState);
        decor.setOnSystemUiVisibilityChangeListener(
                new UiVisibilityListener(this));
        // The visibility controller gets the decor view and the host, is shown at once, and is
        // then handed to the host so UiVisibilityRunnable can ask whether it is visible.
        overlayManager = UiVisibilityController.create(this, decor, 6, viewController);
        overlayManager.show();
        viewController.setUiVisibilityController(overlayManager);
        // Forces a full renderer refresh once setup is done; onResume makes the same call on each
        // resume.
        playbackController.renderer.refreshDisplay(true, true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(LayoutIds.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Removes the visibility listener and asks for one last redraw before the superclass tears
        // the activity down.
        playbackController.setOnSystemUiVisibilityChangeListener(null);
        playbackController.requestRedraw();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids 3 to 10 are the item actions added in onPrepareOptionsMenu. Each single-item action
        // throws unless the current list holds exactly one item, while rotation takes the whole
        // list. Other ids go to the superclass.
        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
            case 3:
                showFileInfo(getCurrentItem());
                break;
            case 4:
                editItem(getCurrentItem());
                break;
            case 5:
                setAsItem(getCurrentItem());
                break;
            case 6:
                setAsBackground(getCurrentPath());
                break;
            case 7:
                rotateItems(-1, playbackController.renderer.getCurrentItemList());
                break;
            case 8:
                rotateItems(1, playbackController.renderer.getCurrentItemList());
                break;
            case 9:
                playAsHologram(getCurrentPath());
                break;
            case 10:
                playAsVr(getCurrentPath());
                break;
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // update becomes true whenever any item is shown, hidden, added or removed. The menu is
        // shown if either the superclass or this pass says so.
        boolean rtn = super.onPrepareOptionsMenu(menu);
        boolean update = false;
        // Until the controller and its renderer exist, only the superclass result counts.
        if (playbackController != null && playbackController.renderer != null) {

            // In detail mode the camera is hidden and share, delete, copy, move and details (3)
            // are present. Each change is checked first, so repeated calls never add duplicates.
            if (playbackController.renderer.isDetailMode()) {
                if (menu.findItem(ViewIds.action_camera).isVisible()) {menu.findItem(ViewIds.action_camera).setVisible(false);update = true;}
                if (!menu.findItem(ViewIds.action_main_share).isVisible()) {menu.findItem(ViewIds.action_main_share).setVisible(true);update = true;}
                if (!menu.findItem(ViewIds.action_main_delete).isVisible()) {menu.findItem(ViewIds.action_main_delete).setVisible(true);update = true;}
                if (!menu.findItem(ViewIds.action_main_copy).isVisible()) {menu.findItem(ViewIds.action_main_copy).setVisible(true);update = true;}
                if (!menu.findItem(ViewIds.action_main_move).isVisible()) {menu.findItem(ViewIds.action_main_move).setVisible(true);update = true;}
                if (menu.findItem(3) == null) {menu.add(0, 3, 3, StringIds.details).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}

                boolean isVideo = playbackController.renderer.isCurrentVideo();
                // Ids 9 and 10 exist only for videos, and ids 4 to 8 exist only when both isVideo
                // and isGif are false. A current item with both flags false ends up with 3 through
                // 8; a video ends up with 3, 9 and 10.
                boolean isGif = playbackController.renderer.isCurrentPhoto();
                if (isVideo) {

                    if (menu.findItem(9) == null) {menu.add(0, 9, 9, StringIds.play_as_hologram).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}
                    if (menu.findItem(10) == null) {menu.add(0, 10, 10, StringIds.play_as_vr).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}

                } else {

                    if (menu.findItem(9) != null) {menu.removeItem(9);update = true;}
                    if (menu.findItem(10) != null) {menu.removeItem(10);update = true;}

                }

                if (isVideo || isGif) {

                    if (menu.findItem(4) != null) {menu.removeItem(4);update = true;}
                    if (menu.findItem(5) != null) {menu.removeItem(5);update = true;}
                    if (menu.findItem(6) != null) {menu.removeItem(6);update = true;}
                    if (menu.findItem(7) != null) {menu.removeItem(7);update = true;}
                    if (menu.findItem(8) != null) {menu.removeItem(8);update = true;}

                } else {

                    if (menu.findItem(4) == null) {menu.add(0, 4, 4, StringIds.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}
                    if (menu.findItem(5) == null) {menu.add(0, 5, 5, StringIds.set_as).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}
                    if (menu.findItem(6) == null) {menu.add(0, 6, 6, StringIds.set_as_background).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}
                    if (menu.findItem(7) == null) {menu.add(0, 7, 7, StringIds.rotate_left).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}
                    if (menu.findItem(8) == null) {menu.add(0, 8, 8, StringIds.rotate_right).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);update = true;}

                }
            } else {

                // Outside detail mode the camera action shows, the share, delete, copy and move
                // actions hide, and the item's own actions go.
                if (!menu.findItem(ViewIds.action_camera).isVisible()) {menu.findItem(ViewIds.action_camera).setVisible(true);update = true;}
                if (menu.findItem(ViewIds.action_main_share).isVisible()) {menu.findItem(ViewIds.action_main_share).setVisible(false);update = true;}
                if (menu.findItem(ViewIds.action_main_delete).isVisible()) {menu.findItem(ViewIds.action_main_delete).setVisible(false);update = true;}
                if (menu.findItem(ViewIds.action_main_copy).isVisible()) {menu.findItem(ViewIds.action_main_copy).setVisible(false);update = true;}
                if (menu.findItem(ViewIds.action_main_move).isVisible()) {menu.findItem(ViewIds.action_main_move).setVisible(false);update = true;}
                if (menu.findItem(3) != null) {menu.removeItem(3);update = true;}
                // Covers ids 4 to 8, the edit, set-as, background and rotate actions.
                for (int id = 4; id <= 8; id++) {
                    if (menu.findItem(id) != null) {menu.removeItem(id);update = true;}
                }
                if (menu.findItem(9) != null) {menu.removeItem(9);update = true;}
                if (menu.findItem(10) != null) {menu.removeItem(10);update = true;}

            }

        }

        return rtn || update;
    }

    @Override
    public void onPause() {
        // The controller is paused before super.onPause. onResume refreshes the renderer and
        // resumes the controller before super.onResume.
        playbackController.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        playbackController.renderer.refreshDisplay(true, true);
        playbackController.onResume();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        // The host's orientation is updated first, and only then is the renderer asked to resize.
        super.onConfigurationChanged(newConfig);
        // Every orientation other than landscape, including undefined, is stored as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            viewController.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        else viewController.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        playbackController.renderer.requestResize();

    }

    /**
     * The plain variants act on the selection with the current folders and pass true as the
     * selection flag.
     */
    public void onMove(MenuItem item) {
        showMoveDialog(playbackController.renderer.getSelectedImages(), playbackController.renderer.getCurrentFolders(), true);
    }

    public void onCopy(MenuItem item) {
        showCopyDialog(playbackController.renderer.getSelectedImages(), playbackController.renderer.getCurrentFolders(), true);
    }

    public void onDelete(MenuItem item) {confirmDelete(playbackController.renderer.getSelectedImages(), true);}

    /**
     * The Cur variants act on the current item list with the parent folders and pass false.
     */
    public void onCurMove(MenuItem item) {
        showMoveDialog(playbackController.renderer.getCurrentItemList(), playbackController.renderer.getParentFolders(), false);
    }

    public void onCurCopy(MenuItem item) {
        showCopyDialog(playbackController.renderer.getCurrentItemList(), playbackController.renderer.getParentFolders(), false);
    }

    public void onCurDelete(MenuItem item) {confirmDelete(playbackController.renderer.getCurrentItemList(), false);}

    public void onSettingItemClick(MenuItem item) {
        Intent intent = new Intent(this, GS.class);
        // REORDER_TO_FRONT brings an existing GS instance to the front instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void onCameraItemClick(MenuItem item) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        // Launches only when some activity resolves the still-camera intent. Any throwable is
        // swallowed, so a failed tap does nothing.
        try {
            if (canHandleIntent(intent)) {
                startActivity(Intent.createChooser(intent, getString(StringIds.camera)));
            }
        } catch (Throwable t) {
        }
    }

    private boolean canHandleIntent(Intent intent) {
        PackageManager pm = getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * The callback keeps the items and the selection flag for when a folder is chosen. The dialog
     * lists the given folders and is shown with no tag.
     */
    private void showMoveDialog(List<com.telrenor.gallery.core.MediaItem> items, List folders, boolean selectionMode) {
        MoveDialogCallback listener = new MoveDialogCallback(this, items, selectionMode);
        dialogFragment = FolderChooserDialog.newInstance(listener, folders);
        dialogFragment.show(this.getFragmentManager(), null);
    }

    private void showCopyDialog(List<com.telrenor.gallery.core.MediaItem> items, List folders, boolean selectionMode) {
        CopyDialogCallback listener = new CopyDialogCallback(this, items, selectionMode);
        dialogFragment = FolderChooserDialog.newInstance(listener, folders);
        dialogFragment.show(this.getFragmentManager(), null);
    }

    public void onPlaySettingItemClick(MenuItem item) {
        com.telrenor.gallery.core.PlaySettingsDialog.onPlaySettingItemClick(appContext, playbackController.renderer.prefKeys);
    }

    /**
     * onPlay starts the controller's playback and onTransit stops it.
     */
    public void onPlay(MenuItem slideshowMenuItem) {
        playbackController.play();
    }

    public void onTransit(MenuItem menuTransit) {
        playbackController.stop();
    }

    public void onShare(MenuItem item) {

        // Shares only the current item, typed by its isVideo flag. Unlike createShareIntent it
        // ignores the selection and throws unless exactly one item is current.
        com.telrenor.gallery.core.MediaItem image = getCurrentItem();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if(image.isVideo) {
            shareIntent.setType("video/*");
        }
        else
        {
        shareIntent.setType("image/*");
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, MediaQuery.getItemUri(appContext, image));
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, getString(StringIds.share));
        startActivity(chooser);
    }

}
