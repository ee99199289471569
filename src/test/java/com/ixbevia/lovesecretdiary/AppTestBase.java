package com.ixbevia.lovesecretdiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Gives each test a fresh database helper and event bus (both are process-wide singletons that
 * outlive Robolectric's per-test application) and installs Picasso's provider, as a device would.
 */
public abstract class AppTestBase {

    @Before
    public void resetSingletons() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These names must match the private static fields; after a rename, getDeclaredField
        // throws NoSuchFieldException in every test.
        setStatic(DBHelper.class, "helper", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /** MainActivity loads its calendar marks on a thread of its own, half a second late. */
    @After
    public void letBackgroundTasksEnd() throws InterruptedException {
        // 700 ms covers the half-second delay with some room to spare.
        Thread.sleep(700);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // This is needed for private fields. A static final field still cannot be set this way.
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle() {
        // Runs only tasks that are already due; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks (the calendar marks, imports) finish and their results arrive. */
    static void settle() throws InterruptedException {
        // 15 rounds of 100 ms, 1.5 s in all. Each sleep lets real threads progress, and each
        // idleFor delivers what they posted to the main looper.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lays a list out off screen, so that its rows exist and can be clicked. */
    static RecyclerView laidOut(RecyclerView list) {
        // Both measure specs are UNSPECIFIED. The 8000 px height leaves room for every row to be
        // bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    static Intent next(Activity activity) {
        // Each call consumes the intent it returns, so a second call returns the next one, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the calendar home of a user who has finished the first-run set-up. */
    static MainActivity openMain() {
        // "isFirstTimepass" is the flag PassCodeActivity clears after the first-run PIN.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFirstTime", false).putBoolean("isFirstTimepass", false).commit();
        // setup() runs create, start, post-create, resume and visible in turn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void setPin(String pin) {
        // Read, change and save keep the other settings; a null pin turns the lock off.
        Setting setting = SettingConfigs.getInstance(RuntimeEnvironment.getApplication()).getSetting();
        setting.passcode = pin;
        SettingConfigs.getInstance(RuntimeEnvironment.getApplication()).saveSetting(setting);
    }

    static String pin() {
        return SettingConfigs.getInstance(RuntimeEnvironment.getApplication()).getSetting().passcode;
    }
}
