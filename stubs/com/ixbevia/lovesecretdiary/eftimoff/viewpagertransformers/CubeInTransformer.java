// Stand-in for the page-transformer library's CubeInTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInTransformer implements ViewPager.PageTransformer {

    public CubeInTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Pages turn about their shared edge, like the inside of a cube.
        page.setPivotX(p > 0 ? 0f : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(-90f * p);
    }
}
