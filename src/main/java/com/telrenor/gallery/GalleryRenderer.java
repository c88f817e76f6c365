/*
 * Holds the gallery's model and draws it with OpenGL. The renderer object itself is the lock over
 * folders, items, scroll, selection and tiles, which the worker, loader, main and GL threads all
 * touch. The constructor starts the worker and loader threads, reads preferences into viewState
 * and queues MSG_LOAD. dispatchMessage maps message codes to loadFolders, loadThumbnail, playStep
 * or a user message. Each mode change clears the tiles and attaches the transform of that mode's
 * transition. drawFrame deletes the texture ids other threads queued, lays out tiles around
 * current(), uploads changed thumbnails and draws them back to front.
 */
package com.telrenor.gallery;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.telrenor.R;
import com.telrenor.gallery.core.AlbumBucket;
import com.telrenor.gallery.core.ClearColor;
import com.telrenor.gallery.core.HexSerializer;
import com.telrenor.gallery.core.MediaItem;
import com.telrenor.gallery.core.MediaQuery;
import com.telrenor.gallery.effect.BaseTransform;
import com.telrenor.gallery.effect.CircleTransform;
import com.telrenor.gallery.effect.ClipTransform;
import com.telrenor.gallery.effect.CubeRotateTransform;
import com.telrenor.gallery.effect.FlipTileTransform;
import com.telrenor.gallery.effect.OffsetTransform;
import com.telrenor.gallery.effect.PanTransform;
import com.telrenor.gallery.effect.SlideTileTransform;
import com.telrenor.gallery.effect.SphereTransform;
import com.telrenor.gallery.effect.SpinTransform;
import com.telrenor.gallery.effect.SpiralTransform;
import com.telrenor.gallery.effect.TileGrid3Transform;
import com.telrenor.gallery.effect.TileGrid4Transform;
import com.telrenor.gallery.effect.TwistTransform;
import com.telrenor.gallery.effect.ZoomTransform;
import com.telrenor.utils.AudioPlayer;
import com.telrenor.utils.Playlist;
import com.telrenor.utils.VPA;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The gallery: folders (FOLDER), one folder's items (LIST) and one item full screen (DETAIL),
 * each laid out by its transition. Loading runs on a worker thread, the slideshow on the main
 * looper's clock, and drawing on the GL thread.
 */
public class GalleryRenderer implements GLSurfaceView.Renderer {
    /**
     * Codes that dispatchMessage handles; for any other code it returns false.
     */
    static final int MSG_LOAD = 1;
    static final int MSG_THUMBNAIL = 2;
    static final int MSG_PLAY_STEP = 3;
    static final int MSG_MESSAGE = 4;
    static final int MSG_MEDIA_CHANGED = 29;
    static final int MSG_REFRESH_ACTION = 31;
    /** Slideshow clock tick, in ms. */
    static final int PLAY_TICK = 16;

    /** Finger movement of a scroll step, in pixels: y is horizontal, z vertical. */
    static class ScrollState {
        float y;
        float z;
    }

    final GalleryHost host;
    final Context context;
    final Handler workerHandler;
    final Handler loaderHandler;
    final Handler playHandler;
    final Handler messageHandler;
    final Handler settleHandler;
    final Handler pruneHandler;
    final String refreshAction;
    /**
     * Written by requestPause and requestRefresh without taking the lock; volatile makes each
     * write visible to the other threads.
     */
    volatile boolean paused;
    final PrefKeys prefKeys;
    ViewSettings viewState;
    /**
     * scheduleAlarm sets the next refresh only in wallpaper mode.
     */
    final boolean wallpaperMode;
    final ScrollState scrollState = new ScrollState();
    private final PrefsChangeListener prefsListener;
    private final AudioPlayer audioPlayer;
    private DiskCache diskCache;

    // The model
    final KeyGroupIndex index = new KeyGroupIndex();
    /**
     * Kept in the iteration order of the map MediaQuery.queryBuckets returns; a position in FOLDER
     * mode indexes this list.
     */
    final List<AlbumBucket> folders = new ArrayList<>();
    /**
     * The open folder's items, in its map's order; positions in LIST and DETAIL index this list,
     * and it is empty in FOLDER.
     */
    final List<MediaItem> items = new ArrayList<>();
    AlbumBucket currentFolder;
    ViewMode mode = ViewMode.FOLDER;
    /** Scroll position in tiles; the current tile is its rounded value. */
    float scroll;
    /**
     * A TreeSet, so positions come out in ascending order wherever the selection is walked, as in
     * getSelectedImages.
     */
    final Set<Integer> selected = new TreeSet<>();
    boolean selecting;
    /**
     * Depth of nested beginBatch/endBatch pairs; while it is above zero, isLocked reports a
     * running file task.
     */
    private int batchDepth;
    Set<String> excludedFolders = new HashSet<>();
    /**
     * The first loadFolders reads and clears this under the lock, so only that load opens the
     * file.
     */
    private String startFile;
    /** The folder opened from the start file; it stays open across reloads that don't list it. */
    private AlbumBucket fileFolder;
    /**
     * When zero or more, every load that finds no folder open scrolls the folder view to this
     * position, clamped to the last folder.
     */
    private final int startIndex;
    /**
     * The folder view's tile, stored by openFolder and restored by showFolders.
     */
    private int folderScroll;

    // Play and touch
    boolean playing;
    /**
     * Uptime in ms before which playStep holds still; zero lets it move at once.
     */
    private long haltUntil;
    /**
     * Starts true. settleLayout snaps only while it is true, and unlocking also cancels a pending
     * settle.
     */
    private boolean scrollLocked = true;
    private boolean flinging;
    private boolean scaling;
    /** The zoom when the pinch began. */
    private float pinchStart = 1;

    // Drawing
    TextureRenderer textureRenderer;
    /**
     * Both start at 1, so the divisions in pick and applyScrollDelta have a non-zero divisor
     * before onSurfaceChanged runs.
     */
    int viewWidth = 1;
    int viewHeight = 1;
    /**
     * Tiles keyed by their position in the current mode; clearTiles, and with it most mode
     * changes, empties the map.
     */
    final Map<Integer, TileInfo> tiles = new LinkedHashMap<>();
    /**
     * Texture ids dropped by any thread, deleted at the start of the next drawFrame, where the GL
     * context is current.
     */
    private final List<Integer> texturesToDelete = new ArrayList<>();
    private final ClearColor clearColor = new ClearColor();
    TileInfo background;

