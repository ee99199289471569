/*
 * Hosts the exit view inside LL_NativeAds and closes the app when its skip button is tapped.
 */
package com.ixbevia.lovesecretdiary.Exit;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.lovesecretdiary.R;

public class ExitTestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);
        LinearLayout LL_NativeAds = findViewById(R.id.LL_NativeAds);
        ExitDesignView exitDesignView = new ExitDesignView();

        LL_NativeAds.addView(exitDesignView.SkipDesignInit(this));

        exitDesignView.setOnSkipClickListener(new ExitDesignView.OnSkipListener() {
            @Override
            public void onClick() {
                // finishAffinity finishes this activity and those beneath it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
    }


}
