/*
 * Robolectric tests that run the diary screens against the real database helper. The helpers store
 * diaries straight through DBHelper, build activities with Robolectric.buildActivity, and read the
 * outcome from views, started intents, toasts and alert dialogs. Data has to be stored before a
 * screen opens, because the screens load it as they are created. MediaStoreProvider shares a
 * static refused flag with the share test, which sets it and clears it again.
 */
package com.ixbevia.lovesecretdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.view.AddDiaryActivity;
import com.ixbevia.lovesecretdiary.App.detail.view.DiaryDetailActivity;
import com.ixbevia.lovesecretdiary.App.detail.view_v2.DiarySlidePageFragment;
import com.ixbevia.lovesecretdiary.App.home.adapter.DiaryAdapter;
import com.ixbevia.lovesecretdiary.App.home.model.decorators.EventDecorator;
import com.ixbevia.lovesecretdiary.App.wallpaper.wall_detail.view.WallDetailActivity;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.PickPhotoActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The calendar home, a day's diaries, writing, editing and deleting them, their photos and the
 * photo viewer (jobs 8 to 12 and 17).
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest extends AppTestBase {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Midnight of the given day of this month, as the calendar hands it on. */
    static long day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only the day of the month changes, so every diary in these tests falls in the current
        // month, whichever month the run happens in.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return CalendarDay.from(calendar).getDate().getTime();
    }

    static String photoFile(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        // Writes a real 8 by 8 PNG, so image loaders get a file they can decode; a test that
        // reuses a name overwrites the earlier file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static Diary store(long date, String title, long time, String... photos) throws InterruptedException {
        Diary diary = new Diary();
        diary.title = title;
        diary.content = title + " text";
        diary.feeling = 2;
        diary.time = time;
        for (String photo : photos) {
            // Only the path comes from the test; both ids go in as -1.
            diary.photos.add(new Photo(-1, -1, photo));
        }
        Thread.sleep(2); // a diary's id is the time of its insert in milliseconds
        DBHelper.getInstance(app()).insertDiary(date, diary);
        // Reading the diary back gives the caller the id the database assigned, which later tests
        // compare with intent extras; this assumes the newest diary is the one just inserted.
        return DBHelper.getInstance(app()).getRecentDiary();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        // Searches the whole window, so ids in the action bar or toolbar are found as well as
        // those in the content.
        return text(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(DiaryDetailActivity detail) {
        return laidOut(detail.findViewById(R.id.list));
    }

    static DiaryDetailActivity openDay(long date) {
        DiaryDetailActivity detail = Robolectric.buildActivity(DiaryDetailActivity.class, new Intent().putExtra("date", date)).setup().get();
        // Runs the work the screen posted to the main looper while it was being created, such as
        // filling its list, before the test reads it.
        idle();
        return detail;
    }

    static AddDiaryActivity openForm(Intent intent) {
        AddDiaryActivity form = Robolectric.buildActivity(AddDiaryActivity.class, intent).setup().get();
        idle();
        return form;
    }

    static void type(AddDiaryActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @SuppressWarnings("unchecked")
    static EventDecorator marks(MainActivity main) throws Exception {
        // The calendar keeps its decorators in a private list, so reflection is the only way to
        // reach the marks it draws.
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        for (DayViewDecorator decorator : (List<DayViewDecorator>) field.get(main.findViewById(R.id.calendarView))) {
            if (decorator instanceof EventDecorator) {
                return (EventDecorator) decorator;
            }
        }
        // Null means the home screen never added its event marks.
        return null;
    }

    @Test
    public void homeShowsTheNewestDiaryAndMarksItsDays() throws Exception {
        MainActivity empty = openMain();
        // With no diaries in the database, the newest-diary card stays hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.viewRecentDiary).getVisibility());
        Calendar now = Calendar.getInstance();
        // The day and month are unpadded, and the month is Calendar's zero-based value plus one.
        assertEquals(String.format("Today: %s/%s/%s", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)),
                text(empty, R.id.tvToday));

        store(day(1), "Older", 1000);
        store(day(2), "Newest", 2000, photoFile("a.png"));
        MainActivity main = openMain();
        // The newest-diary card is filled right away, but the calendar marks are loaded in the
        // background, so the test waits before reading them.
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewRecentDiary).getVisibility());
        assertEquals("Newest", text(main, R.id.tvTitle));
        assertEquals("Newest text", text(main, R.id.tvContent));
        // store always saves feeling 2, which the feeling list names Excited.
        assertEquals("Excited", text(main, R.id.tvFeeling));
        String date = new SimpleDateFormat("dd/MM/yyyy").format(day(2));
        assertEquals(CommonUtils.getDayOfWeek(main, date) + ", " + date, text(main, R.id.tvDate));
        // One item, because the newest diary was stored with exactly one photo.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        EventDecorator marks = marks(main);
        assertTrue(marks.shouldDecorate(CalendarDay.from(new java.util.Date(day(1)))));
        assertTrue(marks.shouldDecorate(CalendarDay.from(new java.util.Date(day(2)))));
        // Day 3 has no diary, so it has no mark; this shows the marks follow stored days and not
        // just any day.
        assertFalse(marks.shouldDecorate(CalendarDay.from(new java.util.Date(day(3)))));
    }

    @Test
    public void anUpdateOfTheAppKeepsTheDiariesPhotos() throws Exception {
        store(day(2), "Kept", 1000, photoFile("k.png"));
        // Marks the stored file as version 16. A helper built afresh then sees a version different
        // from its own and runs its version-change code on open.
        DBHelper.getInstance(app()).getWritableDatabase().setVersion(16);
        DBHelper.getInstance(app()).close();
        // Clearing the singleton forces the next getInstance to build a new helper that reopens
        // the file.
        setStatic(DBHelper.class, "helper", null);
        MainActivity main = openMain();
        settle();
        // One photo is still shown, so the diary and its photo row came through the version
        // change.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void tappingADayListsItsDiariesNewestFirst() throws Exception {
        store(day(2), "Morning", 1000);
        // Evening has the later time, 3000 against 1000, so it has to come first even though both
        // are on day 2.
        store(day(2), "Evening", 3000);
        store(day(3), "Other day", 2000);
        MainActivity main = openMain();
        CheckedTextView dayTwo = findDay(main.findViewById(R.id.calendarView), "2");
        dayTwo.performClick();
        Intent open = next(main);
        // The calendar hands on the same midnight value that day(2) produces, which is why the two
        // compare equal.
        assertEquals(day(2), open.getLongExtra("date", 0));

        DiaryDetailActivity detail = openDay(open.getLongExtra("date", 0));
        String date = new SimpleDateFormat("dd/MM/yyyy").format(day(2));
        assertEquals(CommonUtils.getDayOfWeek(detail, date) + ", " + date, detail.getSupportActionBar().getTitle());
        RecyclerView list = list(detail);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Evening", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("Morning", text(list.getChildAt(1), R.id.tvTitle));
        // The empty-day message stays hidden once the day has diaries.
        assertEquals(View.GONE, detail.findViewById(R.id.tvDiaryEmpty).getVisibility());

        ArrayList<Diary> diaries = DBHelper.getInstance(app()).getDiarys(day(2));
        DiaryAdapter adapter = new DiaryAdapter(app(), diaries, null);
        // Calling setData with the same list it was built from must not double the rows: the count
        // stays at 2.
        adapter.setData(diaries);
        assertEquals(2, adapter.getItemCount());
    }

    static CheckedTextView findDay(View view, String label) {
        // isShown skips cells that carry the label but are hidden, so only a visible day cell can
        // match.
        if (view instanceof CheckedTextView && view.isShown() && label.equals(((CheckedTextView) view).getText().toString())) {
            return (CheckedTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth first and returns the first match, or null if no visible
                // cell has that label.
                CheckedTextView found = findDay(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEmptyDayOffersToWriteOneAndShares() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        DiaryDetailActivity detail = openDay(day(5));
        MediaStoreProvider.refused = true;
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // With the insert refused, the share action starts nothing instead of crashing.
        assertNull(next(detail));
        MediaStoreProvider.refused = false;
        View empty = detail.findViewById(R.id.tvDiaryEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        Intent write = next(detail);
        assertEquals(AddDiaryActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(day(5), write.getLongExtra("date", 0));
        shadowOf(detail).clickMenuItem(R.id.action_add);
        // The add menu item opens the same writing form for the same day as tapping the empty
        // text.
        assertEquals(day(5), next(detail).getLongExtra("date", 0));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share goes through a chooser, so the real share intent sits inside it as
        // EXTRA_INTENT.
        Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", share.getType());
        assertEquals(MediaStoreProvider.IMAGE, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty file shows that the screenshot bytes were written through openFile.
        assertTrue(new File(app().getCacheDir(), "shared.jpg").length() > 0);
    }

    /**
     * The device's media store, which Robolectric lacks: keeps one inserted image in a file, or
     * takes none, as without the storage permission.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static final Uri IMAGE = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        /**
         * Static so the test can flip it; it must be reset to false afterwards, since later
         * inserts read it.
         */
        static boolean refused;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null mirrors an insert the system refused.
            return refused ? null : IMAGE;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every Uri maps to the one cache file, and the mode string such as "w" is turned into
            // open flags.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "shared.jpg"),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row, so any update the app sends after writing counts as
            // successful.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    public void writingADiaryChecksEachFieldThenSavesItWithItsPhoto() throws Exception {
        MainActivity main = openMain();
        settle(); // the home's first marks are in before the reload, or both would stack
        AddDiaryActivity form = openForm(new Intent().putExtra("date", day(4)));
        // The form checks the title, then the content, then the feeling, and each save attempt
        // reports only the first one missing.
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertEquals("Please enter a title", toast());
        type(form, R.id.edtTitle, "Beach");
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertEquals("Please write something", toast());
        type(form, R.id.edtContent, "Sand and sun");
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertEquals("Please choose a feeling", toast());

        form.findViewById(R.id.edtFeeling).performClick();
        idle();
        DialogFragment feelings = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog_feeling");
        RecyclerView feelingList = laidOut(feelings.getView().findViewById(R.id.list));
        // The feeling dialog lists all 32 feelings, ids 0 to 31, the same range
        // CommonUtils.getFeeling accepts.
        assertEquals(32, feelingList.getAdapter().getItemCount());
        feelingList.getChildAt(0).performClick();
        assertEquals("Happy", ((EditText) form.findViewById(R.id.edtFeeling)).getText().toString());

        form.findViewById(R.id.pick_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The form starts the photo picker with request code 10607, so the result below has to be
        // sent back for that intent.
        assertEquals(10607, pick.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photoFile("beach.png"));
        // -1 is Activity.RESULT_OK, and the picker returns its paths under
        // "extra_string_array_list".
        shadowOf(form).receiveResult(pick.intent, -1, new Intent().putStringArrayListExtra("extra_string_array_list", picked));
        // A picked photo is copied into the app's files under .mydiary, keeping its file name.
        File copy = new File(form.getFilesDir(), ".mydiary/beach.png");
        assertTrue(copy.exists());
        RecyclerView photos = form.findViewById(R.id.recyclerview);
        assertEquals(1, photos.getAdapter().getItemCount());

        shadowOf(form).clickMenuItem(R.id.action_save);
        assertEquals("Diary saved", toast());
        assertTrue(form.isFinishing());
        Diary saved = DBHelper.getInstance(app()).getDiarys(day(4)).get(0);
        assertEquals("Beach", saved.title);
        assertEquals(0, saved.feeling);
        // The database stores the copy's path, not the path of the picked file.
        assertEquals(copy.getAbsolutePath(), saved.photos.get(0).url);
        // The home screen already shows the new diary without reopening, through the reload it
        // receives.
        assertEquals("Beach", text(main, R.id.tvTitle));
        settle();
        // The reloaded marks arrive in the background as well, so the test waits again before
        // checking the new day.
        assertTrue(marks(main).shouldDecorate(CalendarDay.from(new java.util.Date(day(4)))));
    }

    @Test
    public void aPickedPhotoCanBeRemovedBeforeSaving() throws Exception {
        AddDiaryActivity form = openForm(new Intent().putExtra("date", day(4)));
        // The camera menu item also starts an activity for a result, and the test answers it the
        // same way.
        shadowOf(form).clickMenuItem(R.id.action_camera);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photoFile("cat.png"));
        shadowOf(form).receiveResult(pick.intent, -1, new Intent().putStringArrayListExtra("extra_string_array_list", picked));
        RecyclerView photos = laidOut(form.findViewById(R.id.recyclerview));
        photos.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        // A photo that has not been saved yet is removed at once, with no confirmation dialog.
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    @Test
    public void editingADiaryUpdatesItAndAsksBeforeRemovingAStoredPhoto() throws Exception {
        Diary diary = store(day(6), "Draft", 1000, photoFile("one.png"));
        DiaryDetailActivity detail = openDay(day(6));
        list(detail).getChildAt(0).performClick();
        Intent edit = next(detail);
        // Tapping a row opens the form with that diary's database id.
        assertEquals(diary.id, edit.getLongExtra("id", -1));

        AddDiaryActivity form = openForm(edit);
        assertEquals("Edit diary", form.getSupportActionBar().getTitle());
        assertEquals("Draft", ((EditText) form.findViewById(R.id.edtTitle)).getText().toString());
        assertEquals("Draft text", ((EditText) form.findViewById(R.id.edtContent)).getText().toString());
        assertEquals("Excited", ((EditText) form.findViewById(R.id.edtFeeling)).getText().toString());
        RecyclerView photos = laidOut(form.findViewById(R.id.recyclerview));
        photos.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling the dialog leaves the stored photo in place.
        assertEquals(1, DBHelper.getInstance(app()).getDiaryById(diary.id).photos.size());
        photos.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming deletes the photo from the database at once, before the diary itself is
        // saved.
        assertEquals(0, DBHelper.getInstance(app()).getDiaryById(diary.id).photos.size());

        type(form, R.id.edtTitle, "Final");
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertEquals("Diary updated", toast());
        assertEquals("Final", DBHelper.getInstance(app()).getDiaryById(diary.id).title);
        // The day list shows the new title without being reopened, because it reloads after the
        // save.
        assertEquals("Final", text(list(detail).getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void longPressDeletesADiaryWithItsPhotos() throws Exception {
        Diary diary = store(day(7), "Gone soon", 1000, photoFile("two.png"));
        DiaryDetailActivity detail = openDay(day(7));
        list(detail).getChildAt(0).performLongClick();
        // Item 0 of the long-press dialog deletes the diary.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Diary deleted", toast());
        assertTrue(DBHelper.getInstance(app()).getDiarys(day(7)).isEmpty());
        // Deleting the diary also deleted its photos, so deleting them again matches 0 rows.
        assertEquals(0, DBHelper.getInstance(app()).deletePhotoByPhotoId(diary.id));
        assertEquals(0, list(detail).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDiaryEmpty).getVisibility());
    }

    @Test
    public void tappingAPhotoPagesThroughThatDiarysPhotos() throws Exception {
        String first = photoFile("p1.png");
        String second = photoFile("p2.png");
        store(day(8), "Trip", 1000, first, second);
        DiaryDetailActivity detail = openDay(day(8));
        RecyclerView photos = laidOut(list(detail).getChildAt(0).findViewById(R.id.recyclerview));
        // Tapping the second photo opens the viewer with two pages and starts it on page 1,
        // counted from 0.
        photos.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent view = next(detail);
        assertEquals(2, view.getIntExtra("num_page", 0));
        assertEquals(1, view.getIntExtra("pos", 0));

        WallDetailActivity viewer = Robolectric.buildActivity(WallDetailActivity.class, view).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The viewer keeps the photos in the order they were stored, so page 1 holds the second
        // path.
        assertEquals(second, viewer.photos.get(1).url);
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        // The pager only has a transformer if the viewer installed one, so a non-null value shows
        // the page animation is set.
        assertNotNull(transformer.get(pager));
    }

    @Test
    public void diaryPageShowsADiaryAndLeadsToEditAndDelete() throws Exception {
        Diary diary = store(day(9), "Page", 1000, photoFile("p3.png"));
        DiaryDetailActivity detail = openDay(day(9));
        // The page is built from the diary as JSON, the form newInstance accepts.
        DiarySlidePageFragment page = DiarySlidePageFragment.newInstance(new Gson().toJson(diary));
        // commitNow adds the page at once, so its view exists for the checks that follow.
        detail.getSupportFragmentManager().beginTransaction().add(R.id.main, page).commitNow();
        View root = page.getView();
        assertEquals("Page", text(root, R.id.tvTitle));
        assertEquals("Excited", text(root, R.id.tvFeeling));
        assertEquals("Page text", text(root, R.id.tvContent));
        assertEquals(1, page.imageAdapter.getItemCount());

        root.findViewById(R.id.main).performClick();
        assertEquals(diary.id, next(detail).getLongExtra("id", -1));
        View main = root.findViewById(R.id.main);
        // Pressing for a second, longer than the long-press timeout, before lifting fires the long
        // press.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Without this, the release would also count as a tap and open the edit screen.
        assertNull(next(detail)); // the long press is not also a tap
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(DBHelper.getInstance(app()).getDiarys(day(9)).isEmpty());
    }

    @Test
    public void aFeelingOutsideTheListStillHasAnIcon() {
        assertEquals("Happy", CommonUtils.getFeeling(app(), 0).title);
        assertEquals("Heartbroken", CommonUtils.getFeeling(app(), 31).title);
        // Ids -1 and 32 fall just outside the list, so they get an empty title instead of an index
        // error.
        assertEquals("", CommonUtils.getFeeling(app(), -1).title);
        assertEquals("", CommonUtils.getFeeling(app(), 32).title);
        // The fallback icon is a real drawable, so a diary without a feeling still draws an icon.
        assertNotNull(app().getDrawable(CommonUtils.getFeeling(app(), -1).icon));
        assertEquals("", CommonUtils.getDayOfWeek(app(), "not a date"));
    }
}
