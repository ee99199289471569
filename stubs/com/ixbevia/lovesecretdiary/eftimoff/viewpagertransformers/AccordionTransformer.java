// Stand-in for the page-transformer library's AccordionTransformer, written for this project.
package com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {

    public AccordionTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position)); // off-screen pages stay at the ends
        // Keep the page in place and fold it towards its outer edge.
        page.setTranslationX(-page.getWidth() * p);
        page.setPivotX(p < 0 ? 0f : page.getWidth());
        page.setScaleX(1f - Math.abs(p));
    }
}
