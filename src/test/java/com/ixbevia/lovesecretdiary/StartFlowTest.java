package com.ixbevia.lovesecretdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixbevia.lovesecretdiary.App.IntroActivity;
import com.ixbevia.lovesecretdiary.App.SplashActivity;
import com.ixbevia.lovesecretdiary.App.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestBase {

    @Test
    public void introTapOpensSplashThenStartAndIsSkippedNextLaunch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.first).performClick();
        Intent toSplash = next(intro);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StartActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
