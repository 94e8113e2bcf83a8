/*
 * Plays one video in a full-screen PlayerWebView, taking the video id, quality and start position
 * from the intent extras "VIDEO_ID", "VIDEO_QUALITY" and "POSITION". Player events drive the rest:
 * the first "play" event seeks to the saved position, and "fullscreen_toggle_requested" flips the
 * fullscreen flag and locks the orientation to landscape or portrait. The close image and the back
 * button both finish the activity, and pausing stops loading and pauses the player.
 */
package elnevik.com.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dailymotion.android.player.sdk.PlayerWebView;

import java.util.HashMap;

import elnevik.com.R;

public class VideoActivity extends AppCompatActivity {
    private PlayerWebView playerView;
    /**
     * Stays true until the first play event, so the seek to positionSeconds happens once and later
     * plays continue from the current point.
     */
    private boolean autoPlayPending = true;
    private boolean fullscreen = false;
    private double positionSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        // Below Jelly Bean a window flag hides the status bar; newer versions use the decor view's
        // system UI flag instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // The extra is read as milliseconds and converted to seconds for seek; for example, 90500
        // becomes 90.5, and a missing extra gives 0.
        positionSeconds = (getIntent().getLongExtra("POSITION",0)) * 0.001;
        playerView = findViewById(R.id.videoViewFullScreen);
        playerView.setQuality(getIntent().getStringExtra("VIDEO_QUALITY"));
        playerView.setEventListener(new PlayerWebView.EventListener() {
            @Override
            public void onEvent(String eventName, HashMap<String, String> parameters) {
                switch (eventName) {
                    case "fullscreen_toggle_requested":
                        toggleFullscreen();
                        break;
                    case "play":
                        // seek to the saved position on the first play only
                        if (autoPlayPending) {
                            autoPlayPending = false;
                            playerView.seek(positionSeconds);

                        }
                        break;
                }
            }
        });
        // The event listener is attached before load, so events from this load reach it.
        playerView.load(getIntent().getStringExtra("VIDEO_ID"));
        // Starts non-fullscreen, matching the initial false value of the fullscreen field.
        playerView.setFullscreenButton(false);
        ImageView img_close=findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void toggleFullscreen() {
        // The flag flips first, so the orientation below follows the new state; from false it
        // becomes true and locks to sensor landscape.
        setFullscreen(!fullscreen);

        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void setFullscreen(boolean enabled) {
        fullscreen = enabled;
        playerView.setFullscreenButton(fullscreen);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Null-checked because the field is assigned only in onCreate.
        if (playerView != null) {
            playerView.stopLoading();
            playerView.pause();
        }
        super.onPause();
    }
}
