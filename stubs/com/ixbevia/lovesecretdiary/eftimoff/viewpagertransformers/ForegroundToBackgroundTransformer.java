// Stand-in for the page-transformer library's ForegroundToBackgroundTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {

    public ForegroundToBackgroundTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // The outgoing page shrinks in place into the background; the incoming one slides in.
        float s = p < 0 ? 1f + p : 1f;
        page.setTranslationX(p < 0 ? -page.getWidth() * p : 0f);
        page.setScaleX(s);
        page.setScaleY(s);
    }
}