    public GalleryRenderer(GalleryHost host, Handler viewHandler, ViewSettings viewSettings, boolean wallpaperMode,
            boolean preview, int startIndex, String filePath) {
        this.host = host;
        this.context = host.getContext();
        this.wallpaperMode = wallpaperMode;
        this.startIndex = startIndex;
        this.startFile = filePath;
        this.prefKeys = new GalleryPreferenceKeys(context);
        this.refreshAction = context.getPackageName() + ".REFRESH";
        // Loading runs on its own thread. settleHandler and pruneHandler share this looper, so
        // settling and pruning never overlap a load.
        HandlerThread worker = new HandlerThread("gallery-worker");
        worker.start();
        workerHandler = new Handler(worker.getLooper(), new MessageHandlerCallback(this));
        settleHandler = new Handler(worker.getLooper(), new OwnerPauseCallback(this));
        pruneHandler = new Handler(worker.getLooper(), new OwnerStopCallback(this));
        // Thumbnails decode on a second thread, so slow decodes don't hold up folder loads.
        HandlerThread loader = new HandlerThread("gallery-loader");
        loader.start();
        loaderHandler = new Handler(loader.getLooper(), new OwnerMessageCallbackA(this));
        // The slideshow clock and user messages run on the main looper.
        playHandler = new Handler(Looper.getMainLooper(), new OwnerMessageCallbackB(this));
        messageHandler = new Handler(Looper.getMainLooper(), new OwnerMessageCallbackC(this));
        audioPlayer = new AudioPlayer(context);

        // viewState must exist before loadAll, which writes the preferences into it; a
        // ViewSettings passed in wins over the saved one.
        viewState = viewSettings != null ? viewSettings : restoreState();
        loadAll();

        prefsListener = new PrefsChangeListener(this);
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(prefsListener);
        MediaContentObserver observer = new MediaContentObserver(this, messageHandler);
        // notifyForDescendants is true, so changes to individual image and video URIs reach
        // MediaContentObserver as well.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
        // The broadcast that scheduleAlarm arranges is delivered to ActionReceiver through this
        // filter.
        context.registerReceiver(new ActionReceiver(this), new IntentFilter(refreshAction));
        // The first folder load is queued last, after every preference has been read and every
        // listener registered.
        workerHandler.sendEmptyMessage(MSG_LOAD);
    }

    /**
     * Looked up on every call rather than kept.
     */
    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---------------------------------------------------------------- preferences

    private void loadAll() {
        loadTransitions();
        loadViewPrefs();
        loadSensorSettings();
        loadScalePrefs();
        loadSelectedFolders();
        loadAutoPlayPref();
        loadSortPrefs();
        loadFlagPrefs();
        loadTransitionFlags();
        loadColorPrefs();
        viewState.blurOffset = prefs().getInt(prefKeys.getBackgroundBlurOffsetKey(), 0);
        String background = prefs().getString(prefKeys.getBackgroundImagePathKey(), null);
        // A saved background is decoded right away, on the thread running the constructor.
        if (background != null) {
            setBackgroundPath(background);
        }
    }

