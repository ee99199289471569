package com.ixbevia.lovesecretdiary.App;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.lovesecretdiary.R;

/**
 * Shows the app name for a moment, then opens the home screen and closes itself.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Milliseconds before StartActivity opens.
     */
    private static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A Handler made in onCreate posts to the main looper, so the start runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                // Finishing removes the splash from the back stack, so Back never returns to it.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
