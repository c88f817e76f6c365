/*
 * Plays a MediaPlayer's video as an OpenGL texture. setup builds a GlScene and its renderer and
 * starts a render thread that draws only on request. onSurfaceCreated then makes the scene's
 * SurfaceTexture, and the player gets a Surface over it whether setMediaPlayer came before or
 * after. Each decoded frame calls onFrameAvailable, which requests a render. onDrawFrame then
 * latches the frame, lays the scene out from settings and the screen size, and draws.
 */
package com.telrenor.holoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the video through a GlScene: the player renders into the scene's SurfaceTexture and the
 * renderer draws it once a frame.
 */
public class HoloVideoView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** Offsets, their limits and the zoom, each from the seek bars. */
    public static class Settings {
        public float horizontalOffset;
        public float horizontalLimit = 0.2f;
        public float verticalOffset;
        public float verticalLimit = 0.2f;
        public float zoom;

        /**
         * A bar shows offset * limit * 100, so an offset reaches at most 1 / limit. A quad's outer
         * edge lies 3 + offset half sides from the centre and a half side is the shorter screen
         * side times (1 + zoom) / 16, so the room on screen is (5 - 3 zoom) / (1 + zoom): the limit
         * grows from 0.2 at zoom 0 to 1 at zoom 1, and the offsets are brought inside the new room.
         */
        public void updateLimits() {
            // Example: zoom 0.5 gives 1.5 / 3.5, about 0.43, so an offset may then reach about
            // 2.33.
            horizontalLimit = (1 + zoom) / (5 - 3 * zoom);
            verticalLimit = horizontalLimit;
            horizontalOffset = Math.min(horizontalOffset, 1 / horizontalLimit);
            verticalOffset = Math.min(verticalOffset, 1 / verticalLimit);
        }
    }

    public final Settings settings = new Settings();
    public GlScene scene;
    /**
     * Read anew every frame, so a renderer swapped in after setup draws from the next frame on.
     */
    public BaseRenderer renderer;
    MediaPlayer mediaPlayer;
    HoloViewListener listener;
    int screenWidth;
    int screenHeight;

    public HoloVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the scene and its renderer; the renderer's frames come from setRenderer. */
    public void setup(Activity activity, int width, int height, boolean gles2, HoloViewListener listener) {
        this.screenWidth = width;
        this.screenHeight = height;
        this.listener = listener;
        scene = new GlScene();
        renderer = createRenderer(scene);
        // The client version must be set before setRenderer, which starts the render thread.
        if (gles2) {
            setEGLContextClientVersion(2);
        }
        setRenderer(this);
        // Called after setRenderer as GLSurfaceView requires; frames are then drawn only when
        // onFrameAvailable asks for one.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    protected BaseRenderer createRenderer(GlScene scene) {
        return new QuadRenderer(scene);
    }

    /** Hands the player the scene's surface once there is one, and prepares it. */
    public void setMediaPlayer(MediaPlayer player) {
        mediaPlayer = player;
        if (scene != null && scene.surfaceTexture != null) {
            attachPlayer();
        }
    }

    void attachPlayer() {
        Surface surface = new Surface(scene.surfaceTexture);
        mediaPlayer.setSurface(surface);
        surface.release();
        // Set before prepareAsync so the prepared callback, which reports ready to listener, can't
        // be missed.
        mediaPlayer.setOnPreparedListener(new PlayerReadyListener(listener));
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // A player without a data source can't be prepared; it shows nothing.
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the render thread with the context current; it must leave scene.surfaceTexture
        // set, as the next line uses it.
        scene.create();
        scene.surfaceTexture.setOnFrameAvailableListener(this);
        if (mediaPlayer != null) {
            // Attaching is moved off the render thread onto the view's own thread through
            // AttachPlayerRunnable.
            post(new AttachPlayerRunnable(this));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest frame into the texture; this needs the GL context, so only the render
        // thread may call it.
        scene.surfaceTexture.updateTexImage();
        scene.surfaceTexture.getTransformMatrix(scene.textureMatrix);
        scene.layout(settings, screenWidth, screenHeight);
        renderer.draw();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }
}
