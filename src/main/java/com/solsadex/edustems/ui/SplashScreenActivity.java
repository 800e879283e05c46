/*
 * Plays the bundled intro video and moves to the login screen when it ends, when the user touches
 * the screen, or at once if setting up playback throws.
 */
package com.solsadex.edustems.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.solsadex.edustems.R;

public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {

            VideoView videoview = findViewById(R.id.videoview);

            // Points at the raw intro resource of this package by its numeric resource id.
            Uri uri = Uri.parse("android.resource://"
                            + this.getPackageName() + "/" + R.raw.intro);
            videoview.setVideoURI(uri);
            videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    jump();
                }
            });
            // Puts the video surface above the window, so it is drawn over the rest of the layout.
            videoview.setZOrderOnTop(true);
            videoview.start();

        } catch (Exception ex) {
            jump();
        }
    }
	
	/*
	 * onTouchEvent () Method is called on every touch.
	 * jump () Screen will jump
	 */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, each move included, calls jump; the isFinishing check lets only the
        // first one start the login screen.
        jump();
        return true;
    }

    /**
     * jump () Screen will jump
     */
    private void jump() {
        // skip if the screen has already jumped
        if (isFinishing())
            return;
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
