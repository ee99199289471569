/*
 * Highlights one calendar day, today at construction, by drawing its text bold and larger; setDate
 * moves the highlight.
 */
package com.ixbevia.lovesecretdiary.App.home.model.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Decorate a day by making the text big and bold
 */
public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;
    private Context context;

    public OneDayDecorator(Context context) {
        date = CalendarDay.today();
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The null check guards against an unset date; otherwise days are compared by value.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // 1.4f draws the day's number at 140% of its normal size.
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    /**
     * Changes the day this decorator applies to.
     */
    public void setDate(Date date) {
        // Only updates the stored day; days already drawn keep their spans until the calendar
        // applies its decorators again.
        this.date = CalendarDay.from(date);
    }
}
