// Stand-in for the page-transformer library's RotateUpTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateUpTransformer implements ViewPager.PageTransformer {

    public RotateUpTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Swing pages about a point at the top centre.
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(0f);
        page.setRotation(-20f * p);
    }
}
