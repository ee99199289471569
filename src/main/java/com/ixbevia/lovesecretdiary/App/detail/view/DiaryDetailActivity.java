/*
 * Shows one day's diary screen, identified by a "date" long extra read in onCreate. onCreate
 * inflates the layout, keeps the screen on, titles the action bar with the weekday and dd/MM/yyyy
 * form of that date, loads the saved wallpaper behind it and applies the saved font through a
 * posted runnable. As host of DiarySlidePageFragment it receives item taps, which open
 * AddDiaryActivity for that diary's id, and long presses, which offer deletion and then post a
 * sticky EventReload. The menu adds a diary for the same date, shares a screenshot of the main
 * view, or closes the screen.
 */
package com.ixbevia.lovesecretdiary.App.detail.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventReload;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.ToastUtil;
import com.ixbevia.lovesecretdiary.App.common.utils.bitmap.BitmapUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.dialog.DialogDeleteDiary;
import com.ixbevia.lovesecretdiary.App.detail.view_v2.DiarySlidePageFragment;
import com.ixbevia.lovesecretdiary.App.home.presenter.DiaryPresenterImp;
import com.ixbevia.lovesecretdiary.App.home.view.DiaryFragment;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;
import com.jetradarmobile.snowfall.SnowfallView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class DiaryDetailActivity extends AppCompatActivity implements DiaryFragment.OnListFragmentInteractionListener, DiarySlidePageFragment.OnFragmentInteractionListener {


    /**
     * Extra key under which a tapped diary's id is handed to AddDiaryActivity.
     */
    public static final String ATTR_ID = "id";


    /**
     * Tapping this view starts AddDiaryActivity for this screen's date.
     */
    TextView emptyDiaryView;

    /**
     * Date value copied from the "date" extra in onCreate; it stays -1 only if the intent is null
     * and becomes 0 when the extra is missing. Both the title and the add action use it.
     */
    private long date_second = -1;
    SnowfallView snowfallView;
    ImageView ivBackground;
    private DiaryPresenterImp presenterImp;


    /**
     * Calls setFont from a Handler post, so the font is applied in a later main-loop message after
     * onCreate has returned, not while onCreate is still running.
     */
    class MyRunnable implements Runnable {
        public MyRunnable() {
        }

        @Override
        public void run() {
            setFont();
        }
    }


    /**
     * A wallpaper_name containing "storage" is treated as a file path and loaded with Glide,
     * centre-cropped, with a 30% size thumbnail shown first. Any other name is loaded with Picasso
     * from the app's assets wallpaper folder and fitted to the view.
     */
    private void setWall() {
        if (SettingConfigs.getInstance(this).getSetting().wallpaper_name.contains("storage")) {
            Glide
                    .with(DiaryDetailActivity.this)
                    .load(UriUtil.generatorUri(SettingConfigs.getInstance(this).getSetting().wallpaper_name, "file"))
                    .centerCrop()
                    .thumbnail(0.3f)

                    .into(ivBackground);
        } else {
            Picasso.get().load("file:///android_asset/wallpaper/" + SettingConfigs.getInstance(this).getSetting().wallpaper_name)
                    .fit().into(ivBackground);
        }
    }

    @Override
    public void onClickDiaryItem(Diary diary) {
        // Editing goes through AddDiaryActivity, keyed by the diary id under ATTR_ID.
        startActivity(new Intent(this, AddDiaryActivity.class).putExtra(ATTR_ID, diary.id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_diary_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivBackground = findViewById(R.id.ivBG);
        emptyDiaryView = findViewById(R.id.tvDiaryEmpty);

        snowfallView = findViewById(R.id.viewSnowFall);
        emptyDiaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the "date" extra straight from the intent, defaulting to 0, so an empty
                // day opens the editor for that same date.
                startActivity(new Intent(DiaryDetailActivity.this, AddDiaryActivity.class).putExtra("date", getIntent().getLongExtra("date", 0)));
            }
        });
        // Only queues the font step, so it runs after this method and the rest of the current
        // message finish.
        new Handler().post(new MyRunnable());
        // ivBackground has to be looked up first, because setWall loads the wallpaper into it.
        setWall();
        if (getIntent() != null) {
            // A missing extra falls back to 0, which is then used as the date for the title and
            // the add action.
            date_second = getIntent().getLongExtra("date", 0);
        }

        // The same millisecond value is formatted twice as dd/MM/yyyy. One result goes to
        // getDayOfWeek and the other is shown after a comma, giving a title of the form
        // "<weekday>, dd/MM/yyyy".
        getSupportActionBar().setTitle(CommonUtils.getDayOfWeek(this, CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(date_second), "dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy"))) + ", " + CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(date_second), "dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy")));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_diary, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onLongClickDiaryItem(final Diary diary) {
        // Long presses from the slide page arrive here. The dialog gets the diary plus a listener
        // whose onDeleteStory removes that diary.
        DialogDeleteDiary dialogDeleteDiary = new DialogDeleteDiary(this, new MyIOnDeletDiaryListener());
        dialogDeleteDiary.show(diary);

    }

    class MyIOnDeletDiaryListener implements DialogDeleteDiary.IOnDeletDiaryListener {

        MyIOnDeletDiaryListener() {
        }

        @Override
        public void onDeleteStory(Diary diary) {
            // Deletes by id, then posts a sticky EventReload so subscribers registered now or
            // later still receive the latest one. This screen itself does not reload or close
            // here.
            DBHelper.getInstance(DiaryDetailActivity.this).deleteDiary(diary.id);
            EventBus.getDefault().postSticky(new EventReload("msg"));
            ToastUtil.showSimpleToast(DiaryDetailActivity.this, getResources().getString(R.string.title_delete_diary_success));

        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the add action returns true directly; home and share fall through to the superclass
        // call at the end.
        if (id == R.id.action_add) {
            startActivity(new Intent(this, AddDiaryActivity.class).putExtra("date", date_second));
            return true;
        } else if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_share) {
            // Sharing needs the main view; without it a toast asks the user to add notes instead.
            if (findViewById(R.id.main) != null) {
                // Captures the main view exactly as it is currently displayed.
                Bitmap bitmapView = BitmapUtils.takeScreenshot(findViewById(R.id.main));
                // The screenshot is written into the device image store, and the returned content
                // string becomes the shared stream Uri. When the store refuses it, nothing is shared.
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapView, "title", null);
                if (pathofBmp == null) return super.onOptionsItemSelected(item);
                Uri bmpUri = Uri.parse(pathofBmp);
                String shareBody = getResources().getString(R.string.app_name);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                // The stream is sent as "image/jpg" with the content Uri as EXTRA_STREAM and the
                // app name as the subject.
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                Toast.makeText(this, "Content is not Present ...please add Notes", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up R.id.main in the activity content and applies the typeface named by the saved font
     * setting through FontUtils.markAsIconContainer.
     */
    public void setFont() {
        FontUtils.markAsIconContainer(findViewById(R.id.main), FontUtils.getTypeface(this, SettingConfigs.getInstance(this).getSetting().font));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back handling rests entirely with
        // AllAdsKeyPlace.BackPressWithAlternate.
        AllAdsKeyPlace.BackPressWithAlternate(DiaryDetailActivity.this);

    }

    private void initToolbar() {

    }

}
