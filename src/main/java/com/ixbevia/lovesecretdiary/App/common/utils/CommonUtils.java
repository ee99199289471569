package com.ixbevia.lovesecretdiary.App.common.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.ixbevia.lovesecretdiary.App.detail.adapter.Feeling;
import com.ixbevia.lovesecretdiary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonUtils {

    /**
     * True for null and for "", but false for whitespace such as " ".
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The default is used only when the value is null; an empty string is kept.
     */
    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Feelings 0 to 31 take their title and icon from the feeling arrays. Any other id (-1 for a
     * diary with no feeling) gets an empty title and the default icon.
     */
    public static Feeling getFeeling(Context context, int id) {
        Feeling feeling = new Feeling();
        feeling.id = id;
        String[] titles = context.getResources().getStringArray(R.array.feeling_titles);
        // The bound comes from the title array, and the icon array is then read with the same
        // index.
        if (id < 0 || id >= titles.length) {
            feeling.title = "";
            feeling.icon = R.drawable.default_error;
            return feeling;
        }
        feeling.title = titles[id];
        TypedArray icons = context.getResources().obtainTypedArray(R.array.feeling_icons);
        // A missing icon entry falls back to the default icon.
        feeling.icon = icons.getResourceId(id, R.drawable.default_error);
        // A TypedArray has to be recycled after use.
        icons.recycle();
        return feeling;
    }

    /**
     * Weekday name of a "dd/MM/yyyy" date, e.g. "05/03/2024" gives "Tuesday"; "" when it does not
     * parse.
     */
    public static String getDayOfWeek(Context context, String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // SimpleDateFormat is lenient by default, so "32/01/2024" parses as 1 February.
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        } catch (ParseException e) {
            return "";
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so index 0 of the array is Sunday.
        return context.getResources().getStringArray(R.array.day_of_week)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Formats epoch milliseconds, given as a string, with the given pattern.
     */
    public static String convertMilliSecondsToFormattedDate(String milliSeconds, String format, SimpleDateFormat simpleDateFormat) {
        // The caller's formatter keeps this pattern afterwards.
        simpleDateFormat.applyPattern(format);
        Calendar calendar = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException for text that is not a whole number.
        calendar.setTimeInMillis(Long.parseLong(milliSeconds));
        return simpleDateFormat.format(calendar.getTime());
    }
}
