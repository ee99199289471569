// Stand-in for the page-transformer library's DepthPageTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    public DepthPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // The outgoing page slides away; the incoming one fades in from slightly behind.
        float s = p > 0 ? 1f - 0.25f * p : 1f;
        page.setTranslationX(p > 0 ? -page.getWidth() * p : 0f);
        page.setAlpha(p > 0 ? 1f - p : 1f);
        page.setScaleX(s);
        page.setScaleY(s);
    }
}
