/*
 * Hosts the home screen: it loads ads and routes four image buttons through the shared onClick. On
 * API 23 and higher it asks for external storage read and write permissions and closes if either
 * is refused. The start button opens MainActivity when CommonUtils reports the passcode setting
 * empty, otherwise PassCodeActivity with action_pass_code 1. Rate and share open store or sharing
 * intents, and back shows a non-cancelable exit dialog whose yes button calls finishAffinity.
 */
package com.ixbevia.lovesecretdiary.App;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.CommonAds;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.passcode.PassCodeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code sent by checkMultiplePermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQ_CODE_GALLERY_CAMERA = 124;
    public static Activity activity;
    FrameLayout LL_MainAddArea1;
    ImageView more_btn;
    ImageView rate_btn;
    ImageView share_btn;
    ImageView start_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // Static reference so other classes can reach this screen; onDestroy lets it go.
        activity = this;
        FrameLayout ad_layout = findViewById(R.id.ad_layout);
        ImageView ad_image = findViewById(R.id.ad_image);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeAdd(this, ad_layout);
        start_btn = findViewById(R.id.start_btn);
        share_btn = findViewById(R.id.share_btn);
        more_btn = findViewById(R.id.more_btn);
        rate_btn = findViewById(R.id.rate_btn);
        start_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        rate_btn.setOnClickListener(this);
        // Runtime permission prompts exist from API 23; below it, permissions are granted at
        // install and the check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            checkMultiplePermissions();
        }
    }

    /**
     * Adds the permission when it is not granted. Returns false only
     * when it is missing and no rationale should be shown.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        // A missing permission is added to the list whatever the rationale check says; only the
        // return value depends on it. Below API 23 nothing is added and true is returned.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            // An empty list means both are already granted, so no prompt appears; otherwise one
            // combined request asks for just the missing ones.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQ_CODE_GALLERY_CAMERA);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // StartActivity that set it is not cleared.
        if (activity == this) activity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 closes this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_btn:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                return;
            case R.id.rate_btn:
                try {
                    // Opens the store listing through a market: link; any exception, such as no
                    // app handling that scheme, is caught and the click does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixbevia.lovesecretdiary")));
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.share_btn:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Secret Diary");
                    // The shared message carries a store link built from the package name.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                            + "https://play.google.com/store/apps/details?id=" + "com.ixbevia.lovesecretdiary" + "\n\n");
                    // The chooser lets the user pick the target app for the text.
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            case R.id.start_btn:
                if (CommonUtils.isNullOrEmpty(CommonUtils.valueOrDefault(SettingConfigs.getInstance(this).getSetting().passcode, ""))) {
                    startActivity(new Intent(this, MainActivity.class));
                    return;
                } else {
                    // Action code 1 goes to PassCodeActivity, as ForgotPwdActivity sends 3.
                    // CLEAR_TOP closes activities above an existing instance in the task and
                    // brings it forward. EXCLUDE_FROM_RECENTS keeps the new task off the recents
                    // list.
                    startActivity(new Intent(this, PassCodeActivity.class).putExtra("action_pass_code", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                    return;
                }
            default:
                return;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_GALLERY_CAMERA:
                Map<String, Integer> perms = new HashMap<>();
                // Both entries start as granted, so a permission missing from the result arrays
                // counts as granted.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // The two arrays are parallel, so each permission's slot in grantResults
                // overwrites its default.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Either storage permission refused ends this screen, e.g. read granted and write
                // denied leaves write at PERMISSION_DENIED and triggers the toast and finish.
                if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= 23) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                return;
            // For code 1001, a granted first result ends here; otherwise read storage is asked for
            // again under the same code, so each refusal returns to this case while the permission
            // stays denied.
            case 1001:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                    return;
                }
                return;
            default:
                // Unknown request codes fall through to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(StartActivity.this, R.style.fulldialog);
        dialog.setContentView(R.layout.exit);
        // Non-cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        FrameLayout ad_layout = dialog.findViewById(R.id.ad_layout);
        ImageView ad_image = dialog.findViewById(R.id.ad_image);
        // The dialog's own ad container is filled, separately from the one on the main layout.
        CommonAds.NativeAdd(this, ad_layout);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, leaving the app rather than returning to an earlier screen.
                finishAffinity();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
