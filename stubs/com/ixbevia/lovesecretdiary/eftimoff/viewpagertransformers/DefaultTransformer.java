// Stand-in for the page-transformer library's DefaultTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    public DefaultTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // No effect: just undo anything another transformer may have left on the page.
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
    }
}
