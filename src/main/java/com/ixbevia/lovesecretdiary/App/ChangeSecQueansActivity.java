/*
 * Lets the user replace the security question and answer kept in the default shared preferences
 * under "seq_question" and "seq_answer". onCreate prefills both fields from those keys. The save
 * button writes them back and closes the screen only when both trimmed inputs are non-empty. Back
 * presses go to AllAdsKeyPlace.BackPressWithAlternate.
 */
package com.ixbevia.lovesecretdiary.App;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.CommonAds;
import com.ixbevia.lovesecretdiary.R;

public class ChangeSecQueansActivity extends Activity {
    EditText answerEdit;
    public SharedPreferences.Editor editor;
    EditText questionEdit;
    SharedPreferences prefs;
    Button saveButton;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_security_pwd);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        questionEdit = findViewById(R.id.et_que);
        answerEdit = findViewById(R.id.et_ans);
        saveButton = findViewById(R.id.save_btn);
        FrameLayout ad_layout = findViewById(R.id.ad_layout);
        ImageView ad_image = findViewById(R.id.ad_image);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAdd120(this, ad_layout);
        // These are the keys that FirstSetPwdActivity writes and ForgotPwdActivity compares
        // against; "a" is shown when no pair has been saved.
        questionEdit.setText(prefs.getString("seq_question", "a"));
        answerEdit.setText(prefs.getString("seq_answer", "a"));
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String question = questionEdit.getText().toString();
                String answer = answerEdit.getText().toString();
                // Whitespace-only input is rejected, e.g. "   " trims to length 0, yet the
                // untrimmed text is what gets stored, so surrounding spaces become part of the
                // saved value.
                if (question.trim().length() < 1) {
                    Toast.makeText(ChangeSecQueansActivity.this.getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
                } else if (answer.trim().length() < 1) {
                    Toast.makeText(ChangeSecQueansActivity.this.getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
                } else {
                    editor.putString("seq_question", question);
                    editor.putString("seq_answer", answer);
                    // commit() finishes writing before finish() closes the screen, so the next
                    // screen reading these keys sees the new pair.
                    editor.commit();
                    finish();
                }
            }
        });
    }
}
