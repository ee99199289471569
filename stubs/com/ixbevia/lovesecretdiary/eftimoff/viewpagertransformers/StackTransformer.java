// Stand-in for the page-transformer library's StackTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StackTransformer implements ViewPager.PageTransformer {

    public StackTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // The incoming page waits in place under the outgoing one.
        page.setTranslationX(p > 0 ? -page.getWidth() * p : 0f);
    }
}
