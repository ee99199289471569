/*
 * Shows a one-time intro screen and forwards to SplashActivity, going straight there on later
 * launches once AppPre's flag holds "TRUE".
 */
package com.ixbevia.lovesecretdiary.App;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.lovesecretdiary.R;

public class IntroActivity extends AppCompatActivity {
    AppPre appPrefs;
    int Counter = 0;
    ImageView first;
    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        first = findViewById(R.id.first);
        next = findViewById(R.id.next);

        appPrefs = new AppPre(this);
        // The flag defaults to an empty string, which fails this case-insensitive check, so a
        // fresh install sees the intro.
        if (appPrefs.getisFirstTime().equalsIgnoreCase("TRUE")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        first.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                IntroActivity.this.startActivity(new Intent(IntroActivity.this, SplashActivity.class));
                IntroActivity.this.finish();
                IntroActivity.this.Counter = 0;
                // The flag is set only from this click; leaving the intro any other way shows it
                // again on the next launch.
                IntroActivity.this.appPrefs.setisFirstTime("TRUE");
            }
        });

    }
}
