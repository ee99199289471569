// Stand-in for the page-transformer library's ZoomInTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomInTransformer implements ViewPager.PageTransformer {

    public ZoomInTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Pages grow and fade as they leave the centre.
        float s = 1f + Math.abs(p);
        page.setScaleX(s);
        page.setScaleY(s);
        page.setAlpha(1f - Math.abs(p));
    }
}
