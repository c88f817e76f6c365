/*
 * OpenGL surface view that hosts the gallery renderer and turns touch input into scrolling,
 * flinging and zooming. init must run before anything else: it builds the detectors, scroller,
 * fling controller, worker thread and renderer, and it sets the GL version and render mode. Touch
 * events go to the back handler first, then to the scale, gesture and action handlers. A fling
 * runs as a loop on the worker thread that advances the OverScroller through ScrollFlingController
 * and pushes each step's delta to the renderer through updateScroll.
 */
package com.telrenor.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import com.telrenor.gallery.core.LogDatabase;
import com.telrenor.resources.StringIds;

public class GalleryView extends GLSurfaceView {

    private String galleryViewName;

    GalleryHost host;
    private Context context;
    NavigationGestureHandler backHandler;
    private ActionGestureHandler touchHandler;
    GalleryRenderer renderer;
    Handler uiHandler;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    LogDatabase logDatabase;
    private HandlerThread handlerThread;
    private Handler workerHandler;
    /**
     * Fling physics; stop, onBackPressed and the tap and scroll callbacks cancel it with
     * forceFinished.
     */
    OverScroller scroller;
    /**
     * MessageCallback holds this for the whole of a fling loop.
     */
    Object lock;
    FlingController flingController;
    /**
     * Distance already applied in the current fling; ScrollFlingController resets it for each
     * fling and subtracts it to get per-step deltas.
     */
    float totalScrollX = 0.0f;
    float totalScrollY = 0.0f;
    /**
     * Latest step offsets, written by onScroll or the fling loop and read by updateScroll.
     */
    float scrollDeltaX;
    float scrollDeltaY;
    ScrollFlingController scrollController = new ScrollFlingController(this);
    /**
     * Keeps the worker's fling loop running; only ScrollFlingController.updateFling clears it,
     * once the scroller finishes.
     */
    boolean animating = false;
    /**
     * When true the fling loop sleeps 5 ms per step; startFling clears it if the renderer is
     * already animating.
     */
    private boolean needsSleep = true;
    public boolean scaleInProgress;

    public GalleryView(Context context) {
        super(context);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void startFling(int velocityX, int velocityY) {
        needsSleep = !renderer.isAnimating();
        renderer.beginFling();
        flingController.fling(velocityX, velocityY);
        animating = true;
        // Message 10 starts the fling loop on the worker thread through MessageCallback.
        workerHandler.sendEmptyMessage(10);
    }

    void zoomBy(boolean absolute, float factor) {
        renderer.setZoom(absolute, factor);
    }

    final boolean handleAnimationMessage(Message message) {
        switch (message.what) {
            case 10:
                // Removing queued 10s stops a duplicate start message from running a second loop
                // after this one ends.
                workerHandler.removeMessages(10);
                // Holds the worker thread and view.lock until updateFling sets animating to false.
                while (animating) {
                    flingController.updateFling();
                    if (needsSleep) {
                        try {
                            // A 5 ms pause limits the loop to roughly 200 steps per second.
                            Thread.sleep(5L);
                        } catch (InterruptedException e) {
                            // Ignore
                        }
                    }
                }
                return true;
        }
        return false;
    }

    final void updateScroll() {
        // The renderer's scrollState carries the x delta in y and the y delta in z.
        renderer.scrollState.y = scrollDeltaX;
        renderer.scrollState.z = scrollDeltaY;
        // The delta is applied first, then the surface is marked dirty, because the view draws
        // only on request.
        renderer.applyScrollDelta();
        renderer.requestRedraw();
    }

    public void requestRedraw() {
        renderer.requestRedraw();
    }

    public void init(GalleryHost host, ViewSettings viewSettings, int zoomLevel, String sort) {
        galleryViewName = host.getContext().getString(StringIds.GalleryView);
        this.host = host;
        this.context = host.getContext();
        this.uiHandler = new Handler();
        this.gestureDetector = new GestureDetector(context, new GalleryGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new GalleryScaleListener(this));
        this.touchHandler = new ZoomGestureHandler(this, context, host);
        this.scroller = new OverScroller(context);
        this.flingController = scrollController;
        this.lock = new Object();
        this.backHandler = new ViewBackHandler(this, host);
        this.logDatabase = LogDatabase.getInstance(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getDeviceConfigurationInfo();
        // A dedicated thread keeps the fling loop off the UI thread.
        handlerThread = new HandlerThread(context.getString(StringIds.VyomGallery_Gallery_view_drawer));
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper(), new MessageCallback(this, host));
        // GLES 3 is preferred, then 2; with neither, GLSurfaceView's default client version stays.
        if (host.supportsGles3()) {
            setEGLContextClientVersion(3);
        } else if (host.supportsGles2()) {
            setEGLContextClientVersion(2);
        }

        host.attachView(this);

        // The renderer receives the same worker handler, so its messages run on the thread that
        // runs the fling loop.
        renderer = new GalleryRenderer(host, workerHandler, viewSettings, false, false, zoomLevel, sort);
        // 8-bit red, green, blue and alpha, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void play() {
        renderer.onPlay();
    }

    public void stop() {
        scroller.forceFinished(true);
        renderer.scrollToCurrent();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Also advances the fling from the UI thread on each computeScroll.
        flingController.updateFling();
    }

    public GalleryRenderer getRenderer() {
        return renderer;
    }

    public boolean onBackPressed() {
        scroller.forceFinished(true);
        return renderer.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderer.requestPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.requestRefresh();
    }

    /** The view leaves its window with its activity; its worker thread and the renderer's end. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // quitSafely lets already-queued messages run before each looper stops.
        handlerThread.quitSafely();
        renderer.workerHandler.getLooper().quitSafely();
        renderer.loaderHandler.getLooper().quitSafely();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean retVal = true;
        try {
            final int action = android.support.v4.view.MotionEventCompat.getActionMasked(event);
            switch (action) {
                // On finger up the renderer is told and scrolling relocks before the detectors
                // run, so a fling detected on this same event unlocks it again.
                case MotionEvent.ACTION_UP:
                    renderer.onTouchUp();
                    renderer.setScrollLocked(true);
                    break;
            }
            // A back gesture that is consumed ends handling; otherwise all three handlers see the
            // event, and the base view gets it only if none handled it.
            if (!backHandler.handleTouch(event)) {
                boolean scaleHandled = scaleDetector.onTouchEvent(event);
                boolean gestureHandled = gestureDetector.onTouchEvent(event);
                boolean touchHandled = touchHandler.handleTouch(event);

                if (!(touchHandled || gestureHandled || scaleHandled)) {
                    if (!super.onTouchEvent(event)) retVal = false;
                }
            }
        } catch (Throwable e) {

        }

        return retVal;
    }

}
