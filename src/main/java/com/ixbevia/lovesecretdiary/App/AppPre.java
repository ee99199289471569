/*
 * Stores one string flag in the private "USER PREFS" preferences file under the key held in
 * isFirstTime; reading before any write gives an empty string.
 */
package com.ixbevia.lovesecretdiary.App;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPre {
    public static final String USER_PREFS = "USER PREFS";
    public String isFirstTime = "isFirstTime";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPre(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = this.appSharedPref.edit();
    }

    public String getisFirstTime() {
        return this.appSharedPref.getString(this.isFirstTime, "");
    }

    public void setisFirstTime(String isFirstTime) {
        // commit() writes to disk synchronously, so a later read sees the value.
        this.prefEditor.putString(this.isFirstTime, isFirstTime).commit();
    }
}
