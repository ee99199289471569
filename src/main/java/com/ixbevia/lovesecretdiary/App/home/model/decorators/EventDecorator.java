/*
 * Tints the background of each calendar day found in the given collection. The constructor copies
 * the days into a HashSet, shouldDecorate tests membership, and decorate applies the selector
 * drawable multiplied by colorPrimary.
 */
package com.ixbevia.lovesecretdiary.App.home.model.decorators;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.ixbevia.lovesecretdiary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a tinted background
 */
public class EventDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;
    private Context context;

    public EventDecorator(Context context, Collection<CalendarDay> dates) {
        this.context = context;
        // Copying means later changes to the caller's collection have no effect here, and
        // duplicate days collapse to one.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        final Drawable drawable = context.getResources().getDrawable(R.drawable.ic_my_selector1);
        // MULTIPLY scales each pixel's colour by colorPrimary, so white areas take the primary
        // colour and transparent areas stay transparent.
        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
        view.setBackgroundDrawable(drawable);
    }
}
