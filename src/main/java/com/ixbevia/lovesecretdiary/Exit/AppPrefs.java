/*
 * Stores two string flags in the private SharedPreferences file "USER PREFS"; each getter returns
 * an empty string when its key was never written.
 */
package com.ixbevia.lovesecretdiary.Exit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String ads_show_flag = "ads_show_flag";
    public String AlterNetInter = "AlterNetInter";

    public AppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Activity.MODE_PRIVATE);
        // One editor is created per instance and reused by both setters.
        prefEditor = appSharedPref.edit();
    }

    public String getads_show_flag() {
        return appSharedPref.getString(ads_show_flag, "");
    }

    public void setads_show_flag(String value) {
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // dropped.
        prefEditor.putString(ads_show_flag, value).commit();
    }

    public String getAlterNetInter() {
        return appSharedPref.getString(AlterNetInter, "");
    }

    public void setAlterNetInter(String value) {
        prefEditor.putString(AlterNetInter, value).commit();
    }
}
