// Stand-in for the page-transformer library's ZoomOutTranformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTranformer implements ViewPager.PageTransformer {

    public ZoomOutTranformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Pages shrink towards their centre as they leave it.
        float s = 1f - 0.5f * Math.abs(p);
        page.setScaleX(s);
        page.setScaleY(s);
    }
}
