/*
 * Collects the first security question and answer and saves them to the default shared preferences
 * under "seq_question" and "seq_answer". The save button rejects input that is empty after
 * trimming, commits both strings, reports RESULT_OK and closes. Ads are loaded in onCreate, and
 * back presses go to AllAdsKeyPlace.BackPressWithAlternate.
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

public class FirstSetPwdActivity extends Activity {
    EditText answerEdit;
    public SharedPreferences.Editor editor;
    EditText questionEdit;
    Button saveButton;
    /**
     * Container that CommonAds.NativeBannerAdd120 fills.
     */
    FrameLayout LL_MainAddArea1;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_first_set_pwd);
        questionEdit = findViewById(R.id.et_que);
        answerEdit = findViewById(R.id.et_ans);
        saveButton = findViewById(R.id.save_btn);
        LL_MainAddArea1 = findViewById(R.id.ad_layout);
        ImageView iv_error = findViewById(R.id.ad_image);
        AllAdsKeyPlace.LoadInterstitialAds(FirstSetPwdActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(FirstSetPwdActivity.this);
        CommonAds.NativeBannerAdd120(this, LL_MainAddArea1);
        // Only an editor is kept, so this screen never prefills the fields from the stored pair,
        // and any earlier pair is overwritten on save.
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String question = questionEdit.getText().toString();
                String answer = answerEdit.getText().toString();
                // Trimming only guards the check: "  " fails with length 0, while " a " passes and
                // is stored with its spaces, which ForgotPwdActivity must then match exactly.
                if (question.trim().length() < 1) {
                    Toast.makeText(FirstSetPwdActivity.this.getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
                } else if (answer.trim().length() < 1) {
                    Toast.makeText(FirstSetPwdActivity.this.getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
                } else {
                    // Both puts go through one commit, so the question and answer are written
                    // together.
                    editor.putString("seq_question", question);
                    editor.putString("seq_answer", answer);
                    editor.commit();
                    // RESULT_OK signals the caller that the question and answer were saved; backing
                    // out gives no such result.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
