/*
 * Checks the settings features through Robolectric: wallpaper choice, app font, the drawer's share
 * and rate items, backup and restore of diaries, and the exit screen. wallpaper reads the saved
 * name from SettingConfigs, openWallpapers opens the wallpaper screen from main's menu, and grid
 * returns its laid-out tile list so tests can click tiles by position. drawnIn tells which
 * typeface a view uses by comparing text widths. restore drives the drawer's restore item through
 * a content-picker result. Outcomes are read from the stored setting, toasts, sticky EventBus
 * events and the activities each screen starts.
 */
package com.ixbevia.lovesecretdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventSetFont;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.view.AddDiaryActivity;
import com.ixbevia.lovesecretdiary.App.wallpaper.eventbus.EventChangeWall;
import com.ixbevia.lovesecretdiary.App.wallpaper.view.WallpaperActivity;
import com.ixbevia.lovesecretdiary.Exit.ExitTestingActivity;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.PickPhotoActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

/**
 * Wallpaper, font, the drawer's share and rate, back up / restore and the exit screen (jobs 13 to
 * 16 and 18).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    static String wallpaper() {
        return SettingConfigs.getInstance(DiaryTest.app()).getSetting().wallpaper_name;
    }

    static WallpaperActivity openWallpapers(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_change_wall);
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class, next(main)).setup().get();
        idle();
        return wallpapers;
    }

    static RecyclerView grid(Activity activity) {
        return laidOut(activity.findViewById(R.id.fragment_wallpaper));
    }

    @Test
    public void aBundledWallpaperIsSavedAndReachesTheHome() {
        MainActivity main = openMain();
        // The default wallpaper is wall_1-min.jpg, and the tile at position 3 maps to
        // wall_3-min.jpg. Position 0 opens the photo picker instead, as the next test checks.
        assertEquals("wall_1-min.jpg", wallpaper());
        WallpaperActivity wallpapers = openWallpapers(main);
        RecyclerView grid = grid(wallpapers);
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.getChildAt(3).performClick();
        assertEquals("wall_3-min.jpg", wallpaper());
        assertTrue(wallpapers.isFinishing());
        // the home took the change and cleared the sticky event
        assertNull(EventBus.getDefault().getStickyEvent(EventChangeWall.class));
    }

    @Test
    public void theFirstTilePicksAPhotoAsWallpaper() {
        WallpaperActivity wallpapers = openWallpapers(openMain());
        grid(wallpapers).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wallpapers).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker must be started under request code 10607. The picked path comes back in
        // extra_string_array_list and is stored as the wallpaper name as it is, a full file path
        // rather than an asset name.
        assertEquals(10607, pick.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        picked.add("/storage/emulated/0/DCIM/sea.jpg");
        shadowOf(wallpapers).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", picked));
        assertEquals("/storage/emulated/0/DCIM/sea.jpg", wallpaper());
        assertTrue(wallpapers.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFontIsSavedAndUsedByTheScreens() {
        MainActivity main = openMain();
        // 600 ms of looper time are run so that delayed work on the home screen has fired before
        // the font is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView today = main.findViewById(R.id.tvToday);
        // COMIC_SANS is the font in use before any choice is made.
        assertTrue(drawnIn(today, FontUtils.COMIC_SANS));

        shadowOf(main).clickMenuItem(R.id.action_change_font);
        idle();
        AlertDialog fonts = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(13, fonts.getListView().getAdapter().getCount());
        // The dialog lists 13 fonts, and item 1 saves BaseFutara.ttf. The sticky EventSetFont
        // being gone shows the home screen consumed it, after which tvToday measures in the new
        // font and no longer in the old one.
        shadowOf(fonts).clickOnItem(1);
        idle();
        assertEquals("BaseFutara.ttf", SettingConfigs.getInstance(main).getSetting().font);
        assertNull(EventBus.getDefault().getStickyEvent(EventSetFont.class));
        assertTrue(drawnIn(today, "BaseFutara.ttf"));
        assertFalse(drawnIn(today, FontUtils.COMIC_SANS));

        // A screen created after the change uses the saved font on its own, with no event to
        // prompt it.
        AddDiaryActivity form = Robolectric.buildActivity(AddDiaryActivity.class).setup().get();
        idle();
        assertTrue(drawnIn(form.findViewById(R.id.edtTitle), "BaseFutara.ttf"));
    }

    /** Whether the view's text measures as it does in that asset font. */
    static boolean drawnIn(TextView view, String font) {
        // The copy keeps the view's text size and other paint settings, so only the typeface
        // differs, and widths of the sample within 0.01 px count as the same font. Two fonts with
        // equal advance widths for this sample would not be told apart.
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setTypeface(FontUtils.getTypeface(view.getContext(), font));
        return Math.abs(paint.measureText("Dear diary") - view.getPaint().measureText("Dear diary")) < 0.01f;
    }

    @Test
    public void drawerSharesAndRatesTheApp() {
        MainActivity main = openMain();
        PinTest.drawer(main, R.id.nav_invite_friend);
        // The share item starts a chooser, so the real share intent is the EXTRA_INTENT inside it.
        // Its text must end with the app's store page address.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.ixbevia.lovesecretdiary"));
        PinTest.drawer(main, R.id.nav_rating);
        // The rate item opens a market-scheme URI carrying the app's package name.
        assertEquals("market://details?id=com.ixbevia.lovesecretdiary", next(main).getDataString());
    }

    @Test
    public void backUpThenRestoreBringsEveryDiaryBack() throws Exception {
        // The first diary carries one photo so the restore can be checked for bringing photos back
        // and, on the second run, for not duplicating them.
        DiaryTest.store(DiaryTest.day(1), "First", 1000, DiaryTest.photoFile("f.png"));
        DiaryTest.store(DiaryTest.day(2), "Second", 2000);
        MainActivity main = openMain();
        PinTest.drawer(main, R.id.nav_backup);
        // The backup goes to the app-specific external files directory as diary_backup.json, and
        // the toast reports its absolute path.
        File backup = new File(main.getExternalFilesDir(null), "diary_backup.json");
        assertEquals("Backup saved to " + backup.getAbsolutePath(), toast());

        DBHelper db = DBHelper.getInstance(main);
        // Each day holds exactly one diary, so deleting index 0 on both days empties the database
        // before the restore.
        for (long day : new long[]{DiaryTest.day(1), DiaryTest.day(2)}) {
            db.deleteDiary(db.getDiarys(day).get(0).id);
        }
        restore(main, Uri.fromFile(backup));
        assertEquals("import completed", toast());
        assertEquals("First", db.getDiarys(DiaryTest.day(1)).get(0).title);
        assertEquals(1, db.getDiarys(DiaryTest.day(1)).get(0).photos.size());
        assertEquals("Second", db.getDiarys(DiaryTest.day(2)).get(0).title);
        // A successful import finishes main and starts a fresh one, which is built below from that
        // started intent.
        assertTrue(main.isFinishing());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, next(main)).setup().get();
        settle();
        assertTrue(DiaryTest.marks(restarted).shouldDecorate(CalendarDay.from(new Date(DiaryTest.day(2)))));
        // Importing the same file a second time must leave one photo, not two, on the existing
        // diary.
        restore(restarted, Uri.fromFile(backup)); // the same backup again
        assertEquals(1, db.getDiarys(DiaryTest.day(1)).get(0).photos.size());
    }

    /**
     * Restore asks for a file through ACTION_GET_CONTENT. The test answers with the file URI as
     * the result data, then calls settle before the caller reads toasts or the database.
     */
    static void restore(MainActivity main, Uri file) throws InterruptedException {
        PinTest.drawer(main, R.id.nav_restore);
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, open.intent.getAction());
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(file));
        settle();
    }

    @Test
    public void aFileThatIsNotABackupFailsToImport() throws Exception {
        MainActivity main = openMain();
        File notes = new File(main.getCacheDir(), "notes.txt");
        try (FileWriter writer = new FileWriter(notes)) {
            writer.write("just some notes");
        }
        restore(main, Uri.fromFile(notes));
        assertEquals("import failed", toast());
        // Two failure cases give the same toast: plain text that is not JSON, and valid JSON that
        // holds no backup data.
        Files.write(notes.toPath(), "{\"notes\": 1}".getBytes());
        restore(main, Uri.fromFile(notes));
        assertEquals("import failed", toast());
    }

    @Test
    public void exitScreenHasAnEmptyStripAndSkipClosesTheApp() {
        ExitTestingActivity exit = Robolectric.buildActivity(ExitTestingActivity.class).setup().get();
        RecyclerView strip = exit.findViewById(R.id.recyclerView_Trending);
        // The trending strip starts with no items, and Skip finishes the screen.
        assertEquals(0, strip.getAdapter().getItemCount());
        exit.findViewById(R.id.txtSkip).performClick();
        assertTrue(exit.isFinishing());
    }
}
