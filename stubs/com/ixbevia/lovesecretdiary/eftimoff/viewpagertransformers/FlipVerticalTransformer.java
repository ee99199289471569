// Stand-in for the page-transformer library's FlipVerticalTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipVerticalTransformer implements ViewPager.PageTransformer {

    public FlipVerticalTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Keep the page in place and flip it about its horizontal axis; hide its back side.
        page.setTranslationX(-page.getWidth() * p);
        page.setRotationX(180f * p);
        page.setAlpha(Math.abs(p) < 0.5f ? 1f : 0f);
    }
}
