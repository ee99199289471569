package com.ixbevia.lovesecretdiary.App.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * <p>This utility class is used to manipulate all saved SharedPreferences values in app
 */
public class PreferencesUtils {
    private static final String TAG = "PreferencesUtils";

    // Key used when checking for first lunch
    public static final String IS_FIRST_ACTIVE = "IS_FIRST_ACTIVE";
    /**
     * These string values are the names actually stored on disk, so changing a value orphans data
     * already saved under the old name.
     */
    public static final String LAST_LOCATION_FROM_STORAGE = "LAST_LOCATION_FROM_STORAGE";
    public static final String LAST_LOCATION_TO_STORAGE = "LAST_LOCATION_TO_STORAGE";
    public static final String IS_NOT_FIRST_USE = "IS_NOT_FIRST_USE";
    public static final String CONFIG_FIRTS_USE = "FIRTS_USE";
    /**
     * This key contains spaces. It is used exactly as written, so keep it byte for byte.
     */
    public static final String SHORTCUT = "preference create shortcut";
    public static final String KEY_SHORTCUT_PREFERENCE = "created shortcut";
    // MessageDescription
    public static final String MESSAGE_CONFIG_STORAGE = "MESSAGE_CONFIG_STORAGE";
    // First use
    public static final String FIRST_USE_TEMP_USER_TYPE = "TEMP_USER_TYPE";
    public static final String FIRST_USE_FINISH = "FIRST_USE_FINISH";


    public static final String IMPORT_FRIEND = "import_friend";
    public static final String CURRENT_API = "CURRENT_API";
    public static final String CURRENT_TOKEN = "CURRENT_TOKEN";

    // FireBase Keys
    public static final String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER";

    // Valid as long as login remaining
    public static final String STORAGE_KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    public static final String STORAGE_KEY_PASSWORD = "KEY_PHONE_PWD";
    public static final String STORAGE_KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String STORAGE_KEY_BALANCE = "KEY_BALANCE";
    public static final String STORAGE_KEY_REGISTERED = "KEY_REGISTERED";
    public static final String STORAGE_KEY_EXISTED_ACCOUNT = "KEY_EXISTED_ACCOUNT";
    public static final String STORAGE_KEY_LUCKY_INCOME = "KEY_LUCKY_INCOME";
    public static final String STORAGE_KEY_LUCKY_OUTCOME = "KEY_LUCKY_OUTCOME";

    public static final String STORAGE_KEY_PUBLICKEY = "KEY_PUBLICKEY";
    public  static final String STORAGE_KEY_PRIVATEKEY = "KEY_PRIVATEKEY";

    // Valid as long as app is logged in
    public static final String STORAGE_SHORT_SESSION = "KEY_SHORT_SESSION";
    public static final String STORAGE_LONG_SESSION = "KEY_LONG_SESSION";
    public static final String STORAGE_USER_DATA = "KEY_USER_DATA";

    // Valid only present session
    public static final String STORAGE_KEY_RECEIVED_OTP = "KEY_RECEIVED_OTP";
    public static final String STORAGE_KEY_PIN = "PIN";

    public static final String STORAGE_KEY_PHONE_NUMBER_CACHE = "KEY_PHONE_NUMBER_CACHE";
    public static final String STORAGE_KEY_PHONE_NUMBER_SENT_CACHE = "KEY_PHONE_NUMBER_SENT_CACHE";

