/*
 * Lets a user who forgot the passcode prove knowledge of the stored security question and answer,
 * then opens PassCodeActivity with action_pass_code 3. The single button drives a two-step flow.
 * questionVerified is false while the question is being checked. It becomes true once the question
 * matches "seq_question", which also reveals the answer field. From then on each click checks only
 * the answer against "seq_answer", and back simply finishes.
 */
package com.ixbevia.lovesecretdiary.App;

import android.app.Activity;
import android.content.Intent;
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
import com.ixbevia.lovesecretdiary.passcode.PassCodeActivity;

public class ForgotPwdActivity extends Activity {
    EditText answerEdit;
    EditText questionEdit;
    boolean questionVerified;
    SharedPreferences prefs;
    Button save_btn;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_forgot_pwd);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        questionEdit = findViewById(R.id.et_que);
        answerEdit = findViewById(R.id.et_ans);
        save_btn = findViewById(R.id.save_btn);
        FrameLayout ad_layout = findViewById(R.id.ad_layout);
        ImageView ad_image = findViewById(R.id.ad_image);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAdd120(this, ad_layout);
        // Every new instance restarts at the question step; the flag is not saved across
        // recreation.
        questionVerified = false;
        save_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String question = questionEdit.getText().toString();
                String answer = answerEdit.getText().toString();
                // Comparisons below use exact equals on untrimmed text, so with a stored question
                // "pet", typing "Pet" or "pet " fails while "pet" passes.
                if (!questionVerified && question.trim().length() < 1) {
                    Toast.makeText(ForgotPwdActivity.this.getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
                } else if (!questionVerified && prefs.getString("seq_question", "a").equals(question)) {
                    answerEdit.setVisibility(View.VISIBLE);
                    questionVerified = true;
                } else if (questionVerified || prefs.getString("seq_question", "a").equals(question)) {
                    if (!questionVerified || answer.trim().length() >= 1) {
                        // With the flag set, an answer equal to the stored one opens the passcode
                        // screen and finishes, while a different one shows the correct-answer
                        // toast.
                        if (!questionVerified || !prefs.getString("seq_answer", "a").equals(answer)) {
                            if (questionVerified && !prefs.getString("seq_answer", "a").equals(answer)) {
                                Toast.makeText(ForgotPwdActivity.this.getApplicationContext(), "Please Enter Correct Answer", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            startActivity(new Intent(ForgotPwdActivity.this, PassCodeActivity.class).putExtra("action_pass_code", 3));
                            finish();
                        }
                    } else {
                        Toast.makeText(ForgotPwdActivity.this.getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A wrong question hides the answer field again, leaving the user at the
                    // question step.
                    answerEdit.setVisibility(View.GONE);
                    Toast.makeText(ForgotPwdActivity.this.getApplicationContext(), "Please Enter Correct Question", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
