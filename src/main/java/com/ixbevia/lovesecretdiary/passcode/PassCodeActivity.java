/*
 * Two steps work together: onCreate reads the mode and the first-run flag from the intent, sets
 * the prompt, and shows the forgot link only when unlocking; onPinEntered then handles every OK
 * tap. The fields action and currentVerified carry state from one tap to the next, so changing the
 * PIN takes two taps: the first checks the old PIN and the second saves the new one. Each tap
 * reads the stored Setting again, and saving writes it back in full.
 */
package com.ixbevia.lovesecretdiary.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbevia.lovesecretdiary.App.ForgotPwdActivity;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.R;

/**
 * PIN screen over Setting.passcode. The "action_pass_code" extra picks the mode: 1 unlocks and
 * opens MainActivity, 2 changes the PIN after the current one is entered, 3 sets a new PIN after
 * recovery and opens MainActivity; without it a new PIN is set. "isFromMain" marks the first-run
 * PIN, after which MainActivity stops asking for one.
 */
public class PassCodeActivity extends Activity {
    private static final int ACTION_UNLOCK = 1;
    private static final int ACTION_CHANGE = 2;
    private static final int ACTION_RECOVER = 3;
    /**
     * An intent with no mode extra leaves this at 0, which none of the three constants match, so
     * the screen sets a new PIN.
     */
    int action;
    boolean isFromMain;
    /**
     * When changing the PIN: false until the current PIN has been entered right.
     */
    boolean currentVerified;
    TextView titleText;
    EditText pinEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        action = getIntent().getIntExtra("action_pass_code", 0);
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        titleText = findViewById(R.id.tvPinTitle);
        pinEdit = findViewById(R.id.edtPin);
        TextView forgotText = findViewById(R.id.tvForgot);
        if (action == ACTION_UNLOCK) {
            titleText.setText(R.string.title_enter_pin);
            forgotText.setVisibility(View.VISIBLE);
            forgotText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(PassCodeActivity.this, ForgotPwdActivity.class));
                }
            });
        } else {
            // Every mode except change, including 0 and recovery, asks for a new PIN at once.
            titleText.setText(action == ACTION_CHANGE ? R.string.title_enter_current_pin : R.string.title_enter_new_pin);
        }
        findViewById(R.id.btnPinOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onPinEntered(pinEdit.getText().toString());
            }
        });
    }

    private void onPinEntered(String pin) {
        if (CommonUtils.isNullOrEmpty(pin)) {
            Toast.makeText(this, R.string.title_pin_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The field is cleared before the check, so after a wrong PIN the user starts typing from
        // an empty box.
        pinEdit.setText("");
        Setting setting = SettingConfigs.getInstance(this).getSetting();
        // This branch only checks a PIN. It is taken every time when unlocking, and when changing
        // only until the old PIN has matched. Example in change mode: a first tap with the right
        // PIN sets currentVerified and returns, and the second tap skips this branch and saves.
        if (action == ACTION_UNLOCK || (action == ACTION_CHANGE && !currentVerified)) {
            // When no passcode is stored, equals against null is false, so every entry is rejected
            // here.
            if (!pin.equals(setting.passcode)) {
                Toast.makeText(this, R.string.title_pin_wrong, Toast.LENGTH_SHORT).show();
            } else if (action == ACTION_UNLOCK) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                currentVerified = true;
                titleText.setText(R.string.title_enter_new_pin);
            }
            return;
        }
        // Only the PIN field changes; the rest of the freshly read setting is saved back as it
        // was.
        setting.passcode = pin;
        SettingConfigs.getInstance(this).saveSetting(setting);
        if (isFromMain) {
            // commit writes synchronously, so the flag is stored before the screen finishes.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isFirstTimepass", false).commit();
        }
        Toast.makeText(this, R.string.title_pin_saved, Toast.LENGTH_SHORT).show();
        // Only recovery goes on to the home screen; the other save modes just finish and return to
        // whatever screen opened this one.
        if (action == ACTION_RECOVER) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