    /** An enum stored under key by its name; fallback when absent or unknown. */
    private <E extends Enum<E>> E named(String key, E fallback) {
        // A stored "cube" gives TransitionType.cube, and an absent key reads back fallback's own
        // name. An unknown name makes valueOf throw, and fallback is returned instead.
        try {
            return Enum.valueOf(fallback.getDeclaringClass(), prefs().getString(key, fallback.name()));
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private TransitionType transition(String key) {
        return named(key, TransitionType.none);
    }

    /** The folder, list and detail transitions for the current orientation. */
    void loadTransitions() {
        // Any orientation other than landscape reads the portrait keys.
        boolean landscape = host.getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
        viewState.folderTransition = transition(landscape ? prefKeys.getFolderTransitionLandscapeKey() : prefKeys.getFolderTransitionKey());
        viewState.listTransition = transition(landscape ? prefKeys.getListTransitionLandscapeKey() : prefKeys.getListTransitionKey());
        viewState.detailTransition = transition(landscape ? prefKeys.getDetailTransitionLandscapeKey() : prefKeys.getDetailTransitionKey());
        // The current mode's transform is rebuilt, since its transition may have changed.
        attachTransform();
    }

    void loadViewPrefs() {
        viewState.haltEachPhoto = prefs().getBoolean(prefKeys.getHaltAtEachPhotoKey(), false);
        viewState.muted = prefs().getBoolean(prefKeys.getSetMuteKey(), false);
        viewState.defaultToPlaylist = prefs().getBoolean(prefKeys.getEnableMusicSelectionKey(), false);
        viewState.scrollInSlideshow = prefs().getBoolean(prefKeys.getScrollInSlideshowOnlyKey(), false);
    }

    /** The slideshow music. */
    void loadSensorSettings() {
        Playlist playlist = null;
        try {
            // Any failure while reading the stored selection, including an object of another type,
            // leaves the music as a fresh empty Playlist.
            playlist = (Playlist) HexSerializer.deserialize(prefs().getString(prefKeys.getSelectMusicKey(), null));
        } catch (Exception e) {
            // An unreadable selection counts as none.
        }
        viewState.cacheTimer = playlist != null ? playlist : new Playlist();
    }

    /** Play speed: the scaled value is tiles a tick, the plain one the halt at each photo in tenths of a second. */
    void loadScalePrefs() {
        viewState.sortMode = prefs().getFloat(prefKeys.getFolderListPlaySpeedKey(), com.telrenor.gallery.core.BrightnessSettings.getDefaultStoredValue());
        viewState.sortOffset = prefs().getFloat(prefKeys.getFullscreenPlaySpeedKey(), com.telrenor.gallery.core.BrightnessSettings.getDefaultValue());
    }

    void loadSelectedFolders() {
        // Copied into a new set, since the set SharedPreferences returns must not be modified.
        excludedFolders = new HashSet<>(prefs().getStringSet(prefKeys.getExcludeKey(), new HashSet<>()));
    }

    void loadAutoPlayPref() {
        viewState.continueFolder = prefs().getBoolean(prefKeys.getContinueFolderKey(), false);
    }

    void loadSortPrefs() {
        // Missing or unknown names fall back to folders by name ascending and pictures by date
        // descending.
        viewState.sortType = named(prefKeys.getSortFoldersKey(), SortOrder.name_asc);
        viewState.sortBy = named(prefKeys.getSortPicturesKey(), SortOrder.date_desc);
    }

    void loadFlagPrefs() {
        // Both default to on when never set.
        viewState.builtInPlayer = prefs().getBoolean(prefKeys.getBuiltInVideoPlayerKey(), true);
        viewState.smoothScroll = prefs().getBoolean(prefKeys.getSmoothScrollKey(), true);
    }

    void loadTransitionFlags() {
        try {
            // Stored as text; text that doesn't parse gives 1.
            viewState.scaleFactor = Float.parseFloat(prefs().getString(prefKeys.getTransitionSpeedKey(), "1"));
        } catch (NumberFormatException e) {
            viewState.scaleFactor = 1;
        }
        viewState.moveOnSelect = prefs().getBoolean(prefKeys.getMoveAllPhotosOnSelectKey(), false);
        viewState.transitOnDoubleTap = prefs().getBoolean(prefKeys.getTransitOnDoubleTapKey(), false);
        viewState.transitOnSelect = prefs().getBoolean(prefKeys.getTransitOnImageSelectKey(), false);
    }

    void loadColorPrefs() {
        try {
            // parseColor throws IllegalArgumentException for a format it doesn't know, which gives
            // black.
            viewState.backgroundColor = Color.parseColor(prefs().getString(prefKeys.getDefaultBgColorKey(), "#ff000000"));
        } catch (IllegalArgumentException e) {
            viewState.backgroundColor = Color.BLACK;
        }
        viewState.autoHideBar = prefs().getBoolean(prefKeys.getAutoHideActionBarKey(), false);
        viewState.hideNavControl = prefs().getBoolean(prefKeys.getHideNavigationControlKey(), false);
        viewState.hideControls = prefs().getBoolean(prefKeys.getHideNavigationControlInPlayKey(), false);
        // These two keys store "hide", so the flags are their negation.
        viewState.showFirstLastToast = !prefs().getBoolean(prefKeys.getHideFirstLastToastKey(), false);
        viewState.flagVisible = !prefs().getBoolean(prefKeys.getHideTransitionToastKey(), false);
        // clearColor is the color drawFrame clears every frame to.
        clearColor.set(viewState.backgroundColor);
    }

    private ViewSettings restoreState() {
        try {
            // Anything that is not a ViewSettings, or that fails to read, gives fresh settings.
            Object saved = HexSerializer.deserialize(prefs().getString(prefKeys.getGalleryDataKey(), null));
            if (saved instanceof ViewSettings) {
                return (ViewSettings) saved;
            }
        } catch (Exception e) {
            // A state from another version starts afresh.
        }
        return new ViewSettings();
    }

    void saveState() {
        try {
            // commit writes synchronously, so the state is stored before the call returns.
            prefs().edit().putString(prefKeys.getGalleryDataKey(), HexSerializer.serialize(viewState)).commit();
        } catch (Exception e) {
            // Not saved; the next start begins afresh.
        }
    }

    void setBackgroundPath(String path) {
        viewState.backgroundPath = path;
        TileInfo tile = new TileInfo();
        tile.item = new MediaItem(null, path, false);
        tile.overlayDisabled = true;
        // Decoded at 512 on the calling thread, outside the lock.
        tile.bitmap = decode(path, 512);
        tile.dirty = true;
        synchronized (this) {
            // The old background's texture is queued for deletion on the GL thread.
            if (background != null && background.texId >= 0) {
                texturesToDelete.add(background.texId);
            }
            // A file that can't be decoded leaves no background at all.
            background = tile.bitmap != null ? tile : null;
        }
        requestRedraw();
    }

    /** In wallpaper mode the next folder comes after the chosen duration. */
    void scheduleAlarm() {
        if (!wallpaperMode) {
            return;
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent next = PendingIntent.getBroadcast(context, 0, new Intent(refreshAction), 0);
        // Cancelling first keeps one pending alarm. refreshInterval is in seconds, so 60 fires
        // 60000 ms from now on the elapsed-realtime clock.
        alarms.cancel(next);
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + viewState.refreshInterval * 1000L, next);
    }

    // ---------------------------------------------------------------- messages

    static boolean dispatchMessage(GalleryRenderer owner, Message message) {
        return owner.dispatchMessage(message);
    }

    boolean dispatchMessage(Message message) {
        switch (message.what) {
            case MSG_LOAD:
            case MSG_MEDIA_CHANGED:
                // The first load and a media-store change both reload everything.
                loadFolders();
                return true;
            case MSG_REFRESH_ACTION:
                // Reloading and then setting the next alarm means each wallpaper refresh schedules
                // the one after it.
                loadFolders();
                scheduleAlarm();
                return true;
            case MSG_THUMBNAIL:
                loadThumbnail((TileInfo) message.obj);
                return true;
            case MSG_PLAY_STEP:
                playStep();
                return true;
            case MSG_MESSAGE:
                if (host.getEventListener() != null) {
                    host.getEventListener().onStringResult((String) message.obj);
                }
                return true;
            default:
                return false;
        }
    }

    void requestRefreshFolders() {
        workerHandler.sendEmptyMessage(MSG_LOAD);
    }

    /** Reads the folders from the media store; on the first load, opens the start file's folder. */
    void loadFolders() {
        // The query runs outside the lock, so touch and drawing carry on while it runs; in pick
        // mode the last argument is false.
        Map buckets = MediaQuery.queryBuckets(context, excludedFolders, viewState.sortType, viewState.sortBy, !host.isPickMode());
        String file;
        List<MediaItem> scanned = null;
        synchronized (this) {
            // Taking and clearing startFile under the lock lets only one load see it.
            file = startFile;
            startFile = null;
        }
        // A bare file name has no parent folder and is ignored.
        if (file != null && new File(file).getParentFile() != null) {
            scanned = new ArrayList<>();
            MediaQuery.scanFolder(new File(file).getParent(), scanned);
        }
        synchronized (this) {
            index.setKeyMap(buckets);
            folders.clear();
            // folders is rebuilt from scratch, so a folder's position can change on every load.
            for (Object bucket : buckets.values()) {
                folders.add((AlbumBucket) bucket);
            }
            if (scanned != null) {
                // The start file's folder is built from the scan, not from the media store, and
                // fileFolder remembers it.
                AlbumBucket folder = new AlbumBucket(null, new File(file).getParent(), new File(file).getParentFile().getName());
                for (MediaItem item : scanned) {
                    folder.addItem(item);
                }
                openFolder(folder);
                fileFolder = folder;
                // Found by comparing with a MediaItem made from the path; when it isn't found,
                // indexOf gives -1 and the first item opens.
                int at = items.indexOf(new MediaItem(null, file, false));
                openItem(Math.max(at, 0));
            } else if (currentFolder != null) {
                AlbumBucket fresh = (AlbumBucket) buckets.get(currentFolder.getPath());
                // The open folder has vanished from the listing, so the view goes back to folders,
                // unless it is the start file's folder, which the media store need not list.
                if (fresh == null) {
                    if (currentFolder != fileFolder) {
                        showFolders();
                    }
                } else if (currentFolder.getItems() != fresh.getItems()) {
                    MediaItem shown = items.isEmpty() ? null : items.get(current());
                    ViewMode keepMode = mode;
                    openFolder(fresh);
                    if (keepMode == ViewMode.DETAIL) {
                        // If the shown item is gone, indexOf gives -1 and position 0 opens.
                        openItem(Math.max(items.indexOf(shown), 0));
                    }
                }
            } else {
                if (startIndex >= 0) {
                    // startIndex 5 with three folders scrolls to 2; with no folders it scrolls to
                    // 0.
                    scroll = Math.min(startIndex, Math.max(folders.size() - 1, 0));
                }
                clearTiles();
                // With continueFolder on, the folder open last time reopens if it is still listed.
                if (viewState.continueFolder && viewState.lastPath != null && buckets.get(viewState.lastPath) != null) {
                    openFolder((AlbumBucket) buckets.get(viewState.lastPath));
                }
            }
            // Clamps to the new count: scroll 9 with 4 items after the reload becomes 3.
            scroll = Math.min(scroll, Math.max(getTotalCount() - 1, 0));
        }
        // Both calls happen outside the lock.
        invalidateMenu();
        requestRedraw();
    }

    // ---------------------------------------------------------------- navigation

    private synchronized void clearTiles() {
        // Textures can only be deleted on the GL thread, so their ids are queued.
        for (TileInfo tile : tiles.values()) {
            if (tile.texId >= 0) {
                texturesToDelete.add(tile.texId);
            }
        }
        tiles.clear();
        // Pending thumbnail loads for the dropped tiles are cancelled.
        loaderHandler.removeMessages(MSG_THUMBNAIL);
    }

    synchronized void openFolder(AlbumBucket folder) {
        // Stored before scroll is reset, so showFolders can return to this folder's tile.
        folderScroll = Math.round(scroll);
        currentFolder = folder;
        items.clear();
        for (Object item : folder.getItems().values()) {
            items.add((MediaItem) item);
        }
        // lastPath goes into viewState, and continueFolder reopens it on a later load.
        viewState.lastPath = folder.getPath();
        // setMode always clears the tiles for LIST, even when LIST was already showing, since the
        // positions now belong to another folder.
        setMode(ViewMode.LIST);
        scroll = 0;
    }

    synchronized void openItem(int position) {
        setMode(ViewMode.DETAIL);
        scroll = position;
        // position must lie within items unless items is empty.
        viewState.currentItem = items.isEmpty() ? null : items.get(position);
    }

    synchronized void showFolders() {
        currentFolder = null;
        items.clear();
        setMode(ViewMode.FOLDER);
        // Clamped in case the folder count shrank while a folder was open.
        scroll = Math.min(folderScroll, Math.max(folders.size() - 1, 0));
    }

    private void setMode(ViewMode newMode) {
        // Every call, whether or not the mode changes, drops the selection and the zoom and
        // attaches the new mode's transform.
        if (newMode != mode || newMode == ViewMode.LIST) {
            clearTiles();
        }
        mode = newMode;
        viewState.itemType = newMode;
        selected.clear();
        viewState.scale = 1;
        attachTransform();
        invalidateMenu();
    }

    /** True only at the top (folders): the activity then decides whether to leave. */
    synchronized boolean onBackPressed() {
        // During a slideshow, Back only stops it and stays on the same screen.
        if (playing) {
            scrollToCurrent();
            return false;
        }
        switch (mode) {
            case DETAIL:
                // Leaving DETAIL keeps scroll, so the list lands on the item that was shown full
                // screen.
                setMode(ViewMode.LIST);
                requestRedraw();
                return false;
            case LIST:
                showFolders();
                requestRedraw();
                return false;
            default:
                return true;
        }
    }

    synchronized boolean isDetailMode() {
        return mode == ViewMode.DETAIL;
    }

    synchronized boolean isFolderOpen() {
        return mode == ViewMode.LIST;
    }

    synchronized int current() {
        // scroll 3.6 over 10 tiles gives 4, and 9.7 gives 9. With no tiles it gives 0, so callers
        // check for emptiness before indexing.
        return Math.max(0, Math.min(Math.round(scroll), getTotalCount() - 1));
    }

    synchronized MediaItem currentItem() {
        return mode == ViewMode.DETAIL && !items.isEmpty() ? items.get(current()) : null;
    }

    boolean isCurrentVideo() {
        MediaItem item = currentItem();
        return item != null && item.isVideo;
    }

    /** A GIF is current. */
    boolean isCurrentPhoto() {
        MediaItem item = currentItem();
        return item != null && item.isGif;
    }

    /** The item shown full screen, alone, or nothing outside DETAIL. */
    List<MediaItem> getCurrentItemList() {
        MediaItem item = currentItem();
        List<MediaItem> list = new ArrayList<>();
        if (item != null) {
            list.add(item);
        }
        return list;
    }

    private synchronized List<String> foldersExcept(String path) {
        List<String> paths = new ArrayList<>();
        for (AlbumBucket folder : folders) {
            // A null path excludes nothing, since no folder path equals null.
            if (!folder.getPath().equals(path)) {
                paths.add(folder.getPath());
            }
        }
        return paths;
    }

    /** Folders to copy or move a selection into: all but the open one, or in FOLDER all but the selected ones. */
    synchronized List<String> getCurrentFolders() {
        List<String> paths = foldersExcept(currentFolder == null ? null : currentFolder.getPath());
        if (mode == ViewMode.FOLDER) {
            // Removed by path, through the List.remove(Object) overload.
            for (int position : selected) {
                paths.remove(folders.get(position).getPath());
            }
        }
        return paths;
    }

    /** Folders to copy or move the current item into: all but its own. */
    List<String> getParentFolders() {
        MediaItem item = currentItem();
        // Outside DETAIL there is no current item, so every folder is offered.
        return foldersExcept(item == null ? null : new File(item.path).getParent());
    }

    void saveLastPath(String path) {
        // Stored under the background image path key.
        prefs().edit().putString(prefKeys.getBackgroundImagePathKey(), path).commit();
    }

    boolean isShowingHelp() {
        return false;
    }

    void requestResize() {
        loadTransitions();
        requestRedraw();
    }

    void refreshDisplay(boolean reload, boolean redraw) {
        if (reload) {
            requestRefreshFolders();
        }
        if (redraw) {
            requestRedraw();
        }
    }

    void requestPause() {
        paused = true;
        // Play stops first, so scroll snaps to a whole tile before the state is saved.
        if (playing) {
            scrollToCurrent();
        }
        saveState();
        // Handled on the worker looper, after any load already queued there.
        pruneHandler.sendEmptyMessage(0);
    }

    void requestRefresh() {
        paused = false;
        requestRedraw();
    }

    /** Frees the thumbnails of tiles out of view, and writes the disk cache out. */
    synchronized void pruneCaches() {
        int at = current();
        // Walks a copy of the keys so tiles can be removed during the loop. At current 20, tiles
        // 12 to 28 stay and the others go.
        for (Integer position : new ArrayList<>(tiles.keySet())) {
            if (Math.abs(position - at) > 8) {
                TileInfo tile = tiles.remove(position);
                if (tile.texId >= 0) {
                    texturesToDelete.add(tile.texId);
                }
            }
        }
        if (diskCache != null) {
            diskCache.flush();
        }
    }

    // ---------------------------------------------------------------- selection

    synchronized int getTotalCount() {
        // FOLDER counts folders; every other mode counts the open folder's items.
        return mode == ViewMode.FOLDER ? folders.size() : items.size();
    }

    synchronized int getSelectedCount() {
        return selected.size();
    }

    /** Selected items; a selected folder counts with all its items. */
    synchronized List<MediaItem> getSelectedImages() {
        List<MediaItem> list = new ArrayList<>();
        for (int position : selected) {
            if (mode == ViewMode.FOLDER) {
                // A selected folder contributes its whole item map.
                for (Object item : folders.get(position).getItems().values()) {
                    list.add((MediaItem) item);
                }
            } else {
                list.add(items.get(position));
            }
        }
        return list;
    }

    synchronized boolean canExclude() {
        return mode == ViewMode.FOLDER && !selected.isEmpty();
    }

    synchronized boolean canShowDetails() {
        // True only in LIST or DETAIL with exactly one position selected.
        return mode != ViewMode.FOLDER && selected.size() == 1;
    }

    boolean isVideoSelected() {
        for (MediaItem item : getSelectedImages()) {
            if (item.isVideo) return true;
        }
        return false;
    }

    boolean isGifSelected() {
        for (MediaItem item : getSelectedImages()) {
            if (item.isGif) return true;
        }
        return false;
    }

    /** A file task is running. */
    synchronized boolean isLocked() {
        return batchDepth > 0;
    }

    /** Some selected file can't be written. */
    boolean isReadOnly() {
        for (MediaItem item : getSelectedImages()) {
            // File.canWrite is also false for a file that does not exist.
            if (!new File(item.path).canWrite()) return true;
        }
        return false;
    }

    synchronized void toggleSelection(int position) {
        // remove reports whether the position was there; if it wasn't, it is added, so one call
        // flips it.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        TileInfo tile = tiles.get(position);
        if (tile != null) {
            // A tile's visible flag is its selection mark and is kept in step here; tiles made
            // later read it from selected.
            tile.visible = selected.contains(position);
        }
        // Selection mode stays on even after the last position is deselected.
        updateSelection(true, true);
    }

    /** Selection mode on or off; notify tells the host, which starts, refreshes or ends the action mode. */
    void updateSelection(boolean selecting, boolean notify) {
        this.selecting = selecting;
        if (notify && host.getStateListener() != null) {
            host.getStateListener().onResult(selecting);
        }
        if (host.getSelectionListener() != null) {
            // Always receives the inverse of selecting, whether or not notify is set.
            host.getSelectionListener().onStateChanged(!selecting);
        }
        requestRedraw();
    }

    synchronized void clearSelection() {
        selected.clear();
        for (TileInfo tile : tiles.values()) {
            tile.visible = false;
        }
        requestRedraw();
    }

    void requestClearSelection() {
        clearSelection();
        // Keeps the current selection mode but notifies, so the action mode refreshes.
        updateSelection(selecting, true);
    }

    void requestSelectAll() {
        synchronized (this) {
            // Only tiles that exist now are marked here; tiles made later take their mark from
            // selected in tile().
            for (int i = 0; i < getTotalCount(); i++) {
                selected.add(i);
            }
            for (Map.Entry<Integer, TileInfo> tile : tiles.entrySet()) {
                tile.getValue().visible = true;
            }
        }
        updateSelection(selecting, true);
    }

    synchronized void beginBatch() {
        // Pairs with endBatch, with removeItems and updateItems called in between.
        batchDepth++;
    }

    /** Takes the items out of the folders and the open list. */
    synchronized void removeItems(List list) {
        index.removeItems(list);
        items.removeAll(list);
        // Walks a copy so emptied folders can be removed; item maps are keyed by path.
        for (AlbumBucket folder : new ArrayList<>(folders)) {
            for (Object item : list) {
                folder.getItems().remove(((MediaItem) item).path);
            }
            if (folder.getItems().isEmpty()) {
                folders.remove(folder);
            }
        }
        if (diskCache != null) {
            diskCache.removeAll(list);
        }
        // Positions shift after a removal, so the selection is dropped and the tiles are rebuilt.
        selected.clear();
        clearTiles();
    }

    synchronized void endBatch() {
        batchDepth--;
        // Only the outermost endBatch tidies up: an emptied folder returns to the folder view, and
        // scroll is clamped to what remains.
        if (batchDepth == 0) {
            if (mode != ViewMode.FOLDER && items.isEmpty()) {
                showFolders();
            }
            scroll = Math.min(scroll, Math.max(getTotalCount() - 1, 0));
            invalidateMenu();
            requestRedraw();
        }
    }

    /** The items' files changed (rotated): their thumbnails are made again. */
    synchronized void updateItems(List list) {
        if (diskCache != null) {
            // Dropping the cached thumbnails makes loadThumbnail read the changed files again.
            diskCache.removeAll(list);
        }
        clearTiles();
        requestRedraw();
    }

    /** The selected folders join the excluded ones; the preference change reloads the gallery. */
    void clearExcluded() {
        // A TreeSet copy, so a new set is written rather than the one SharedPreferences returned.
        Set<String> excluded = new TreeSet<>(prefs().getStringSet(prefKeys.getExcludeKey(), new TreeSet<>()));
        synchronized (this) {
            if (mode == ViewMode.FOLDER) {
                for (int position : selected) {
                    excluded.add(folders.get(position).getPath());
                }
            }
        }
        prefs().edit().putStringSet(prefKeys.getExcludeKey(), excluded).commit();
        clearSelection();
        // Selection mode ends and the host is told.
        updateSelection(false, true);
    }

    private void invalidateMenu() {
        if (host.getActivity() != null) {
            // Menu changes must run on the UI thread; without an activity, nothing is invalidated.
            host.getActivity().runOnUiThread(new InvalidateMenuRunnable(this));
        }
    }

    private void message(String text) {
        // Goes through messageHandler on the main looper, so any thread may call this.
        messageHandler.obtainMessage(MSG_MESSAGE, text).sendToTarget();
    }

    // ---------------------------------------------------------------- touch

    synchronized void handleSingleTap(MotionEvent event) {
        int position = pick(event.getX(), event.getY());
        // A tap serves selection first, then a running slideshow, and only then opens what it hit.
        if (selecting) {
            if (position >= 0) {
                toggleSelection(position);
            }
            return;
        }
        if (playing) {
            if (viewState.transitOnSelect) {
                scrollToCurrent();
            }
            return;
        }
        switch (mode) {
            case FOLDER:
                if (position >= 0) {
                    openFolder(folders.get(position));
                }
                break;
            case LIST:
                if (position >= 0) {
                    // In pick mode, a tapped item is returned as a one-item list instead of being
                    // opened.
                    if (host.isPickMode() && host.getResultListener() != null) {
                        ArrayList<MediaItem> chosen = new ArrayList<>();
                        chosen.add(items.get(position));
                        host.getResultListener().onResult(chosen);
                    } else {
                        openItem(position);
                    }
                }
                break;
            default:
                // In DETAIL the tap acts on the current item, wherever it lands.
                openCurrent();
        }
        requestRedraw();
    }

    /** A video plays, a GIF shows in the viewer, a photo toggles the controls. */
    private void openCurrent() {
        MediaItem item = currentItem();
        if (item == null) {
            return;
        }
        if (item.isVideo) {
            // Videos go to VPA with a file URI, or to any ACTION_VIEW handler with a URI from
            // MediaQuery.getItemUri and a read grant. NEW_TASK is needed whenever context is not
            // an activity.
            if (viewState.builtInPlayer) {
                VPA.launch(context, Uri.fromFile(new File(item.path)));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(MediaQuery.getItemUri(context, item), "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        } else if (item.isGif) {
            // A GIF opens in ImageViewerActivity from its file URI.
            Intent intent = new Intent(context, ImageViewerActivity.class).setData(Uri.fromFile(new File(item.path)));
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (host.getUiVisibilityController() != null) {
            // A photo toggles the UI. BooleanCallbackRunnable gets true only when showing with
            // autoHideBar on, and hiding also runs ActionCallbackRunnable.
            boolean show = !host.getUiVisibilityController().isVisible();
            host.getActivity().runOnUiThread(new BooleanCallbackRunnable(this, show && viewState.autoHideBar));
            if (!show) {
                host.getActivity().runOnUiThread(new ActionCallbackRunnable(this));
            }
        }
    }

    synchronized void handleLongPress(MotionEvent event) {
        int position = pick(event.getX(), event.getY());
        // A long press selects only outside DETAIL, outside play and outside pick mode.
        if (position >= 0 && !playing && !host.isPickMode() && mode != ViewMode.DETAIL) {
            toggleSelection(position);
        }
    }

    /** In DETAIL, zooms in; false otherwise, and the view then sets the zoom back to 1. */
    synchronized boolean handleDoubleTap(MotionEvent event) {
        if (playing && viewState.transitOnDoubleTap) {
            scrollToCurrent();
            return true;
        }
        // Zooms only from exactly 1 to 2; an image already zoomed returns false.
        if (mode == ViewMode.DETAIL && viewState.scale == 1) {
            viewState.scale = 2;
            requestRedraw();
            return true;
        }
        return false;
    }

    /** Absolute sets the zoom to the value; otherwise the value multiplies the zoom at the pinch's start. */
    synchronized void setZoom(boolean absolute, float value) {
        if (mode != ViewMode.DETAIL) {
            return;
        }
        // Relative values are clamped to 1..8: pinchStart 2 with value 1.5 gives 3, and with value
        // 5 gives 8. Absolute values are used as given.
        viewState.scale = absolute ? value : Math.max(1, Math.min(pinchStart * value, 8));
        requestRedraw();
    }

    /** The edge-swipe navigation: hidden by its setting, or during play by the in-play one. */
    synchronized ControlVisibility controlVisibility() {
        if (viewState.hideNavControl) {
            return ControlVisibility.HIDE;
        }
        // hideNavControl wins; the in-play setting applies only while playing.
        return playing && viewState.hideControls ? ControlVisibility.HIDE_TO_HIDE : ControlVisibility.SHOW;
    }

    synchronized void onScaleBegin() {
        scaling = true;
        pinchStart = viewState.scale;
    }

    void onScaleEnd() {
        scaling = false;
    }

    synchronized void onTouchUp() {
        if (!flinging && !playing) {
            // 100 ms after the finger lifts, a message goes to settleHandler on the worker looper,
            // unless a fling or play is still moving scroll.
            settleHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    synchronized void setScrollLocked(boolean locked) {
        scrollLocked = locked;
        if (!locked) {
            settleHandler.removeMessages(0);
        }
    }

    /** Scrolls unless scrolling is kept to the slideshow. */
    synchronized boolean canScroll() {
        // smoothScroll off disables scrolling entirely; scrollInSlideshow limits it to play.
        return viewState.smoothScroll && (playing || !viewState.scrollInSlideshow);
    }

    synchronized boolean isLayoutSettled() {
        return !scaling;
    }

    /** A finger takes over from the slideshow. */
    synchronized void switchToManual() {
        if (playing) {
            scrollToCurrent();
        }
    }

    synchronized boolean isAnimating() {
        return playing || flinging;
    }

    synchronized void beginFling() {
        flinging = true;
    }

    synchronized void endTouch() {
        flinging = false;
        settleHandler.sendEmptyMessageDelayed(0, 100);
    }

    /** Moves by the finger's horizontal travel, one view width a tile. */
    synchronized void applyScrollDelta() {
        // The same scrollInSlideshow rule as in canScroll.
        if (viewState.scrollInSlideshow && !playing) {
            return;
        }
        // A 1080-pixel view whose transform shows 3 columns has 360 pixels a tile, so y = 180
        // moves half a tile.
        float perTile = viewWidth / (float) Math.max(1, visibleColumns());
        float before = scroll;
        scroll = Math.max(0, Math.min(scroll + scrollState.y / perTile, Math.max(getTotalCount() - 1, 0)));
        // The first/last toast fires only when this call moved scroll onto an end.
        if (before != scroll && (scroll == 0 || scroll == getTotalCount() - 1) && viewState.showFirstLastToast) {
            message(context.getString(scroll == 0 ? R.string.first_image : R.string.last_image));
        }
    }

    private int visibleColumns() {
        BaseTransform transform = viewState.transform;
        // tileCount 4 and columns 2 give 2; a missing transform, or a quotient below 1, gives 1.
        return transform == null ? 1 : Math.max(1, transform.tileCount / Math.max(1, transform.columns));
    }

    /** Snaps to the nearest tile once the fingers are off. */
    synchronized void settleLayout() {
        // Snaps only while locked and while nothing else is moving scroll.
        if (scrollLocked && !flinging && !playing) {
            scroll = current();
            requestRedraw();
        }
    }

    /** Steps the current mode's transition by delta, when changing the style is on. */
    synchronized void handleAction(int delta) {
        // Does nothing unless the change-transition-style setting is on.
        if (!prefs().getBoolean(prefKeys.getChangeTransitionStyleKey(), false)) {
            return;
        }
        String[] offered = context.getResources().getStringArray(R.array.pref_draw_image_folder_transition_entryvalues);
        TransitionType now = currentTransition();
        int at = 0;
        for (int i = 0; i < offered.length; i++) {
            // A transition missing from the offered list counts as the first entry.
            if (offered[i].equals(now.name())) at = i;
        }
        // floorMod wraps in both directions: at 0 with delta -1 over n entries it gives n - 1.
        at = Math.floorMod(at + delta, offered.length);
        // Every offered value must be a TransitionType name, or valueOf throws.
        TransitionType next = TransitionType.valueOf(offered[at]);
        if (mode == ViewMode.FOLDER) viewState.folderTransition = next;
        else if (mode == ViewMode.LIST) viewState.listTransition = next;
        else viewState.detailTransition = next;
        attachTransform();
        if (viewState.flagVisible) {
            // The entries array runs parallel to the values, so the same index gives the label.
            message(context.getResources().getStringArray(R.array.pref_draw_image_folder_transition_entries)[at]);
        }
        requestRedraw();
    }

    // ---------------------------------------------------------------- slideshow

    synchronized void onPlay() {
        // Already playing, or nothing to show, makes this a no-op.
        if (playing || getTotalCount() == 0) {
            return;
        }
        playing = true;
        // Zero lets the first step move at once.
        haltUntil = 0;
        if (host.getEventListener() != null) {
            host.getEventListener().pause();
        }
        // Music plays only when the playlist option is on and sound isn't muted.
        if (viewState.defaultToPlaylist && !viewState.muted) {
            audioPlayer.setPlaylist(viewState.cacheTimer);
            audioPlayer.play();
        }
        if (viewState.hideControls && host.getActivity() != null) {
            host.getActivity().runOnUiThread(new ActionCallbackRunnable(this));
        }
        // Each step queues the next one, so removing MSG_PLAY_STEP in scrollToCurrent is what ends
        // the loop.
        playHandler.sendEmptyMessageDelayed(MSG_PLAY_STEP, PLAY_TICK);
    }

    /** One clock tick: moves on by the play speed, halting at each photo when asked to. */
    synchronized void playStep() {
        if (!playing) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now >= haltUntil) {
            int before = current();
            // sortMode 0.01 with scaleFactor 1 moves 0.01 tile per 16 ms tick, about one tile
            // every 1.6 s. Past the last tile, scroll wraps to 0.
            scroll += viewState.sortMode * viewState.scaleFactor;
            if (scroll > getTotalCount() - 1) {
                scroll = 0;
            }
            // current() rounds, so the tile changes halfway through a move. scroll then snaps to
            // it and holds for sortOffset × 100 ms; for example, 30 holds 3000 ms.
            if (current() != before && viewState.haltEachPhoto) {
                scroll = current();
                haltUntil = now + (long) (viewState.sortOffset * 100);
            }
            requestRedraw();
        }
        playHandler.sendEmptyMessageDelayed(MSG_PLAY_STEP, PLAY_TICK);
    }

    /** Stops the slideshow at the tile it shows. */
    synchronized void scrollToCurrent() {
        boolean was = playing;
        playing = false;
        playHandler.removeMessages(MSG_PLAY_STEP);
        audioPlayer.abandonFocus();
        // resume goes out only when a slideshow really ended, keeping it paired with onPlay's
        // pause.
        if (was && host.getEventListener() != null) {
            host.getEventListener().resume();
        }
        scroll = current();
        requestRedraw();
    }

    // ---------------------------------------------------------------- drawing

    void requestRedraw() {
        if (host.view != null) {
            // Before attachView there is no view, and the request is dropped.
            host.view.requestRender();
        }
    }

    private TransitionType currentTransition() {
        switch (mode) {
            case FOLDER: return viewState.folderTransition;
            case LIST: return viewState.listTransition;
            default: return viewState.detailTransition;
        }
    }

    private synchronized void attachTransform() {
        TransitionType type = currentTransition();
        // A missing transition attaches the none transform.
        viewState.transform = transformFor(type == null ? TransitionType.none : type);
        viewState.transform.attach(type == null ? TransitionType.none : type, viewState);
    }

    /** The transform each offered transition draws with; random picks one of the others. */
    static BaseTransform transformFor(TransitionType type) {
        switch (type) {
            case horizontal3: return new TileGrid3Transform();
            case horizontal4: return new TileGrid4Transform();
            case circle: return new CircleTransform();
            case cube: return new CubeRotateTransform();
            case slide_3d: return new SlideTileTransform();
            case card: return new FlipTileTransform();
            case zoom_inout: return new ZoomTransform();
            case parabola: return new PanTransform();
            case circle_spiral: return new SpiralTransform();
            case helix: return new SpinTransform();
            case vertical_slop: return new TwistTransform();
            case half_circle_front: return new SphereTransform();
            case wipe: return new ClipTransform();
            case random:
                List<TransitionType> drawn = new ArrayList<>();
                for (TransitionType other : TransitionType.values()) {
                    // random itself is skipped, so the recursion ends. Any type whose transform is
                    // an OffsetTransform is also left out, none among them.
                    if (other != TransitionType.random && !(transformFor(other) instanceof OffsetTransform)) {
                        drawn.add(other);
                    }
                }
                // Each call builds throwaway transforms for the check; Math.random picks an index
                // in [0, size).
                return transformFor(drawn.get((int) (Math.random() * drawn.size())));
            default: return new OffsetTransform();
        }
    }

    /** The tile of a position, made on first use; its thumbnail loads on the loader thread. */
    private synchronized TileInfo tile(int position) {
        TileInfo tile = tiles.get(position);
        if (tile == null) {
            tile = new TileInfo();
            tile.order = position;
            // Folder tiles show the folder's cover and never the overlay.
            tile.item = mode == ViewMode.FOLDER ? folders.get(position).cover : items.get(position);
            tile.visible = selected.contains(position);
            tile.overlayDisabled = mode == ViewMode.FOLDER;
            tiles.put(position, tile);
            // The thumbnail is requested once, when the tile is made; clearTiles cancels the
            // request if the tile is dropped first.
            loaderHandler.obtainMessage(MSG_THUMBNAIL, tile).sendToTarget();
        }
        return tile;
    }

    /** The visible tiles, placed by the current transform, in the order they are drawn. */
    synchronized List<DrawOrderItem> layoutTiles() {
        List<DrawOrderItem> list = new ArrayList<>();
        BaseTransform transform = viewState.transform;
        int count = getTotalCount();
        if (transform == null || count == 0) {
            return list;
        }
        // Per-folder state, looked up by the open folder's path, or by null in FOLDER.
        ImageState imageState = viewState.getAlbumState(currentFolder == null ? null : currentFolder.getPath());
        imageState.tileIndex = current();
        imageState.columns = count;
        // LIST at current 5 with 100 items lays out positions 0 to 17; DETAIL lays out at most
        // five.
        int reach = mode == ViewMode.DETAIL ? 2 : 12;
        for (int position = Math.max(0, current() - reach); position <= Math.min(count - 1, current() + reach); position++) {
            TransformState state = new TransformState();
            state.scaleY = 1;
            // The offset from scroll: position 5 at scroll 4.3 gives 0.7.
            float i = position - scroll;
            transform.transform(position, i, 0, state, imageState);
            // A transform that leaves scaleY at zero or below hides the tile.
            if (state.scaleY <= 0) {
                continue;
            }
            DrawOrderItem item = new DrawOrderItem(position, tile(position), i, 0, state.scale, 0);
            item.depthOffset = state.scale;
            item.currentState = state;
            list.add(item);
        }
        // Sorted by DrawOrderItem's ordering, which drawFrame and pick take as back to front.
        Collections.sort(list);
        return list;
    }

    /** The tile under a touch, by unprojecting each drawn tile's corners; the front one wins; -1 for none. */
    synchronized int pick(float x, float y) {
        // Converts the touch to normalized device coordinates: x from 0..viewWidth maps to -1..1
        // and y is flipped, so x 540 in a 1080 view gives 0.
        float[] touch = {2 * x / viewWidth - 1, 1 - 2 * y / viewHeight, 0};
        float[] viewProjection = textureRenderer != null ? textureRenderer.viewProjectionMatrix : null;
        // textureRenderer is null until onSurfaceCreated, so a touch before then hits nothing.
        if (viewProjection == null) {
            return -1;
        }
        // A fresh layout, whose positions lack the tile-size scale that drawFrame applies, so the
        // quad corners are scaled by width and height here.
        List<DrawOrderItem> drawn = layoutTiles();
        // Walks from the end, front tile first, so where tiles overlap the front one wins.
        for (int k = drawn.size() - 1; k >= 0; k--) {
            DrawOrderItem item = drawn.get(k);
            float[] mvp = new float[16];
            android.opengl.Matrix.multiplyMM(mvp, 0, viewProjection, 0, item.currentState.position.getValues(), 0);
            float[][] corners = new float[4][];
            float[][] quad = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
            for (int c = 0; c < 4; c++) {
                float[] out = new float[4];
                android.opengl.Matrix.multiplyMV(out, 0, mvp, 0, new float[] {quad[c][0] * item.textureInfo.width, quad[c][1] * item.textureInfo.height, 0, 1}, 0);
                // The perspective divide brings each corner into the same space as touch.
                corners[c] = HomogeneousUtils.perspectiveDivide(out);
            }
            if (inside(corners, touch)) {
                return item.index;
            }
        }
        return -1;
    }

    /** Inside a convex quad when the touch is on the same side of all four edges. */
    private static boolean inside(float[][] corners, float[] point) {
        int sign = 0;
        for (int c = 0; c < 4; c++) {
            float[] edge = VectorMath.subtract(corners[(c + 1) % 4], corners[c]);
            float[] normal = {-edge[1], edge[0], 0};
            float side = VectorMath.dot(normal, VectorMath.subtract(point, corners[c]));
            // A zero side (on an edge) is ignored; either winding works, since only agreement
            // between signs matters.
            int s = side > 0 ? 1 : side < 0 ? -1 : 0;
            if (s != 0) {
                if (sign != 0 && s != sign) return false;
                sign = s;
            }
        }
        return true;
    }

    private Bitmap decode(String path, int size) {
        // A missing or unreadable file gives null.
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            return BitmapDecoder.decode(in.getFD(), size, size, diskCache);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Thumbnail from the disk cache, or made from the file (a video's first frame), turned as its EXIF says. */
    void loadThumbnail(TileInfo tile) {
        if (tile.item == null) {
            return;
        }
        if (diskCache == null) {
            // The disk cache is made lazily, on the first thumbnail, on the thread that loads it.
            DiskCacheConfig config = new DiskCacheConfig(context, "thumbs");
            config.initOnCreate = true;
            diskCache = DiskCache.get(null, config);
        }
        String path = tile.item.path;
        Bitmap bitmap = diskCache != null ? diskCache.getBitmap(path) : null;
        if (bitmap == null) {
            // Videos take a MINI_KIND frame; images are decoded at 256.
            bitmap = tile.item.isVideo ? ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND) : decode(path, 256);
            if (bitmap != null && !tile.item.isVideo) {
                int degrees = com.telrenor.utils.ImageUtils.readOrientation(path);
                if (degrees != 0) {
                    android.graphics.Matrix turn = new android.graphics.Matrix();
                    turn.postRotate(degrees);
                    // Rotated by the EXIF angle before caching, so cached thumbnails come back
                    // upright.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true);
                }
            }
            if (bitmap != null && diskCache != null) {
                diskCache.put(path, bitmap);
            }
        }
        synchronized (this) {
            tile.bitmap = bitmap;
            // loaded is false when no bitmap could be made; dirty makes the next frame upload the
            // new one.
            tile.loaded = bitmap != null;
            tile.dirty = true;
        }
        requestRedraw();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface means a new GL context, so the icons get fresh textures.
        textureRenderer = new TextureRenderer(host);
        Bitmap media = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_play_36);
        Bitmap selection = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_selector);
        textureRenderer.mediaIcon.textureId = textureRenderer.uploadTexture(gl, -1, media);
        textureRenderer.mediaIcon.width = 0.25f;
        textureRenderer.mediaIcon.height = 0.25f;
        textureRenderer.selectionIcon.textureId = textureRenderer.uploadTexture(gl, -1, selection);
        textureRenderer.selectionIcon.width = 0.15f;
        textureRenderer.selectionIcon.height = 0.15f;
        synchronized (this) {
            for (TileInfo tile : tiles.values()) {
                // Old texture ids belonged to the lost context, so every tile and the background
                // upload again on the next frame.
                tile.texId = -1;
                tile.dirty = tile.bitmap != null;
            }
            if (background != null) {
                background.texId = -1;
                background.dirty = true;
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Clamped to 1, so the divisions by width and height stay finite.
        viewWidth = Math.max(width, 1);
        viewHeight = Math.max(height, 1);
        textureRenderer.aspectRatio = viewWidth / (float) viewHeight;
        viewState.compensation = textureRenderer.aspectRatio;
        textureRenderer.onSurfaceChanged(gl, viewWidth, viewHeight);
    }

    /** Uploads a tile's thumbnail when it changed, keeping the picture's size in fitWidth and fitHeight. */
    private int texture(GL10 gl, TileInfo tile) {
        if (tile.dirty && tile.bitmap != null) {
            // The tile's existing id is passed along; this runs only for a changed tile, and a
            // clean tile keeps its texture untouched.
            tile.texId = textureRenderer.uploadTexture(gl, tile.texId, tile.bitmap);
            tile.fitWidth = tile.bitmap.getWidth();
            tile.fitHeight = tile.bitmap.getHeight();
            tile.dirty = false;
        }
        return tile.texId;
    }

    /** Sizes the tile to its picture's proportions, as large as fits the z = 0 plane (x within ±aspectRatio, y within ±1). */
    private void fit(TileInfo tile) {
        if (tile.fitWidth > 0 && tile.fitHeight > 0) {
            // With aspect 1.78 and a 400×300 picture, scale = min(1.78/400, 1/300) = 1/300, giving
            // 1.33 × 1; a 300×400 picture gives 0.75 × 1.
            float scale = Math.min(textureRenderer.aspectRatio / tile.fitWidth, 1 / tile.fitHeight);
            tile.width = tile.fitWidth * scale;
            tile.height = tile.fitHeight * scale;
        }
    }

    /** Returns the drawn items, back to front. */
    synchronized List<DrawOrderItem> drawFrame(GL10 gl) {
        // Runs on the GL thread before drawing, freeing the ids that other threads queued.
        for (int texture : texturesToDelete) {
            textureRenderer.deleteTexture(gl, texture);
        }
        texturesToDelete.clear();
        textureRenderer.clearFrame(gl, clearColor);
        if (background != null) {
            // The background sits behind the tiles at z = -1, stretched to 1.25 times the view.
            com.telrenor.gallery.core.TransformMatrix fill = new com.telrenor.gallery.core.TransformMatrix()
                    .translate(0, 0, -1).scale(textureRenderer.aspectRatio * 1.25f, 1.25f, 1);
            textureRenderer.drawItem(gl, background, fill, texture(gl, background), 1);
        }
        if (viewState.transform != null) {
            // Advanced once per frame, before layout.
            viewState.transform.update();
        }
        List<DrawOrderItem> drawn = layoutTiles();
        for (DrawOrderItem item : drawn) {
            TileInfo tile = item.textureInfo;
            TransformState state = item.currentState;
            int texture = texture(gl, tile);
            fit(tile);
            // Sizes the unit quad to the tile's picture; pick applies this scale itself on its own
            // layout.
            state.position.scale(tile.width, tile.height, 1);
            // scaleY, capped at 1, is passed as the last argument.
            textureRenderer.drawItem(gl, tile, state.position, texture, Math.min(1, state.scaleY));
        }
        return drawn;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The returned list is not used here.
        drawFrame(gl);
    }
}
