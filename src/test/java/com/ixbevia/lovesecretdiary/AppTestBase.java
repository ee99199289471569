package com.ixbevia.lovesecretdiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Gives each test a fresh database helper and event bus (both are process-wide singletons that
 * outlive Robolectric's per-test application) and installs Picasso's provider, as a device would.
 */
public abstract class AppTestBase {

    @Before
    public void resetSingletons() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        setStatic(DBHelper.class, "helper", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks (the calendar marks, imports) finish and their results arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
