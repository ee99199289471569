package com.ixbevia.lovesecretdiary.App.detail.adapter;

/**
 * A feeling with its title and drawable icon; id -1 means none is chosen yet.
 */
public class Feeling {
    public int id = -1;
    public String title;
    /**
     * A drawable resource id, such as a value from R.drawable.
     */
    public int icon;
}
