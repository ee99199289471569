/*
 * Drives the PIN and recovery screens through Robolectric, checking toasts, saved preferences and
 * which activity each screen starts. The helpers at the top wrap the common steps: prefs reads the
 * default shared preferences, open builds an activity from an intent, type fills an EditText,
 * enterPin types a PIN and presses OK, and drawer fires a navigation-menu item. Tests chain
 * screens by opening the next activity with the intent the previous one started, so extras such as
 * action_pass_code and isFromMain arrive exactly as the app sends them.
 */
package com.ixbevia.lovesecretdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.ixbevia.lovesecretdiary.App.ChangeSecQueansActivity;
import com.ixbevia.lovesecretdiary.App.FirstSetPwdActivity;
import com.ixbevia.lovesecretdiary.App.ForgotPwdActivity;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.passcode.PassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * First-run set-up, the PIN (create, unlock, change, on/off), its recovery and the security
 * question (jobs 4 to 7).
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest extends AppTestBase {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() runs create, start, post-create, resume and becomes visible, so the returned
     * activity already has its views and listeners in place.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not an EditText, and NullPointerException if the
     * activity's layout lacks that id.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void enterPin(PassCodeActivity activity, String pin) {
        type(activity, R.id.edtPin, pin);
        activity.findViewById(R.id.btnPinOk).performClick();
    }

    /**
     * performIdentifierAction runs the item as if it were tapped, calling the activity's
     * navigation listener without opening the drawer; flag 0 asks for no extra behaviour.
     */
    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void firstRunAsksQuestionThenCreatesPin() {
        // A fresh install is expected to make main start the set-up screen for a result under
        // request code 143. receiveResult below must use the same intent for the result to route
        // back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult setUp = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(143, setUp.requestCode);
        // Clearing the started list leaves only what main starts after it gets the result, so the
        // next lookup finds the PIN creation screen.
        shadowOf(main).clearNextStartedActivities();
        FirstSetPwdActivity first = open(FirstSetPwdActivity.class, setUp.intent);
        // Save is pressed three times to pin down the order of validation: the question is checked
        // first, then the answer, and only with both does the screen return RESULT_OK.
        first.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Question", toast());
        type(first, R.id.et_que, "First pet?");
        first.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Answer", toast());
        type(first, R.id.et_ans, "Tom");
        first.findViewById(R.id.save_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(first.isFinishing());

        // The result is delivered to main by hand because Robolectric does not pass a finished
        // activity's result back to its caller.
        shadowOf(main).receiveResult(setUp.intent, Activity.RESULT_OK, null);
        assertFalse(prefs().getBoolean("isFirstTime", true));
        Intent create = next(main);
        assertTrue(create.getBooleanExtra("isFromMain", false));
        PassCodeActivity passCode = open(PassCodeActivity.class, create);
        // An empty PIN is rejected before anything is saved. Opened with isFromMain and no action,
        // the screen stores the first PIN and finishes without starting another screen.
        enterPin(passCode, "");
        assertEquals("Please enter a PIN", toast());
        enterPin(passCode, "1234");
        assertEquals("1234", pin());
        assertFalse(prefs().getBoolean("isFirstTimepass", true));
        assertTrue(passCode.isFinishing());
        assertNull(next(passCode));
    }

    @Test
    public void backingOutOfSetUpClosesMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult setUp = shadowOf(main).getNextStartedActivityForResult();
        FirstSetPwdActivity first = open(FirstSetPwdActivity.class, setUp.intent);
        // Back finishes the set-up screen with whatever result code it has set; that code is
        // forwarded unchanged, and main must then finish too.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        shadowOf(main).receiveResult(setUp.intent, shadowOf(first).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void unlockOpensMainOnlyForTheRightPin() {
        setPin("1234");
        // action_pass_code 1 opens the screen in unlock mode. A wrong PIN shows a toast and starts
        // nothing, while the stored PIN opens MainActivity and closes the lock screen.
        PassCodeActivity unlock = open(PassCodeActivity.class, new Intent().putExtra("action_pass_code", 1));
        enterPin(unlock, "");
        assertEquals("Please enter a PIN", toast());
        enterPin(unlock, "9999");
        assertEquals("Wrong PIN", toast());
        assertNull(next(unlock));
        enterPin(unlock, "1234");
        assertEquals(MainActivity.class.getName(), next(unlock).getComponent().getClassName());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void changePinAsksTheCurrentOneFirst() {
        MainActivity main = openMain();
        // With no PIN stored, the change item only shows a toast. After setPin the same item
        // starts the PIN screen with action 2.
        drawer(main, R.id.nav_changepassword);
        assertEquals("Please enable pin.", toast());
        assertNull(next(main));

        setPin("1234");
        drawer(main, R.id.nav_changepassword);
        Intent change = next(main);
        assertEquals(2, change.getIntExtra("action_pass_code", 0));
        PassCodeActivity passCode = open(PassCodeActivity.class, change);
        // Change mode takes two entries: the first must match the stored PIN and keeps the screen
        // open, and the second becomes the new PIN and finishes the screen. Here 5678 is rejected
        // first, 1234 is accepted, then 5678 is stored.
        enterPin(passCode, "5678");
        assertEquals("Wrong PIN", toast());
        enterPin(passCode, "1234");
        assertFalse(passCode.isFinishing());
        enterPin(passCode, "5678");
        assertEquals("5678", pin());
        assertTrue(passCode.isFinishing());
    }

    @Test
    public void drawerSwitchTurnsTheLockOffAndOn() {
        setPin("1234");
        MainActivity main = openMain();
        CompoundButton lock = main.findViewById(R.id.swPinLock);
        assertTrue(lock.isChecked());
        // Unchecking the switch removes the stored PIN, so pin() reads null. Checking it again
        // does not bring 1234 back; it starts a creation screen with no action extra, and the PIN
        // entered there, 4321, is the one kept.
        lock.performClick();
        assertNull(pin());

        lock.performClick();
        Intent create = next(main);
        assertEquals(PassCodeActivity.class.getName(), create.getComponent().getClassName());
        assertFalse(create.hasExtra("action_pass_code"));
        enterPin(open(PassCodeActivity.class, create), "4321");
        assertEquals("4321", pin());
    }

    @Test
    public void forgotPinChecksQuestionThenAnswerThenSetsANewPin() {
        // commit writes synchronously, so the question and answer are stored before the forgot
        // screen reads them.
        prefs().edit().putString("seq_question", "First pet?").putString("seq_answer", "Tom").commit();
        setPin("1234");
        PassCodeActivity unlock = open(PassCodeActivity.class, new Intent().putExtra("action_pass_code", 1));
        unlock.findViewById(R.id.tvForgot).performClick();
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class, next(unlock));
        View answer = forgot.findViewById(R.id.et_ans);
        View save = forgot.findViewById(R.id.save_btn);

        // Recovery works in two stages. The answer field stays GONE until the typed question
        // matches the stored one, and only a matching answer then starts the PIN screen with
        // action 3.
        save.performClick();
        assertEquals("Please Enter Question", toast());
        type(forgot, R.id.et_que, "Best friend?");
        save.performClick();
        assertEquals("Please Enter Correct Question", toast());
        assertEquals(View.GONE, answer.getVisibility());
        type(forgot, R.id.et_que, "First pet?");
        save.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        save.performClick();
        assertEquals("Please Enter Answer", toast());
        type(forgot, R.id.et_ans, "Jerry");
        save.performClick();
        assertEquals("Please Enter Correct Answer", toast());
        assertNull(next(forgot));
        type(forgot, R.id.et_ans, "Tom");
        save.performClick();

        Intent reset = next(forgot);
        assertEquals(3, reset.getIntExtra("action_pass_code", 0));
        PassCodeActivity passCode = open(PassCodeActivity.class, reset);
        // Reset mode (3) saves the new PIN from a single entry and opens MainActivity, unlike
        // change mode, which asks for the old PIN first.
        enterPin(passCode, "2468");
        assertEquals("2468", pin());
        assertEquals(MainActivity.class.getName(), next(passCode).getComponent().getClassName());
    }

    @Test
    public void changedSecurityQuestionIsTheOneRecoveryChecks() {
        prefs().edit().putString("seq_question", "First pet?").putString("seq_answer", "Tom").commit();
        MainActivity main = openMain();
        drawer(main, R.id.nav_security);
        ChangeSecQueansActivity change = open(ChangeSecQueansActivity.class, next(main));
        // The security screen opens with the stored question and answer already filled in.
        assertEquals("First pet?", ((EditText) change.findViewById(R.id.et_que)).getText().toString());
        assertEquals("Tom", ((EditText) change.findViewById(R.id.et_ans)).getText().toString());
        // A lone space is rejected like an empty answer, and the screen stays open.
        type(change, R.id.et_ans, " ");
        change.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Answer", toast());
        assertFalse(change.isFinishing());
        type(change, R.id.et_que, "Home town?");
        type(change, R.id.et_ans, "Hue");
        change.findViewById(R.id.save_btn).performClick();
        assertTrue(change.isFinishing());

        // A blank intent is enough to open the forgot screen. It must accept the new pair, which
        // shows the change screen replaced the stored question and answer.
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class, new Intent());
        type(forgot, R.id.et_que, "Home town?");
        forgot.findViewById(R.id.save_btn).performClick();
        type(forgot, R.id.et_ans, "Hue");
        forgot.findViewById(R.id.save_btn).performClick();
        assertEquals(3, next(forgot).getIntExtra("action_pass_code", 0));
    }
}
