/*
 * Shows a swipeable pager of full-size photos. onCreate reads three intent extras: the start index
 * "pos", the page count "num_page" and a JSON list of Photo under "url", which Gson decodes into
 * photos. A FragmentStatePagerAdapter builds one ScreenSlidePageFragment per page from that
 * photo's url. The pager then jumps to the start index and gets the shared page transformer. Back
 * presses go to AllAdsKeyPlace, while the toolbar up button calls finish.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.wall_detail.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.App.detail.animation.ViewPagerAnimation;
import com.ixbevia.lovesecretdiary.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WallDetailActivity extends AppCompatActivity implements ScreenSlidePageFragment.OnFragmentInteractionListener {
    /**
     * Static, so every instance shares it and it keeps the last value read from an intent;
     * getCount returns it rather than photos.size().
     */
    public static int NUM_PAGES = 0;
    public ArrayList<Photo> photos = new ArrayList<>();
    private int pos = 0;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wall_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPager = findViewById(R.id.pager);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        if (getIntent() != null) {
            pos = getIntent().getIntExtra("pos", 0);
            NUM_PAGES = getIntent().getIntExtra("num_page", 0);

            Gson gson = new Gson();
            // MyTypeToken carries the full List<Photo> type, so Gson builds Photo objects rather
            // than generic maps.
            photos = gson.fromJson(getIntent().getStringExtra("url"), new MyTypeToken().getType());
        }
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the pager already knows how many pages exist when it moves to
        // the start index.
        mPager.setCurrentItem(pos);
        mPager.setPageTransformer(true, ViewPagerAnimation.getAnimation());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() runs and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    class MyTypeToken extends TypeToken<List<Photo>> {
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is asked for positions below NUM_PAGES, so num_page must not exceed the
            // number of decoded photos.
            return ScreenSlidePageFragment.newInstance(photos.get(position).url);
        }
    }
}
