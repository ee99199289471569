/*
 * Shows the wallpaper chooser over the saved wallpaper and records the choice in SettingConfigs. A
 * bundled pick stores its asset name; the first cell opens the photo picker, whose result in
 * onActivityResult stores the picked path. Either way the setting is saved, a sticky
 * EventChangeWall is posted, and back navigation follows.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.wallpaper.adapter.Wallpaper;
import com.ixbevia.lovesecretdiary.App.wallpaper.adapter.WallpaperFragment;
import com.ixbevia.lovesecretdiary.App.wallpaper.eventbus.EventChangeWall;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.PickConfig;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WallpaperActivity extends AppCompatActivity implements WallpaperFragment.OnListFragmentInteractionListener  {

    ImageView backgroundImage;
    /**
     * Replaced by the picker's result list; only its first path is used.
     */
    ArrayList<String> pickedPaths = new ArrayList<>();

    private void initToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar runs first so getSupportActionBar returns this toolbar's bar; the up
        // arrow then arrives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wallpaper);
        initToolbar();
        // Looked up before setWall, which loads into it.
        backgroundImage = this.findViewById(R.id.ivBG);

        setWall();
        setFont();
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the up arrow through the same overridden back path as the back key.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onEnterAnimationComplete()
    {

    }
    @Override
    public void onClickSelectCustomWall(Wallpaper wallpaper) {
            pickPhoto();
    }
    private void pickPhoto()
    {
        // Building the config starts the picker; its result comes back in onActivityResult.
        new PickConfig.Builder(this)
                .pickMode(PickConfig.MODE_SINGLE_PICK)

                .maxPickSize(5)
                .spanCount(3)
                .checkImage(false)
                .useCursorLoader(false)
                .toolbarColor(R.color.colorPrimary)
                .build();
    }
    private void setWall()
    {
        // A saved name containing "storage" is treated as a device file path and loaded by Glide
        // as a file URI, with a 0.3-scale thumbnail first; any other name, such as wall_4-min.jpg,
        // comes from the wallpaper asset folder.
        if(SettingConfigs.getInstance(this).getSetting().wallpaper_name.contains("storage"))
            Glide.with(this)
                    .load(UriUtil.generatorUri(SettingConfigs.getInstance(this).getSetting().wallpaper_name,"file"))
                    .centerCrop()
                    .thumbnail(0.3f)
                    .into(backgroundImage);
        else
            Picasso.get().load("file:///android_asset/wallpaper/" + SettingConfigs.getInstance(this).getSetting().wallpaper_name).fit().into(backgroundImage);
    }
    @Override
    public void onListFragmentInteraction(Wallpaper wallpaper) {
        Setting setting = SettingConfigs.getInstance(this).getSetting();
        setting.wallpaper_name = wallpaper.name;
        SettingConfigs.getInstance(this).saveSetting(setting);
        // Sticky posting keeps the latest event, so a subscriber registering after this activity
        // closes still receives it.
        EventBus.getDefault().postSticky(new EventChangeWall("msg"));

        onBackPressed();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled; a cancel leaves the
        // setting untouched and the activity open.
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            pickedPaths = data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST);
            Setting setting = SettingConfigs.getInstance(this).getSetting();
            // In single-pick mode the first path is the chosen photo; setWall later tells it apart
            // from asset names by the "storage" check.
            setting.wallpaper_name = pickedPaths.get(0);
            SettingConfigs.getInstance(this).saveSetting(setting);
            EventBus.getDefault().postSticky(new EventChangeWall("msg"));
            onBackPressed();
        }
    }
    public void setFont()
    {
        FontUtils.markAsIconContainer(findViewById(R.id.main), FontUtils.getTypeface(this,FontUtils.COMIC_SANS));
    }
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so whether the activity finishes is decided by this
        // helper.
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

}
