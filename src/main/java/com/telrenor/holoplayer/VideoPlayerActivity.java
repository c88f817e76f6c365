/*
 * Plays the video named by the launching intent's URI through HoloVideoView, with bars for
 * playback position, horizontal and vertical offset, and zoom. The listeners and runnables in this
 * package share the view, player, handler and controls through this activity's package-private
 * fields. onCreate resolves the file path, wires the bars and calls glView.setup. onResume builds
 * a new MediaPlayer and hands it to the view, and onPause releases it. A confirmed single tap
 * toggles playback and the controls card through TapGestureListener and PlayPauseRunnable.
 */
package com.telrenor.holoplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrenor.utils.ScreenUtils;

public class VideoPlayerActivity extends Activity {

    /**
     * Bar range that the factor-100 conversions in the offset and zoom listeners assume.
     */
    private final int maxProgress = 100;
    String videoPath;
    protected Resources resources;
    HoloVideoView glView = null;
    /**
     * Null before the first onResume and after each onPause.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Created with the activity on the main thread, so runnables posted to it touch views there.
     */
    Handler handler = new Handler();
    TextView currentTimeView;
    TextView durationView;
    SeekBar seekBar;
    CardView controlsCard;
    private GestureDetector gestureDetector;
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * Whole seconds become MM:SS, or HH:MM:SS once above 3600; sub-second parts are dropped.
     * Example: 125000 ms gives 02:05, and 3725000 ms gives 01:02:05.
     */
    final String formatTime(int millis) {
        int seconds = millis / 1000;
        StringBuilder sb = new StringBuilder();
        if (seconds > 3600) {
            int hours = seconds / 3600;
            int minutes = (seconds - hours * 3600) / 60;
            int secs = (seconds - hours * 3600) % 60;
            sb.append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", secs));
        } else {
            int minutes = seconds / 60;
            int secs = seconds % 60;
            sb.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", secs));
        }
        return sb.toString();
    }

    final void enterFullscreen() {
        // Below API 16 only the window fullscreen flag is used. From 16, system UI flags hide the
        // status and navigation bars, and IMMERSIVE_STICKY lets a swipe reveal them briefly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    final void exitFullscreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Keeps the LAYOUT_* flags of enterFullscreen and drops only the hiding ones, so
            // content does not shift when the bars reappear.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private boolean isGles2Supported() {
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0.
        return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies for the whole activity, not only while video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Uri videoUri = getIntent().getData();

        // Content URIs are resolved to a file path through the column named by data_column. Other
        // URIs use their path directly, and with no URI there is no path.
        if (videoUri != null && ContentResolver.SCHEME_CONTENT.equals(videoUri.getScheme())) {
            String[] projection = {getString(R.string.data_column)};
            Cursor cursor = getContentResolver().query(videoUri, projection, null, null, null);
            cursor.moveToFirst();
            videoPath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        } else if (videoUri != null) {
            videoPath = videoUri.getPath();
        }

        screenWidth = ScreenUtils.getWidth(this);
        screenHeight = ScreenUtils.getHeight(this);
        gestureDetector = new GestureDetector(this, new TapGestureListener(this));
        this.resources = getResources();
        setContentView(R.layout.activity_holo);
        glView = (HoloVideoView) findViewById(R.id.hv);
        controlsCard = (CardView) findViewById(R.id.hcv);
        currentTimeView = (TextView) findViewById(R.id.vpl);
        durationView = (TextView) findViewById(R.id.vpl2);
        seekBar = (SeekBar) findViewById(R.id.vps);
        seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));

        SeekBar horizontalSeek = (SeekBar) findViewById(R.id.hms);
        horizontalSeek.setMax(maxProgress);
        SeekBar verticalSeek = (SeekBar) findViewById(R.id.vms);
        horizontalSeek.setMax(maxProgress);
        SeekBar zoomSeek = (SeekBar) findViewById(R.id.vss);
        zoomSeek.setMax(maxProgress);

        // The zoom listener gets both offset bars so it can re-sync them after the limits change.
        zoomSeek.setOnSeekBarChangeListener(new ZoomSeekListener(this, horizontalSeek, verticalSeek));

        horizontalSeek.setOnSeekBarChangeListener(new HorizontalSeekListener(this));

        verticalSeek.setOnSeekBarChangeListener(new VerticalSeekListener(this));

        // setup runs last, after every bar has its listener; its callback later syncs the bars to
        // the view.
        glView.setup(this, screenWidth, screenHeight, isGles2Supported(), new HoloRendererCallback(this, horizontalSeek, verticalSeek, zoomSeek));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing and nulling lets onResume create a fresh player, since a released MediaPlayer
        // cannot be reused.
        if (mediaPlayer != null) {
            // Free up the Media Player for other apps to use.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        glView.onPause();
    }

    @Override
    protected void onResume() {
        // Each resume returns to fullscreen with the controls hidden, whatever state pause left.
        enterFullscreen();
        controlsCard.setVisibility(View.GONE);
        super.onResume();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setLooping(true);
        try {
            // Initialize media player.
            mediaPlayer.setDataSource(videoPath);
        } catch (Exception e) {
            // Ignored.
        }
        // The view receives the new player before its own onResume runs.
        glView.setMediaPlayer(mediaPlayer);
        glView.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events go to the gesture detector first; default handling runs only when it returns
        // false.
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

}
