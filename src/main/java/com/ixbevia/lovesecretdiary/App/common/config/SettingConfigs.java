package com.ixbevia.lovesecretdiary.App.common.config;

import android.content.Context;

import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.PreferencesUtils;
import com.google.gson.Gson;

/**
 * Keeps the Setting as JSON in the config preferences, so it survives restarts.
 */
public class SettingConfigs {
    private static final String KEY_SETTING = "setting";
    private Context context;

    private SettingConfigs(Context context) {
        // Only the application context is kept, so this object never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call makes a new object and nothing is cached, so every read goes to the preferences.
     */
    public static SettingConfigs getInstance(Context context) {
        return new SettingConfigs(context);
    }

    /**
     * Reads the stored setting each time; with nothing stored yet, the defaults are returned.
     */
    public Setting getSetting() {
        String json = PreferencesUtils.getInstance().getString(context, PreferencesUtils.CONFIG_STORAGE, KEY_SETTING);
        // Gson builds Setting with its no-arg constructor, so any field missing from the stored
        // JSON keeps its default.
        return CommonUtils.isNullOrEmpty(json) ? new Setting() : new Gson().fromJson(json, Setting.class);
    }

    /**
     * This replaces the whole stored object. To change one field, read the setting, change it and
     * save it.
     */
    public void saveSetting(Setting setting) {
        PreferencesUtils.getInstance().setString(context, PreferencesUtils.CONFIG_STORAGE, KEY_SETTING, new Gson().toJson(setting));
    }
}