    public static final String STORAGE_CONFIG_MESSAGE_DATA_VERSION = "CONFIG_VERSION_MESSAGE_DATA";
    public static final String STORAGE_FIRST_SIGNUP_WITH_PHONE = "KEY_FIRST_SIGNUP_WITH_PHONE";
    public static final String STORAGE_KEY_ENABLE_PIN_PROTECT = "ENABLE_PIN_PROTECT";
    public static final String STORAGE_KEY_ALLOW_SHARE_OFFER = "KEY_ALLOW_SHARE_OFFER";
    public static final String STORAGE_KEY_LAST_SHARE_OFFER_TIME = "KEY_LAST_SHARE_OFFER_TIME";
    // App config, check premission config and version
    public static final String GENERAL_CONFIG_STORAGE = "GENERAL_CONFIG_STORAGE";
    public static final String STORAGE_CONFIG_VERSION = "CONFIG_VERSION";
    public static final String STORAGE_CONFIG_CAN_RESET_PASSWORD = "CONFIG_CAN_RESET_PASSWORD";
    public static final String STORAGE_CONFIG_REQUIRE_PASSWORD = "CONFIG_REQUIRE_PASSWORD";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_TRANSFER_MONEY = "CONFIG_MAX_AMOUNT_TRANSFER_MONEY";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_TRANSFER_MONEY = "CONFIG_MIN_AMOUNT_TRANSFER_MONEY";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_LUCKY_MONEY_PAYMENT = "CONFIG_MIN_AMOUNT_LUCKY_MONEY_PAYMENT";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_LUCKY_MONEY_PAYMENT = "CONFIG_MAX_AMOUNT_LUCKY_MONEY_PAYMENT";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_ADD_FUND = "CONFIG_MAX_AMOUNT_ADD_FUND";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_ADD_FUND = "CONFIG_MIN_AMOUNT_ADD_FUND";
    public static final String STORAGE_CONFIG_URL_FINISH_ADD_FUND_FLOW = "CONFIG_URL_FINISH_ADD_FUND_FLOW";
    /**
     * The stored name ends in "2", unlike the constant name. Keep it as is, or values saved under
     * it are lost.
     */
    public static final String STORAGE_CONFIG_URL_FINISH_RESET_PASSWORD_FLOW = "CONFIG_URL_FINISH_RESET_PASSWORD_FLOW2";
    public static final String STORAGE_CONFIG_URL_FINISH_LUCKY_MONEY_PAYMENT_FLOW = "CONFIG_URL_FINISH_LUCKY_MONEY_PAYMENT_FLOW";
    public static final String STORAGE_CONFIG_IS_DEVICE_ACTIVATED = "CONFIG_IS_DEVICE_ACTIVATED";

    // Timer key
    public static final String STORAGE_TIME_DIF_SERVER = "KEY_TIME_DIF_SERVER";

    // User config, store for store location and time
    public static final String USER_CONFIG_STORAGE = "USER_CONFIG_STORAGE";
    public static final String STORAGE_KEY_LAST_LOCATION_FROM = "KEY_LAST_LOCATION_FROM";
    public static final String STORAGE_KEY_LAST_LOCATION_TO = "KEY_LAST_LOCATION_TO";
    public static final String STORAGE_KEY_LAST_DEPOSIT_SOURCE = "KEY_LAST_DEPOSIT_SOURCE";
    public static final String STORAGE_KEY_LAST_BANK_CARD_NUMBER = "KEY_LAST_BANK_CARD_NUMBER";

    /**
     * This is the file that holds the saved version numbers read by updateAppConfig,
     * updateUserConfig and updateVersion. Clearing it makes all three treat the next call as a
     * first run.
     */
    public static final String APP_INFO_STORAGE = "APP_INFO_CONFIG";
    public static final String STORAGE_KEY_PREVIOUS_APPCONFIGVER = "KEY_PREVIOUS_APPCONFIGVER";
    public static final String STORAGE_KEY_PREVIOUS_USERCONFIGVER = "KEY_PREVIOUS_USERCONFIGVER";
    public static final String STORAGE_KEY_PREVIOUS_APPVER = "KEY_PREVIOUS_APPVER";

    public static final String STORAGE_DECLINE_SMS = "DECLINE_SMS";
    public static final String STORAGE_DECLINE_PHONE_STATE = "DECLINE_PHONE_STATE";

