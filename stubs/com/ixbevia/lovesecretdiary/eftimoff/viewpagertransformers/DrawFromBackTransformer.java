// Stand-in for the page-transformer library's DrawFromBackTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DrawFromBackTransformer implements ViewPager.PageTransformer {

    public DrawFromBackTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // The incoming page stays in place and fades in behind the outgoing one.
        page.setTranslationX(p > 0 ? -page.getWidth() * p : 0f);
        page.setAlpha(p > 0 ? 1f - p : 1f);
    }
}
