// Stand-in for the page-transformer library's BackgroundToForegroundTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    public BackgroundToForegroundTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // The incoming page grows in place from the background; the outgoing one slides away.
        float s = p > 0 ? 1f - p : 1f;
        page.setTranslationX(p > 0 ? -page.getWidth() * p : 0f);
        page.setScaleX(s);
        page.setScaleY(s);
    }
}
