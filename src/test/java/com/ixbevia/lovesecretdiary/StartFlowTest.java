/*
 * Robolectric tests for the app's first screens: the intro, the timed splash, the home screen's
 * buttons, its back-confirm dialog and its storage-permission check. Each test builds an activity
 * through its whole lifecycle with setup(), then clicks a view or calls a callback. It then checks
 * the intent that was started, or whether the activity is finishing. Order inside a test matters:
 * a later step relies on state left by an earlier one, such as the intro tap or the PIN set with
 * setPin.
 */
package com.ixbevia.lovesecretdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixbevia.lovesecretdiary.App.IntroActivity;
import com.ixbevia.lovesecretdiary.App.SplashActivity;
import com.ixbevia.lovesecretdiary.App.StartActivity;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.passcode.PassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestBase {

    /**
     * The intro tap must finish the intro and lead to the splash. A second IntroActivity, built in
     * the same test, must forward to the splash with no tap at all, so the effect of the first tap
     * outlives that activity instance.
     */
    @Test
    public void introTapOpensSplashThenStartAndIsSkippedNextLaunch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.first).performClick();
        Intent toSplash = next(intro);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // The splash must start nothing from onCreate. Only after the main looper is advanced by 2
        // seconds may StartActivity appear, so the splash delay must be 2 seconds or less.
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StartActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLinks() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no PIN set, the start button goes straight to MainActivity.
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());

        // Once a PIN exists, the same button must open PassCodeActivity instead. The getIntExtra
        // default of 0 makes a missing action_pass_code extra fail the check for 1.
        setPin("1234");
        start.findViewById(R.id.start_btn).performClick();
        Intent unlock = next(start);
        assertEquals(PassCodeActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(1, unlock.getIntExtra("action_pass_code", 0));

        start.findViewById(R.id.share_btn).performClick();
        // Sharing goes through a chooser, so the actual share intent is read out of its
        // EXTRA_INTENT.
        Intent chooser = next(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixbevia.lovesecretdiary"));

        start.findViewById(R.id.rate_btn).performClick();
        assertEquals("market://details?id=com.ixbevia.lovesecretdiary", next(start).getDataString());
        start.findViewById(R.id.more_btn).performClick();
        assertTrue(next(start).getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The first back press must only show a dialog. Pressing No closes it and keeps the
        // activity. The second press takes a fresh latest dialog, and Yes on that one finishes.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusedStoragePermissionClosesHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Calling setup() alone is enough to make the home screen request exactly two permissions.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Grant result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Refusing just one of
        // the two is enough to show the toast and close the screen.
        start.onRequestPermissionsResult(124, asked, new int[]{0, -1});
        assertTrue(toast().startsWith("My App cannot run without Storage Permissions"));
        assertTrue(start.isFinishing());
    }
}