    public static final String APP_CACHE_STORAGE = "APP_CACHE";
    public static final String CONFIG_STORAGE = "CONFIG";

    public static final String GCM_STORAGE = "GCM_STORAGE";

    /**
     * The class holds no per-instance state. Every call reopens the preferences file from the
     * given Context, so any instance behaves the same.
     */
    private static PreferencesUtils sInstance;

    private PreferencesUtils(){}

    /**
     * Created lazily on first use and reused after that. Callers only need it to reach the
     * instance methods.
     */
    public static PreferencesUtils getInstance(){
        if (sInstance == null){
            sInstance = new PreferencesUtils();
        }
        return sInstance;
    }

    /**
     * Clears all saved values form the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Clears all the values from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.clear(context, PreferencesUtils.APP_INFO_STORAGE);
     *
     * </pre>
     * <pre>
     *
     * // Clears all the values from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.clear(context, PreferencesUtils.CONFIG_STORAGE);
     *
     * </pre>
     * <pre>
     *
     * // Clears all the values from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.clear(context, PreferencesUtils.APP_CACHE_STORAGE);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be cleared
     */
    public void clear(Context context, String storage) {
        // A null context makes this a silent no-op, so nothing is cleared and no error is raised.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            // apply() commits to memory at once and writes to disk in the background. Reads in
            // this process see the cleared file immediately.
            settings.edit().clear().apply();
        }
    }

    /**
     * Returns a {@link Boolean} value which corresponds to the given key in the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Returns a Boolean from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getBoolean(context, PreferencesUtils.APP_INFO_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a Boolean from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getBoolean(context, PreferencesUtils.CONFIG_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a Boolean from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getBoolean(context, PreferencesUtils.APP_CACHE_STORAGE, key);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be returned
     * @return {@link Boolean} value corresponding to the given key. If there is no corresponding value, {@code false} is returned
     */
    public boolean getBoolean(Context context, String storage, String key) {
        // A missing key, or a null context, both yield false. A caller cannot tell "stored false"
        // from "never stored".
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getBoolean(key, false);
        }
        return false;
    }

    /**
     * Same as above, but the caller picks the value returned for a missing key or a null context.
     */
    public boolean getBoolean(Context context, String storage, String key, boolean defaultValue){
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns an {@code int} value which corresponds to the given key in the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Returns an int from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getInt(context, PreferencesUtils.APP_INFO_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns an int from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getInt(context, PreferencesUtils.CONFIG_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns an int from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getInt(context, PreferencesUtils.APP_CACHE_STORAGE, key);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be returned
     * @return {@code int} value corresponding to the given key. If there is no corresponding value, {@code -1} is returned
     */
    public int getInt(Context context, String storage, String key) {
        // The default is -1, so a stored -1 looks the same as an absent key. The update*Config
        // methods rely on -1 meaning "never saved". If the key holds a non-int value,
        // SharedPreferences throws ClassCastException.
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getInt(key, -1);
        }
        return -1;
    }

    /**
     * Same as above, but the caller picks the value returned for a missing key or a null context.
     */
    public int getInt(Context context, String storage, String key, int defaultValue){
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns a {@code long} value which corresponds to the given key in the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Returns a long from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getLong(context, PreferencesUtils.APP_INFO_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a long from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getLong(context, PreferencesUtils.CONFIG_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a long from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getLong(context, PreferencesUtils.APP_CACHE_STORAGE, key);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be returned
     * @return {@code long} value corresponding to the given key. If there is no corresponding value, {@code -1L} is returned
     */
    public long getLong(Context context, String storage, String key) {
        // The default is -1L, so a stored -1 looks the same as an absent key. A key saved with
        // setInt cannot be read here, because the stored type must match.
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getLong(key, -1L);
        }
        // The int -1 widens to -1L, matching the default used above.
        return -1;
    }

    public long getLong(Context context, String storage, String key, long defaultValue){
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns a {@link String} value which corresponds to the given key in the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Returns a String from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getString(context, PreferencesUtils.APP_INFO_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a String from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getString(context, PreferencesUtils.CONFIG_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Returns a String from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.getString(context, PreferencesUtils.APP_CACHE_STORAGE, key);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be returned
     * @return {@link String} value corresponding to the given key. If there is no corresponding value, an empty string is returned
     */
    public String getString(Context context, String storage, String key) {
        // The default is the empty string, so a stored "" looks the same as an absent key or a
        // null context.
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getString(key, "");
        }
        return "";
    }

    /**
     * The returned set must not be modified by the caller. Copy it before changing it, then save
     * the copy with setStringSet. The passed-in set is returned unchanged when the key is absent
     * or the context is null.
     */
    public Set<String> getStringSet(Context context, String storage, String key, Set<String> strings){
        if (context != null) {
            return context.getSharedPreferences(storage, Context.MODE_PRIVATE)
                    .getStringSet(key, strings);
        }
        return strings;
    }

    /**
     * Removes the value which corresponds to the given key in the shared preferences {@link String}
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Removes a value from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.remove(context, PreferencesUtils.APP_INFO_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Removes a value from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.remove(context, PreferencesUtils.CONFIG_STORAGE, key);
     *
     * </pre>
     * <pre>
     *
     * // Removes a value from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.remove(context, PreferencesUtils.APP_CACHE_STORAGE, key);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be removed
     */
    public void remove(Context context, String storage, String key) {
        // A null context makes this a no-op. Removing a key that does not exist has no effect.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().remove(key).apply();
        }
    }

    /**
     * Sets a {@link Boolean} new value to be placed in the shared preferences
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Sets a new Boolean value from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setBoolean(context, PreferencesUtils.APP_INFO_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new Boolean value from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setBoolean(context, PreferencesUtils.CONFIG_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new Boolean value from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setBoolean(context, PreferencesUtils.APP_CACHE_STORAGE, key, newValue);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be placed in the shared preferences
     * @param value {@link Boolean} new value to be placed in the shared preferences
     */
    public void setBoolean(Context context, String storage, String key, boolean value) {
        // A null context drops the write silently. The value is visible to readers at once and
        // reaches disk in the background.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Sets a {@code int} new value to be placed in the shared preferences
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Sets a new int value from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setInt(context, PreferencesUtils.APP_INFO_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new int value from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setInt(context, PreferencesUtils.CONFIG_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new int value from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setInt(context, PreferencesUtils.APP_CACHE_STORAGE, key, newValue);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be placed in the shared preferences
     * @param value {@code int} new value to be placed in the shared preferences
     */
    public void setInt(Context context, String storage, String key, int value) {
        // A null context drops the write silently. Reading this key back with getLong would fail,
        // because SharedPreferences keeps int and long as separate types.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().putInt(key, value).apply();
        }
    }

    /**
     * Sets a {@code long} new value to be placed in the shared preferences
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Sets a new long value from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setLong(context, PreferencesUtils.APP_INFO_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new long value from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setLong(context, PreferencesUtils.CONFIG_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new long value from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setLong(context, PreferencesUtils.APP_CACHE_STORAGE, key, newValue);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be placed in the shared preferences
     * @param value {@code long} new value to be placed in the shared preferences
     */
    public void setLong(Context context, String storage, String key, long value) {
        // A null context drops the write silently. Read this key back with getLong, not getInt.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().putLong(key, value).apply();
        }
    }

    /**
     * Sets a {@link String} new value to be placed in the shared preferences
     * <p>
     * Samples
     * <sample>
     * <pre>
     *
     * // Sets a new String value from the app info shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setString(context, PreferencesUtils.APP_INFO_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new String value from the configuration shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setString(context, PreferencesUtils.CONFIG_STORAGE, key, newValue);
     *
     * </pre>
     * <pre>
     *
     * // Sets a new String value from the cache shared preferences
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * preferencesUtils.setString(context, PreferencesUtils.APP_CACHE_STORAGE, key, newValue);
     *
     * </pre>
     * </sample>
     * @param context {@link Context}
     * @param storage {@link String} name of the shared preferences to be used
     * @param key {@link String} key of the value to be placed in the shared preferences
     * @param value {@link String} new value to be placed in the shared preferences
     */
    public void setString(Context context, String storage, String key, String value) {
        // A null context drops the write silently. A null value removes the key, so a later
        // getString returns "".
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().putString(key, value).apply();
        }
    }

    /**
     * A null set removes the key. A null context drops the write silently.
     */
    public void setStringSet(Context context, String storage, String key, Set<String> strings) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(storage, Context.MODE_PRIVATE);
            settings.edit().putStringSet(key, strings).apply();
        }
    }

    /**
     * Update config version for {@link #APP_INFO_STORAGE}. If the saved config version is less than
     * {@code currentConfigVer}, {@link #CONFIG_STORAGE} is cleared and {@code currentConfigVer} is saved.
     * <p>
     * Samples
     * <sample>
     * <pre>
     * // Example config version
     * int configVer = 300;
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * int previousConfigVer = preferencesUtils.updateAppConfig(context, configVer);
     *
     * </pre>
     * </sample>
     * @param context  {@link Context}
     * @param currentConfigVer {@code int} new config version
     * @return {@code int} previously saved config version. If the return is less than the given value,
     * config will be removed and version will be updated
     */
    public int updateAppConfig(Context context, int currentConfigVer) {
        // When never saved this reads -1, so the first call with any version of 0 or more clears
        // CONFIG_STORAGE. Example: stored 299, given 300 → CONFIG_STORAGE is cleared, 300 is
        // saved, and 299 is returned. Calling again with 300 changes nothing and returns 300. A
        // lower version never clears anything and never lowers the saved number.
        int previousVer = getInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_APPCONFIGVER);
        if (previousVer < currentConfigVer) {
            // The clear comes before the new version is saved, so the version only moves forward
            // once the old config has been dropped.
            clear(context, CONFIG_STORAGE);
            setInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_APPCONFIGVER, currentConfigVer);
        }
        return previousVer;
    }

    /**
     * Same rule as updateAppConfig, but for USER_CONFIG_STORAGE and its own version key. Example:
     * stored -1 (absent), given 1 → USER_CONFIG_STORAGE is cleared, 1 is saved, and -1 is
     * returned.
     */
    public int updateUserConfig(Context context, int currentConfigVer) {
        int previousVer = getInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_USERCONFIGVER);
        if (previousVer < currentConfigVer) {
            clear(context, USER_CONFIG_STORAGE);
            setInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_USERCONFIGVER, currentConfigVer);
        }
        return previousVer;
    }

    /**
     * Update version for {@link #APP_INFO_STORAGE}. If request version is greater than
     * the one save, {@code version} value will be saved to {@code APP_INFO_STORAGE}.
     * <p>
     * Samples
     * <sample>
     * <pre>
     * // Example version
     * int version = 300;
     * PreferencesUtils preferencesUtils = PreferencesUtils.getInstance();
     * int previousVersion = preferencesUtils.updateVersion(context, version);
     *
     * </pre>
     * </sample>
     * @param context  {@link Context}
     * @param version {@code int} new config version
     * @return {@code int} old version. If the return is less than the given value, version is updated
     */
    public int updateVersion(Context context, int version) {
        // Only records the highest version seen and clears nothing. Example: stored 300, given 250
        // → nothing is saved and 300 is returned.
        int previousVer = getInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_APPVER);
        if (version > previousVer) {
            setInt(context, APP_INFO_STORAGE, STORAGE_KEY_PREVIOUS_APPVER, version);
        }
        return previousVer;
    }
}
