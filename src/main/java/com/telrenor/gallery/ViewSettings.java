/*
 * Serializable set of view and playback settings: layout, zoom and rotation, sorting, transitions,
 * colors and slideshow flags. It also holds per-album ImageState and per-transition FloatState
 * maps. The constructor sets the defaults, and the two getters create a fresh map entry the first
 * time a key is requested.
 */
package com.telrenor.gallery;

import com.telrenor.gallery.core.BrightnessSettings;
import com.telrenor.gallery.core.MediaItem;
import com.telrenor.gallery.effect.BaseTransform;
import com.telrenor.gallery.effect.FloatState;
import com.telrenor.utils.Playlist;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ViewSettings
        implements Serializable {
    float overlayAlpha;
    public boolean showFirstLastToast;
    BaseTransform transform;
    public int rowCount;
    public int columnCount;
    public int tileSize;
    public MediaItem currentItem;
    String backgroundPath;
    public Playlist cacheTimer;
    public boolean hideControls;
    public boolean autoHideBar;
    public boolean hideNavControl;
    public int minQuality;
    public int maxQuality;
    public float zoom;
    public float offsetX;
    public float offsetY;
    public boolean fitToScreen;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float perspective;
    public boolean continueFolder;
    public boolean defaultToPlaylist;
    public boolean autoPlayEnabled;
    /**
     * Set from the wallpaper duration preference, which is 3600 when that preference is absent; 0
     * until then.
     */
    int refreshInterval;
    public boolean smoothScroll;
    ImageState defaultImageState;
    Map albumStates;
    Map transitionStates;
    String lastPath;
    public boolean transitOnSelect;
    public boolean transitOnDoubleTap;
    public boolean sortFolders;
    boolean reverse;
    float brightness;
    public boolean confirmDelete;
    public boolean moveOnSelect;
    boolean keepScreenOn;
    public boolean sensorEnabled;
    public boolean colorPrefsLoaded;
    public int quality;
    int frameCount;
    public float threshold;
    boolean animating;
    boolean pendingReset;
    public boolean excludeDialogShown;
    public boolean haltEachPhoto;
    /**
     * Holds the background blur preference, widened from int.
     */
    public double blurOffset;
    public float sortMode;
    public float sortOffset;
    SortOrder sortType;
    SortOrder sortBy;
    public boolean scrollInSlideshow;
    int displayMode;
    int gridSpacing;
    boolean hideEdges;
    boolean controlsLocked;
    boolean muted;
    String musicPath;
    String musicName;
    public boolean builtInPlayer;
    ViewMode itemType;
    ViewMode lastItemType;
    public int selectedIndex;
    boolean fitToScreenBackup;
    InputMode inputMode;
    TransitionType enterTransition;
    TransitionType exitTransition;
    TransitionType folderTransition;
    TransitionType listTransition;
    TransitionType detailTransition;
    TransitionType wallpaperTransition;
    TransitionType overrideTransition;
    public boolean flagVisible;
    int backgroundColor;
    ScaleMode scaleMode;
    ScaleMode scaleModeBackup;
    ScaleMode regularScaleMode;
    public float scaleFactor;
    float minScale;
    float maxScale;
    float baseScale;
    /** Width over height of the view; transforms stretch x by it. */
    public float compensation = 1;
    /** Zoom of the detail view, 1 when not zoomed. */
    public float scale = 1;

    public ViewSettings() {
        controlsLocked = false;
        hideEdges = false;
        muted = false;
        zoom = 1.0F;
        offsetX = 0.0F;
        offsetY = 0.0F;
        rotationX = 0.0F;
        rotationY = 0.0F;
        rotationZ = 0.0F;
        perspective = 0.0F;
        musicPath = null;
        musicName = null;
        itemType = ViewMode.FOLDER;
        lastItemType = ViewMode.FOLDER;
        defaultImageState = new ImageState();
        albumStates = new LinkedHashMap();
        transitionStates = new LinkedHashMap();
        brightness = 0.0F;
        quality = 50;
        // minQuality and maxQuality start equal to quality, which is 50, so the range is a single
        // value until changed.
        minQuality = quality;
        maxQuality = quality;
        gridSpacing = 2;
        threshold = 0.0F;
        reverse = false;
        frameCount = 0;
        animating = false;
        pendingReset = false;
        keepScreenOn = false;
        // Only regularScaleMode is given REGULAR here; scaleMode and scaleModeBackup stay null.
        regularScaleMode = ScaleMode.REGULAR;
        scaleFactor = 1.0F;
        minScale = 1.0F;
        maxScale = 1.0F;
        baseScale = 1.0F;
        itemType = ViewMode.FOLDER;
        inputMode = InputMode.AUTOCOMPLETE;
        enterTransition = TransitionType.none;
        exitTransition = TransitionType.none;
        folderTransition = TransitionType.none;
        listTransition = TransitionType.none;
        detailTransition = TransitionType.none;
        wallpaperTransition = TransitionType.none;
        overrideTransition = TransitionType.none;
        confirmDelete = false;
        moveOnSelect = false;
        selectedIndex = -1;
        // The two sort floats take their defaults from BrightnessSettings instead of literals.
        sortMode = BrightnessSettings.getDefaultStoredValue();
        sortOffset = BrightnessSettings.getDefaultValue();
        sortType = SortOrder.name_asc;
        sortBy = SortOrder.date_desc;
        flagVisible = true;
        // Packed ARGB with full alpha, meaning opaque black.
        backgroundColor = 0xff000000;
        sensorEnabled = true;
        autoPlayEnabled = true;
        colorPrefsLoaded = true;
        cacheTimer = new Playlist();
    }

    public ImageState getAlbumState(String s) {
        // Creates one ImageState per key on first use; later calls with the same key return the
        // same object. LinkedHashMap accepts a null key too.
        if (!albumStates.containsKey(s)) {
            albumStates.put(s, new ImageState());
        }
        return (ImageState) albumStates.get(s);
    }

    public FloatState getTransitionState(TransitionType transitionType) {
        // A null map is replaced with an empty one before the lookup.
        if (transitionStates == null) {
            transitionStates = new LinkedHashMap();
        }
        // Keyed by enum value, so each TransitionType gets one FloatState, created on the first
        // request and reused after that.
        if (!transitionStates.containsKey(transitionType)) {
            transitionStates.put(transitionType, new FloatState());
        }
        return (FloatState) transitionStates.get(transitionType);
    }
}
