// Stand-in for the page-transformer library's FlipHorizontalTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipHorizontalTransformer implements ViewPager.PageTransformer {

    public FlipHorizontalTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Keep the page in place and flip it about its vertical axis; hide its back side.
        page.setTranslationX(-page.getWidth() * p);
        page.setRotationY(180f * p);
        page.setAlpha(Math.abs(p) < 0.5f ? 1f : 0f);
    }
}
