/*
 * Home screen of the diary: it shows a wallpaper, a calendar whose days with entries are
 * decorated, and a card for the most recent entry, which the presenter hands back through
 * showRecentDiary. onCreate wires the views, drawer and ads, then sends the user to password setup
 * (request 143) or the passcode screen depending on two preference flags. Sticky EventBus events,
 * received only between onStart and onStop, trigger font, wallpaper and data reloads and are
 * removed once handled. Backup writes the exported diaries as JSON; restore parses a picked file
 * in onActivityResult, and CopyToDataBase imports it off the main thread and then restarts the
 * activity.
 */
package com.ixbevia.lovesecretdiary.App.Main.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.App.ChangeSecQueansActivity;
import com.ixbevia.lovesecretdiary.App.FirstSetPwdActivity;
import com.ixbevia.lovesecretdiary.App.Main.choicefont.FontListFragment;
import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventReload;
import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventSetFont;
import com.ixbevia.lovesecretdiary.App.Main.presenter.MainPresenterImp;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.view.DiaryDetailActivity;
import com.ixbevia.lovesecretdiary.App.home.adapter.ImageAdapter;
import com.ixbevia.lovesecretdiary.App.home.model.decorators.EventDecorator;
import com.ixbevia.lovesecretdiary.App.home.model.decorators.MySelectorDecorator;
import com.ixbevia.lovesecretdiary.App.home.model.decorators.OneDayDecorator;
import com.ixbevia.lovesecretdiary.App.wallpaper.eventbus.EventChangeWall;
import com.ixbevia.lovesecretdiary.App.wallpaper.view.WallpaperActivity;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.ixbevia.lovesecretdiary.data.Dairy;
import com.ixbevia.lovesecretdiary.data.DairyModel;
import com.ixbevia.lovesecretdiary.passcode.PassCodeActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.jetradarmobile.snowfall.SnowfallView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnDateSelectedListener, ViewMain {
    public static final String WALL_DEFAULT = "wall_1-min.jpg";
    public static final String BASE_URL_STORE = "market://details?id=";
    /**
     * Request code for the restore file picker opened from the drawer; onActivityResult matches on
     * it to start the import.
     */
    private static final int REQUEST_CODE_OPENER = 123;
    private final static int REQUEST_CODE_RESOLUTION = 122;
    private static final String TAG = "loglog";
    ImageView wallpaperView;
    RecyclerView recyclerView;
    TextView todayText;
    TextView titleText;
    TextView contentText;
    TextView dateText;
    TextView timeText;
    TextView feelingText;
    ImageView feelingIcon;
    CardView recentDiaryCard;
    SnowfallView snowfallView;
    MaterialCalendarView calendarView;
    /**
     * Shared by onCreate, onDateSelected and DiaryDaysTask.onPreExecute; the task re-adds it after
     * clearing all decorators, so the selected-day highlight survives each reload.
     */
    public final OneDayDecorator oneDayDecorator = new OneDayDecorator(this);
    int counter;
    boolean firstRun = true;
    /**
     * Written in onActivityResult just before CopyToDataBase starts and read by its
     * doInBackground; null makes the import report failure.
     */
    DairyModel importModel = null;
    /**
     * Created and shown in CopyToDataBase.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog importProgress = null;
    String pendingContent = "";
    String pendingTitle = "";
    private ImageAdapter imageAdapter;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    private MainPresenterImp presenter;
    /**
     * Lives in the drawer header; its checked state mirrors whether a passcode is stored in the
     * settings.
     */
    CompoundButton pinSwitch;

    private void changeWall() {
        if (SettingConfigs.getInstance(this).getSetting().wallpaper_name.contains("storage"))
            Glide.with(MainActivity.this).load(UriUtil.generatorUri(SettingConfigs.getInstance(MainActivity.this).getSetting().wallpaper_name, "file"))
                    .centerCrop().thumbnail(0.3f)
                    .into(wallpaperView);
        else
            Picasso.get().load("file:///android_asset/wallpaper/" + SettingConfigs.getInstance(this).getSetting().wallpaper_name).fit().into(wallpaperView);
    }

    private void initColorTintIcon(int colorId) {
        Drawable static_icon = getResources().getDrawable(R.drawable.ic_my_selector1);
        // MULTIPLY multiplies each pixel of the selector icon by the given colour; the drawable is
        // neither stored nor returned here.
        static_icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(colorId), PorterDuff.Mode.MULTIPLY));
    }

    private void setFadeAnimation(View view) {
        // Fades the view from fully transparent to opaque over 1000 ms.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0F, 1F);
        fadeAnimation.setDuration(1000);
        view.startAnimation(fadeAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 143 is the first-run password setup started from onCreate. On success
        // isFirstTime is stored as false so setup is not shown again, and the passcode screen
        // opens next.
        if (requestCode == 143 && resultCode == RESULT_OK) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstTime", false);
            editor.commit();
            startActivity(new Intent(this, PassCodeActivity.class).putExtra("isFromMain", true));
        } else if (requestCode == 143 && resultCode != RESULT_OK) {
            // Leaving setup without RESULT_OK closes this screen, so the diary is not reachable
            // before a password is set.
            finish();
        } else if (requestCode == REQUEST_CODE_OPENER && resultCode == RESULT_OK) {
            // A file that does not read as a backup leaves importModel null, which the import
            // reports as failed.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                importModel = new Gson().fromJson(new InputStreamReader(in), DairyModel.class);
            } catch (Exception e) {
                importModel = null;
            }
            // CopyToDataBase reads importModel, so the field must be assigned before execute is
            // called.
            new CopyToDataBase().execute();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does the ad helper
        // handle the back press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else
            AllAdsKeyPlace.BackPressWithAlternate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initColorTintIcon(R.color.colorPrimary);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        wallpaperView = findViewById(R.id.ivBG);
        feelingIcon = findViewById(R.id.ivFeeling);
        recyclerView = findViewById(R.id.recyclerview);
        contentText = findViewById(R.id.tvContent);
        dateText = findViewById(R.id.tvDate);
        feelingText = findViewById(R.id.tvFeeling);
        timeText = findViewById(R.id.tvTime);
        titleText = findViewById(R.id.tvTitle);
        todayText = findViewById(R.id.tvToday);
        recentDiaryCard = findViewById(R.id.viewRecentDiary);
        snowfallView = findViewById(R.id.viewSnowFall);
        calendarView = findViewById(R.id.calendarView);

        setFadeAnimation(findViewById(R.id.content_main));

        AllAdsKeyPlace.LoadInterstitialAds(MainActivity.this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(MainActivity.this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the drawer's tint.
        navigationView.setItemIconTintList(null);
        // The header is inflated with no parent and added by hand, so the switch must be looked up
        // in this header view rather than through the activity.
        View header = LayoutInflater.from(this).inflate(R.layout.nav_header_main, null);
        navigationView.addHeaderView(header);
        pinSwitch = header.findViewById(R.id.swPinLock);
        pinSwitch.setOnCheckedChangeListener(new MyOnCheckedChangeListener());


        // The presenter answers getRecentDiary by calling showRecentDiary on this activity through
        // ViewMain.
        presenter = new MainPresenterImp(this, this);
        presenter.getRecentDiary();

        changeWall();

        calendarView.setOnDateChangedListener(this);
        calendarView.addDecorators(new MySelectorDecorator(this),
                oneDayDecorator);

        // Both flags default to true when absent. isFirstTime opens password setup for result 143;
        // otherwise isFirstTimepass opens the passcode screen. Only isFirstTime is written in this
        // class, in onActivityResult.
        if (prefs.getBoolean("isFirstTime", true)) {
            startActivityForResult(new Intent(getApplicationContext(), FirstSetPwdActivity.class), 143);
        } else if (prefs.getBoolean("isFirstTimepass", true)) {
            startActivity(new Intent(this, PassCodeActivity.class).putExtra("isFromMain", true));
        }
        // set event
        try {
            // Each run gets its own single-thread executor, so the day query runs off the main
            // thread without queueing behind other AsyncTasks; any exception thrown while starting
            // it is swallowed.
            new DiaryDaysTask().executeOnExecutor(Executors.newSingleThreadExecutor());
        } catch (Exception e) {
        }

        // get day
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, hence month + 1; a MONTH value of 2 is shown as 3, giving
        // day/3/year after the localized "today" title.
        todayText.setText(String.format(getResources().getString(R.string.title_today) + ": %s/%s/%s", dayOfMonth, month + 1, calendar.get(Calendar.YEAR)));

        // set font
        Handler handler = new Handler();
        // setFont runs on the main thread 500 ms later through MyRunnable.
        handler.postDelayed(new MyRunnable(), 500);

        // Creates the hidden .mydiary folder under internal storage when it does not exist yet.
        File mFolder = new File(getFilesDir().getAbsolutePath() + "/.mydiary");
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Moves the one-day highlight to the tapped date, redraws the decorators, and opens the detail
     * screen with the date in epoch milliseconds under "date".
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        oneDayDecorator.setDate(date.getDate());
        widget.invalidateDecorators();
        startActivity(new Intent(this, DiaryDetailActivity.class).putExtra("date", date.getDate().getTime()));
    }

    /**
     * Sticky delivery means an event posted while this activity was stopped arrives as soon as
     * onStart registers. Removing it after handling keeps it from being delivered again on the
     * next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetChangeFontEvent(EventSetFont event) {
        setFont();
        if (EventBus.getDefault().getStickyEvent(EventSetFont.class) != null) {
            EventBus.getDefault().removeStickyEvent(EventSetFont.class);
        }
    }

    /**
     * Same sticky pattern as the font event: reloads the wallpaper, then removes the event so it
     * is not replayed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetChangeWallEvent(EventChangeWall event) {

        changeWall();

        if (EventBus.getDefault().getStickyEvent(EventChangeWall.class) != null) {
            EventBus.getDefault().removeStickyEvent(EventChangeWall.class);
        }

    }

    /**
     * Rebuilds the calendar decorators and the recent-diary card; failures while starting either
     * are swallowed, and the sticky event is still removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetReloadEvent(EventReload event) {
        // reload here

        try {
            new DiaryDaysTask().executeOnExecutor(Executors.newSingleThreadExecutor());
            presenter.getRecentDiary();
        } catch (Exception e) {

        }
        if (EventBus.getDefault().getStickyEvent(EventReload.class) != null) {
            EventBus.getDefault().removeStickyEvent(EventReload.class);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Share and rating are wrapped so that a missing handler (ActivityNotFoundException) does
        // not crash; the drawer still closes below.
        try {
            if (id == R.id.nav_invite_friend) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The shared text is the "tell a friend" string followed by a Play Store link
                // built from this package name.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.tellafriend) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Application"));

            } else if (id == R.id.nav_rating) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(String.format("market://details?id=%s", getPackageName())));
                startActivity(i);
            }
        } catch (Exception ex) {

        }

        // Changing the password needs a stored passcode; with none, the user is told to enable the
        // PIN first.
        if (id == R.id.nav_changepassword) {
            if (SettingConfigs.getInstance(MainActivity.this).getSetting().passcode == null) {
                Toast.makeText(getApplicationContext(), "Please enable pin.", Toast.LENGTH_LONG).show();
            } else {
                // Extra action_pass_code 2 is passed to PassCodeActivity. CLEAR_TOP closes any
                // activities above an existing PassCodeActivity in the task, and
                // EXCLUDE_FROM_RECENTS keeps the new task out of the recents list.
                startActivity(new Intent(this, PassCodeActivity.class).putExtra("action_pass_code", 2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
            }
        } else if (id == R.id.nav_security) {
            AllAdsKeyPlace.ShowInterstitialAds(MainActivity.this, ChangeSecQueansActivity.class, "age");
        } else if (id == R.id.nav_backup) {
            // The backup goes to diary_backup.json in the app-specific external files directory
            // and replaces any earlier backup there. Gson serializes the list returned by
            // getExportDiarys, and the writer is closed by try-with-resources.
            File backup = new File(getExternalFilesDir(null), "diary_backup.json");
            try (Writer writer = new FileWriter(backup)) {
                new Gson().toJson(DBHelper.getInstance(this).getExportDiarys(), writer);
                Toast.makeText(this, getString(R.string.title_backup_done, backup.getAbsolutePath()), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.title_backup_fail, Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_restore) {
            // The picker accepts any MIME type; the chosen file comes back to onActivityResult
            // under REQUEST_CODE_OPENER.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_CODE_OPENER);
        }

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The wallpaper screen is opened through the ad helper. The font item instead shows a
        // dialog and then falls through to the superclass result.
        if (id == R.id.action_change_wall) {
            AllAdsKeyPlace.ShowInterstitialAds(MainActivity.this, WallpaperActivity.class, "WallpaperActivity");

            return true;
        } else if (id == R.id.action_change_font) {
            FontListFragment fontListFragment = FontListFragment.newInstance(1);
            fontListFragment.show(getFragmentManager(), "dialog_font");
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch follows the stored PIN, e.g. after the PIN screen was left without saving.
        pinSwitch.setChecked(SettingConfigs.getInstance(this).getSetting().passcode != null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the visible
        // period; sticky events posted in between wait for the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the chosen font from the settings and applies the typeface through FontUtils to both
     * the drawer layout tree and the navigation view tree.
     */
    public void setFont() {
        Typeface typeface = FontUtils.getTypeface(this, SettingConfigs.getInstance(this).getSetting().font);
        FontUtils.markAsIconContainer(findViewById(R.id.drawer_layout), typeface);
        FontUtils.markAsIconContainer(findViewById(R.id.nav_view), typeface);
    }

    @Override
    public void showRecentDiary(Diary diary) {
        // A null diary, meaning there is nothing recent to show, hides the card entirely.
        if (diary != null) {
            // show recent diary
            recentDiaryCard.setVisibility(View.VISIBLE);
            titleText.setText(diary.title);
            contentText.setText(diary.content);
            feelingText.setText(CommonUtils.getFeeling(this, diary.feeling).title);
            feelingIcon.setImageDrawable(getResources().getDrawable(CommonUtils.getFeeling(this, diary.feeling).icon));
            // The date line is the day-of-week name, a comma, and date_second formatted as
            // dd/MM/yyyy. Both parts are formatted from String.valueOf of the stored number.
            dateText.setText(CommonUtils.getDayOfWeek(
                    this,
                    CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.date_second),
                            "dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy")))
                    + ", " + CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.date_second),
                    "dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy")));
            // The time line formats diary.time, not date_second, with hours and minutes before the
            // date.
            timeText.setText(getResources().getString(R.string.title_write_diary_at) + ": " + CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.time), "HH:mm dd/MM/yyyy", new SimpleDateFormat("HH:mm dd/MM/yyyy")));
            // recyclerview
            imageAdapter = new ImageAdapter(this, false, new MyIOnClickImageListenner());
            // A new adapter replaces the previous one on each call; its click callbacks in
            // MyIOnClickImageListenner do nothing.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.addData(diary.photos);

        } else recentDiaryCard.setVisibility(View.GONE);
    }

    /**
     * onPreExecute shows the progress dialog, and doInBackground imports each Dairy through
     * DBHelper.importDiary. A null model or any exception returns false; onPostExecute dismisses
     * the dialog and reports the result.
     */
    @SuppressLint("StaticFieldLeak")
    class CopyToDataBase extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                if (importModel == null) return false;
                // Every Dairy in the model is imported.
                for (Dairy dairy : importModel.getDairy()) {
                    DBHelper.getInstance(MainActivity.this).importDiary(dairy);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (importProgress != null && importProgress.isShowing())
                importProgress.dismiss();
            if (aBoolean) {
                Toast.makeText(MainActivity.this, "import completed", Toast.LENGTH_LONG).show();
                // Starting a fresh MainActivity and finishing this one rebuilds the calendar and
                // recent card from the imported data. It also re-runs the first-run checks in
                // onCreate.
                startActivity(new Intent(MainActivity.this,  MainActivity.class));
                finish();
            } else {
                Toast.makeText(MainActivity.this, "import failed", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            importProgress = new ProgressDialog(MainActivity.this);
            importProgress.setMessage("importing files ... ");
            importProgress.show();
        }
    }

    /**
     * Handles the drawer's PIN switch. onResume's setChecked fires this only when the checked
     * state actually changes.
     */
    class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Setting setting = SettingConfigs.getInstance(MainActivity.this).getSetting();
            // Turning the switch off disables the PIN by clearing the stored passcode and saving
            // the settings.
            if (isChecked == false) {
                setting.passcode = null;
                SettingConfigs.getInstance(MainActivity.this).saveSetting(setting);
            } else {
                // Turning it on with no passcode stored opens PassCodeActivity through the ad
                // helper. If a passcode already exists, nothing happens.
                if (setting.passcode == null) {

                    AllAdsKeyPlace.ShowInterstitialAds(MainActivity.this, PassCodeActivity.class, "age");

                }
            }
        }
    }

    /**
     * Posted with a 500 ms delay from onCreate to apply the saved font.
     */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            setFont();
        }
    }

    /**
     * onPreExecute resets the calendar decorators on the main thread, and doInBackground waits 500
     * ms before loading the days that have diaries. onPostExecute then marks those days with an
     * EventDecorator.
     */
    private class DiaryDaysTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        public List<CalendarDay> doInBackground(@NonNull Void... voids) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return DBHelper.getInstance(MainActivity.this).getDaysHaveDiary();
        }

        @Override
        public void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            // Skips decorating when the activity is closing, e.g. after the restart that follows a
            // successful import.
            if (isFinishing()) {
                return;
            }

            calendarView.addDecorator(new EventDecorator(MainActivity.this, calendarDays));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing every decorator first drops the previous EventDecorator, so repeated
            // reloads do not stack day markers; the selector and one-day decorators are added back
            // at once.
            calendarView.removeDecorators();
            calendarView.addDecorators(
                    new MySelectorDecorator(MainActivity.this),
                    oneDayDecorator);
        }
    }

    /**
     * All three callbacks are empty, so tapping or long-pressing images in the recent card has no
     * effect.
     */
    class MyIOnClickImageListenner implements ImageAdapter.IOnClickImageListenner {
        @Override
        public void onClickImage(int position) {

        }

        @Override
        public void onClickRemove(int position) {

        }

        @Override
        public void onLongClickImage(int position) {

        }
    }

}
