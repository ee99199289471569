// Stand-in for the page-transformer library's ZoomOutSlideTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    public ZoomOutSlideTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Pages shrink a little and dim as they slide, staying close together.
        float s = 1f - 0.15f * Math.abs(p);
        page.setTranslationX(-p * page.getWidth() * (1f - s));
        page.setScaleX(s);
        page.setScaleY(s);
        page.setAlpha(1f - 0.5f * Math.abs(p));
    }
}
