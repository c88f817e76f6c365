/*
 * Full-screen activity that plays and loops the video uri from its intent in a VideoView with a
 * back-key media controller. launchVideo builds that intent; onCreate sets the window flags and
 * layout and then the player, and the pause, resume and destroy callbacks suspend, resume and stop
 * the view.
 */
package com.telrenor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telrenor.res.Ids;
import com.telrenor.res.Layouts;

/**
 * Reusable full-screen video player activity that loops the video given in the intent data.
 */
public class VideoPlayerActivity extends Activity {
  private VideoView videoView;
  Handler handler = new Handler();

  protected static void launchVideo(Context context, Uri path, Class videoClass) {
    Intent intent = new Intent();
    intent.setClass(context, videoClass);
    intent.setDataAndType(path, "video/*");
    // NEW_TASK is needed when the context passed in is not an activity, such as an application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Sets up play back.
   */
  public void setupPlayer() {
    videoView = (VideoView) findViewById(Ids.video_player_view);

    MediaController mediaController = new BackKeyMediaController(this, this);

    DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    int height = displaymetrics.heightPixels;
    int width = displaymetrics.widthPixels;

    // The view's minimum size is the default display's size in pixels.
    videoView.setMinimumWidth(width);
    videoView.setMinimumHeight(height);

    mediaController.setAnchorView(videoView);
    videoView.setMediaController(mediaController);

    videoView.setOnPreparedListener(new LoopingPreparedListener(this));

    Uri videoUri = getIntent().getData();
    videoView.setVideoURI(videoUri);
    // VideoView holds this start until the media is prepared.
    videoView.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Hiding title and status bar
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    super.onCreate(savedInstanceState);
    // The title feature must be requested before setContentView, which is why the window setup
    // comes first.
    setContentView(Layouts.activity_video);
    setupPlayer();
  }

  @Override
  protected void onDestroy() {
    videoView.stopPlayback();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    // suspend releases the view's media resources while paused; resume in onResume reopens them.
    videoView.suspend();
    super.onPause();
  }

  @Override
  protected void onResume() {
    videoView.resume();
    super.onResume();
  }
}
