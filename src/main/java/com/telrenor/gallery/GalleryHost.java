/*
 * A mutable holder that the screen fills in before GalleryRenderer is built. The renderer's
 * constructor reads the context and, through loadTransitions, the orientation, so both must be set
 * first. The renderer then reaches back through it for listeners, the activity and preferences. It
 * skips its event, state, selection and result listeners when they are null. view stays null until
 * attachView, and redraw requests made before then are dropped.
 */
package com.telrenor.gallery;

import android.app.FragmentManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.view.ActionMode;

import com.telrenor.ads.StateCallback;
import com.telrenor.gallery.core.GalleryManager;
import com.telrenor.gallery.core.LogDatabase;
import com.telrenor.gallery.core.UiVisibilityController;

/**
 * What the gallery's view and renderer need from the screen that shows them: the activity and its
 * context, its listeners, the action bar and mode, and the UI visibility controller.
 */
public class GalleryHost {
    /**
     * The renderer posts menu invalidation and UI toggles through this activity's runOnUiThread;
     * while it is null, menu invalidation is skipped.
     */
    private MediaViewActivity activity;
    private Context context;
    private boolean enabled;
    private FragmentManager fragmentManager;
    /**
     * Receives MSG_MESSAGE texts and the slideshow's pause and resume.
     */
    private GalleryEventListener eventListener;
    /**
     * Receives onResult(selecting) whenever the renderer updates the selection with notify set.
     */
    private GalleryStateListener stateListener;
    /**
     * Receives a one-item list when an item is tapped in pick mode.
     */
    private GalleryResultListener resultListener;
    private StringCallback openImageCallback;
    private LogDatabase logDatabase;
    private GalleryManager galleryManager;
    /**
     * GalleryRenderer.loadTransitions compares this with Configuration.ORIENTATION_LANDSCAPE to
     * choose the landscape transition keys; any other value reads the portrait ones.
     */
    private int orientation;
    private BooleanCallback fabVisibilityListener;
    /**
     * Receives the inverse of selecting on every selection update, whether or not notify is set.
     */
    private StateCallback selectionListener;
    private android.support.v7.app.ActionBar actionBar;
    private ActionMode actionMode;
    /**
     * A tap on a photo in DETAIL toggles the UI against this controller's isVisible; while it is
     * null, that toggle is skipped.
     */
    private UiVisibilityController uiVisibilityController;
    private boolean gles3Supported;
    private boolean gles2Supported;
    /**
     * In the renderer, pick mode passes false as the last query argument in loadFolders, returns a
     * tapped LIST item to resultListener instead of opening it, and turns off long-press
     * selection.
     */
    private boolean pickMode;
    /**
     * Package-private so the renderer can call requestRender on it directly; null until
     * attachView.
     */
    GalleryView view;

    public MediaViewActivity getActivity() { return activity; }
    public void setActivity(MediaViewActivity activity) { this.activity = activity; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public FragmentManager getFragmentManager() { return fragmentManager; }
    public void setFragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; }
    public GalleryEventListener getEventListener() { return eventListener; }
    public void setEventListener(GalleryEventListener eventListener) { this.eventListener = eventListener; }
    public GalleryStateListener getStateListener() { return stateListener; }
    public void setStateListener(GalleryStateListener stateListener) { this.stateListener = stateListener; }
    public GalleryResultListener getResultListener() { return resultListener; }
    public void setResultListener(GalleryResultListener resultListener) { this.resultListener = resultListener; }
    public StringCallback getOpenImageCallback() { return openImageCallback; }
    public void setOpenImageCallback(StringCallback openImageCallback) { this.openImageCallback = openImageCallback; }
    public void setLogDatabase(LogDatabase logDatabase) { this.logDatabase = logDatabase; }
    public void setGalleryManager(GalleryManager galleryManager) { this.galleryManager = galleryManager; }
    /** A Configuration orientation: landscape or portrait. */
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public BooleanCallback getFabVisibilityListener() { return fabVisibilityListener; }
    public void setFabVisibilityListener(BooleanCallback fabVisibilityListener) { this.fabVisibilityListener = fabVisibilityListener; }
    public StateCallback getSelectionListener() { return selectionListener; }
    public void setSelectionListener(StateCallback selectionListener) { this.selectionListener = selectionListener; }
    public void setActionBar(android.support.v7.app.ActionBar actionBar) { this.actionBar = actionBar; }
    public ActionMode getActionMode() { return actionMode; }
    public void setActionMode(ActionMode actionMode) { this.actionMode = actionMode; }
    public UiVisibilityController getUiVisibilityController() { return uiVisibilityController; }
    public void setUiVisibilityController(UiVisibilityController controller) { this.uiVisibilityController = controller; }
    public boolean supportsGles3() { return gles3Supported; }
    public void setGles3Supported(boolean supported) { this.gles3Supported = supported; }
    public boolean supportsGles2() { return gles2Supported; }
    public void setGles2Supported(boolean supported) { this.gles2Supported = supported; }
    public boolean isPickMode() { return pickMode; }
    public void setPickMode(boolean pickMode) { this.pickMode = pickMode; }

    /** The wrapper carries a GLES context on; without ES 2 there is none to carry. */
    public boolean isGlWrapperDisabled() {
        return !gles2Supported;
    }

    public void attachView(GalleryView view) {
        this.view = view;
    }

    /** Immersive while the hide-navigation-bar setting is on. */
    public boolean isImmersiveMode() {
        // Read afresh on every call, so a settings change applies the next time it is asked.
        // context must already be set, and an unset preference counts as false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(new GalleryPreferenceKeys(context).getNavigationBarHideKey(), false);
    }
}
