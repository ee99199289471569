/*
 * Picks a random page transition for a ViewPager from a fixed set of seventeen transformers. The
 * instances are created once in a static initializer and then shared. Each call therefore returns
 * one of the same objects rather than a new transformer, so the same instance can be handed to
 * more than one ViewPager.
 */
package com.ixbevia.lovesecretdiary.App.detail.animation;

import androidx.viewpager.widget.ViewPager;

import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.AccordionTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.CubeInTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.DefaultTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.DrawFromBackTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.FlipHorizontalTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.FlipVerticalTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.ForegroundToBackgroundTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.RotateDownTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.RotateUpTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.StackTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.TabletTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.ZoomInTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.ixbevia.lovesecretdiary.eftimoff.viewpagertransformers.ZoomOutTranformer;

import java.util.ArrayList;
import java.util.Random;

public class ViewPagerAnimation {

    /**
     * Filled once when the class loads and not modified anywhere else. Its size therefore stays at
     * 17, and valid indexes run from 0 to 16.
     */
    private static ArrayList<ViewPager.PageTransformer> transformers;

    static {
        // The order only determines which index maps to which effect. For example, a random value
        // of 4 selects DefaultTransformer.
        transformers = new ArrayList<>();
        transformers.add(new AccordionTransformer());
        transformers.add(new BackgroundToForegroundTransformer());
        transformers.add(new CubeInTransformer());
        transformers.add(new CubeOutTransformer());
        transformers.add(new DefaultTransformer());
        transformers.add(new DepthPageTransformer());
        transformers.add(new DrawFromBackTransformer());
        transformers.add(new FlipHorizontalTransformer());
        transformers.add(new FlipVerticalTransformer());
        transformers.add(new ForegroundToBackgroundTransformer());
        transformers.add(new RotateDownTransformer());
        transformers.add(new RotateUpTransformer());
        transformers.add(new StackTransformer());
        transformers.add(new TabletTransformer());
        transformers.add(new ZoomInTransformer());
        transformers.add(new ZoomOutSlideTransformer());
        transformers.add(new ZoomOutTranformer());
    }

    public static ViewPager.PageTransformer getAnimation() {
        // nextInt(size) returns a value from 0 up to size minus one. With 17 entries that range is
        // 0 to 16, so every result is a valid index.
        Random random = new Random();
        // A new Random is made on each call. Each of the list's entries is equally likely.
        return transformers.get(random.nextInt(transformers.size()));
    }
}
