/*
 * Gives every day of the calendar the same selection drawable, loaded once in the constructor and
 * shared by all days.
 */
package com.ixbevia.lovesecretdiary.App.home.model.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.ixbevia.lovesecretdiary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class MySelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public MySelectorDecorator(Activity context) {
        drawable = context.getResources().getDrawable(R.drawable.my_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returns true for every day, so no day is left with the default selection look.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Sets the drawable shown when a day is selected, not the day's plain background.
        view.setSelectionDrawable(drawable);
    }
}
