/*
 * Stores diary entries and their photo URLs in a local SQLite database of two tables, tbl_Diary
 * and tbl_Photo, where a photo row's id_photo holds its diary's id. Writes keep that link:
 * insertDiary and importDiary add photo rows only after the diary row goes in, updateDiary
 * replaces a diary's photos as a set, and deleteDiary removes both. Reads of whole entries take
 * columns by position and run one photo query per entry. getExportDiarys and importDiary convert
 * to and from the string-based Dairy model, keeping diary ids so the links survive the round trip.
 */
package com.ixbevia.lovesecretdiary.App.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.data.Dairy;
import com.ixbevia.lovesecretdiary.data.DairyModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "DiaryLover.db";
    /**
     * Raising this runs onUpgrade, which keeps both tables and their rows.
     */
    private static final int DATABASE_VERSION = 17;
    private static final String TABLE_NAME_DIARY = "tbl_Diary";
    private static final String TABLE_NAME_PHOTO = "tbl_Photo";
    public static final String ATTR_ID = "id";
    private Context context;

    /**
     * Column order fixes the positions every read uses with cursor.getLong and getString: 0 id, 1
     * date_second, 2 title, 3 content, 4 feeling, 5 time_second; reordering columns breaks all
     * four methods that select *.
     */
    private final String CREATE_TABLE_DIARY = "CREATE TABLE if not exists " + "\"" + TABLE_NAME_DIARY + "\"" + " " +
            "(" +
            "\"" + ATTR_ID + "\" " + "INTEGER PRIMARY KEY  NOT NULL , " +
            "\"" + "date_second" + "\" " + "INTEGER NOT NULL , " +
            "\"" + "title" + "\" " + "TEXT, " +
            "\"" + "content" + "\" " + "TEXT, " +
            "\"" + "feeling" + "\" " + "INTEGER, " +
            "\"" + "time_second" + "\" " + "INTEGER" +
            ")";

    /**
     * SQLite enforces this foreign key only when foreign key support is switched on, and this
     * class never turns it on, so deleteDiary deletes the photo rows itself.
     */
    private final String CREATE_TABLE_PHOTO = "CREATE TABLE if not exists" +
            "\"" + TABLE_NAME_PHOTO + "\"" + " " +
            "(" +
            "\"" + ATTR_ID + "\" " + "INTEGER PRIMARY KEY  NOT NULL , " +
            "\"" + "id_photo" + "\" " + "INTEGER NOT NULL , " +
            "\"" + "url" + "\" " + "TEXT\n" +
            "," +
            "FOREIGN KEY (id_photo) REFERENCES " + TABLE_NAME_DIARY + "(id)\n" +
            ")";


    /**
     * Filled lazily by getInstance; the public constructor can still create separate helpers on
     * the same file.
     */
    private static DBHelper helper;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * After the first call the stored helper is returned and the context argument is ignored.
     */
    public static DBHelper getInstance(Context context) {
        if (helper == null) {
            helper = new DBHelper(context);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_DIARY);
        sqLiteDatabase.execSQL(CREATE_TABLE_PHOTO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Diary and photo rows both survive an upgrade: onCreate's "if not exists" leaves each
        // table unchanged.
        onCreate(sqLiteDatabase);
    }

    /**
     * The diary id is the current time in milliseconds, not SQLite's auto key; two inserts in the
     * same millisecond collide and the second diary insert fails, photos and all.
     */
    public long insertDiary(long date, Diary diary) {
        // Because id is INTEGER PRIMARY KEY, insert returns this same value as the row id on
        // success, so callers get the diary id back.
        long id_diary = Calendar.getInstance().getTimeInMillis();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id_diary);
        // The date argument is stored, not diary.date_second, which this method ignores.
        values.put("date_second", date);
        values.put("title", diary.title);
        values.put("content", diary.content);
        values.put("feeling", diary.feeling);
        values.put("time_second", diary.time);
        // insert returns -1 on failure, and then no photo is inserted under id_diary.
        long id = sqLiteDatabase.insert(TABLE_NAME_DIARY, null, values);
        if (id != -1 && diary.photos != null && diary.photos.size() > 0) {
            for (Photo photo : diary.photos) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id_photo", id_diary);
                contentValues.put("url", photo.url);
                sqLiteDatabase.insert(TABLE_NAME_PHOTO, null, contentValues);
            }
        }
        return id;
    }

    /**
     * Returns only the count of photo rows removed: a diary with three photos yields 3, and one
     * with none yields 0 even though its diary row was deleted.
     */
    public int deleteDiary(long id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // The diary row is deleted first and its photos after, as two separate statements with no
        // transaction around them.
        sqLiteDatabase.delete(TABLE_NAME_DIARY, "id = ? ", new String[]{Long.toString(id)});
        return sqLiteDatabase.delete(TABLE_NAME_PHOTO, "id_photo = ? ", new String[]{Long.toString(id)});
    }

    /**
     * id and date_second stay as they were, so an edited entry stays on its day; the returned
     * count is the number of diary rows updated, 0 when no row has this id.
     */
    public int updateDiary(long id, Diary diary) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", diary.title);
        values.put("content", diary.content);
        values.put("feeling", diary.feeling);
        values.put("time_second", diary.time);
        int count = sqLiteDatabase.update(TABLE_NAME_DIARY, values, "id =?", new String[]{id + ""});
        // Old photos are deleted before the new list is inserted, so afterwards the stored set is
        // exactly diary.photos, each under a fresh tbl_Photo id; a null or empty list leaves none.
        deletePhotoByPhotoId(id);
        if (diary.photos != null && diary.photos.size() > 0) {
            for (Photo photo : diary.photos) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id_photo", id);
                contentValues.put("url", photo.url);
                sqLiteDatabase.insert(TABLE_NAME_PHOTO, null, contentValues);
            }
        }
        return count;
    }


    /**
     * Removes a single photo by its own row id, whereas deletePhotoByPhotoId removes every photo
     * whose id_photo is a given diary id.
     */
    public int deletePhotoById(long id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        return sqLiteDatabase.delete(TABLE_NAME_PHOTO, "id = ? ", new String[]{Long.toString(id)});
    }

    public int deletePhotoByPhotoId(long id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        return sqLiteDatabase.delete(TABLE_NAME_PHOTO, "id_photo = ? ", new String[]{Long.toString(id)});
    }

    /**
     * Matches date_second exactly, so date must equal the value stored by insertDiary for that
     * day; entries come newest time_second first.
     */
    public ArrayList<Diary> getDiarys(long date) {
        ArrayList<Diary> diaries = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // date is a long, so String.format writes it into the SQL as a plain number.
        Cursor cursor = sqLiteDatabase.rawQuery(String.format("select * from %s where %s=%s order by time_second desc", TABLE_NAME_DIARY, "date_second", date), null);
        // With no rows the loop is skipped and an empty list is returned.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Diary diary = new Diary();
                diary.id = cursor.getLong(0);
                diary.date_second = cursor.getLong(1);
                diary.title = cursor.getString(2);
                diary.content = cursor.getString(3);
                diary.feeling = cursor.getInt(4);
                diary.time = cursor.getLong(5);
                // Each diary gets its own photo query, closed before the next diary row is read.
                Cursor photoCursor = sqLiteDatabase.rawQuery(String.format("select id, id_photo, url from %s where %s=%s", TABLE_NAME_PHOTO, "id_photo", diary.id), null);
                if (photoCursor != null) {
                    while (photoCursor.moveToNext()) {
                        if (photoCursor.getCount() > 0) {
                            Photo photo = new Photo(photoCursor.getLong(0), photoCursor.getLong(1), photoCursor.getString(2));
                            diary.photos.add(photo);
                        }
                    }
                    photoCursor.close();
                }
                diaries.add(diary);
            }
        }
        cursor.close();
        return diaries;
    }

    /**
     * With no matching row this returns a new Diary with id 0, feeling -1 and no photos rather
     * than null, unlike getRecentDiary.
     */
    public Diary getDiaryById(long id_diary) {
        Diary diary = new Diary();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(String.format("select * from %s where %s=%s", TABLE_NAME_DIARY, "id", id_diary), null);
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first row is read; id is the primary key, so there is at most one.
            cursor.moveToFirst();
            diary.id = cursor.getLong(0);
            diary.date_second = cursor.getLong(1);
            diary.title = cursor.getString(2);
            diary.content = cursor.getString(3);
            diary.feeling = cursor.getInt(4);
            diary.time = cursor.getLong(5);
            Cursor photoCursor = sqLiteDatabase.rawQuery(String.format("select id, id_photo, url from %s where %s=%s", TABLE_NAME_PHOTO, "id_photo", diary.id), null);
            if (photoCursor != null && photoCursor.getCount() > 0) {
                while (photoCursor.moveToNext()) {
                    Photo photo = new Photo(photoCursor.getLong(0), photoCursor.getLong(1), photoCursor.getString(2));
                    diary.photos.add(photo);
                }
            }
            photoCursor.close();
        }
        cursor.close();

        return diary;
    }

    /**
     * Each date_second is read as milliseconds for java.util.Date; a day with two diaries appears
     * twice, since duplicates are not removed.
     */
    public ArrayList<CalendarDay> getDaysHaveDiary() {
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(String.format("select date_second from %s", TABLE_NAME_DIARY), null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CalendarDay calendarDay = CalendarDay.from(new java.util.Date(cursor.getLong(0)));
                calendarDays.add(calendarDay);
            }
        }
        cursor.close();
        return calendarDays;
    }

    /**
     * Picks the entry with the largest time_second across all days, reading only the first row of
     * the sorted result; an empty table gives null.
     */
    public Diary getRecentDiary() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(String.format("select * from %s order by time_second desc", TABLE_NAME_DIARY), null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Diary diary = new Diary();
            diary.id = cursor.getLong(0);
            diary.date_second = cursor.getLong(1);
            diary.title = cursor.getString(2);
            diary.content = cursor.getString(3);
            diary.feeling = cursor.getInt(4);
            diary.time = cursor.getLong(5);
            Cursor photoCursor = sqLiteDatabase.rawQuery(String.format("select id, id_photo, url from %s where %s=%s", TABLE_NAME_PHOTO, "id_photo", diary.id), null);
            if (photoCursor != null) {
                while (photoCursor.moveToNext()) {
                    if (photoCursor.getCount() > 0) {
                        Photo photo = new Photo(photoCursor.getLong(0), photoCursor.getLong(1), photoCursor.getString(2));
                        diary.photos.add(photo);
                    }
                }
                photoCursor.close();
            }
            cursor.close();
            return diary;
        }
        cursor.close();
        return null;
    }

    /**
     * Every numeric column becomes a decimal string, such as feeling -1 as "-1", which importDiary
     * parses back with Long.valueOf and Integer.valueOf.
     */
    public DairyModel getExportDiarys() {
        ArrayList<Dairy> arr = new ArrayList<Dairy>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME_DIARY, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Dairy dairy = new Dairy();
                dairy.setId(cursor.getLong(0) + "");
                dairy.setDateSecond(cursor.getLong(1) + "");
                dairy.setTitle(cursor.getString(2));
                dairy.setContent(cursor.getString(3));
                dairy.setFelling(cursor.getInt(4) + "");
                dairy.setTimesecond(cursor.getLong(5) + "");

                ArrayList<com.ixbevia.lovesecretdiary.data.Photo> listPhoto = new ArrayList<com.ixbevia.lovesecretdiary.data.Photo>();
                Cursor photoCursor = sqLiteDatabase.rawQuery(String.format("select id, id_photo, url from %s where %s=%s", TABLE_NAME_PHOTO, "id_photo", Long.valueOf(dairy.getId())), null);
                if (photoCursor != null) {
                    while (photoCursor.moveToNext()) {
                        if (photoCursor.getCount() > 0) {
                            com.ixbevia.lovesecretdiary.data.Photo photo = new com.ixbevia.lovesecretdiary.data.Photo();
                            // Only id_photo and url are exported; the photo row id is dropped, so
                            // imported photos get new ids.
                            photo.setIdPhoto(photoCursor.getLong(1) + "");
                            photo.setUrl(photoCursor.getString(2));
                            listPhoto.add(photo);
                        }
                    }
                    photoCursor.close();
                }
                dairy.setPhotos(listPhoto);
                arr.add(dairy);
            }
        }
        cursor.close();
        // The result is never null; an empty table gives a DairyModel holding an empty list.
        DairyModel dairyModel = new DairyModel();
        dairyModel.setDairy(arr);
        return dairyModel;
    }

    /**
     * Import keeps the exported diary id so photo id_photo links stay valid; a duplicate id makes
     * the diary insert fail, and its photos are then left out.
     */
    public void importDiary(Dairy dairy) {
        // A null or non-numeric field makes Long.valueOf or Integer.valueOf throw before the
        // insert, so that diary is skipped; a bad photo id_photo stops the loop, leaving the diary
        // and earlier photos stored.
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", Long.valueOf(dairy.getId()));
            values.put("date_second", Long.valueOf(dairy.getDateSecond()));
            values.put("title", dairy.getTitle());
            values.put("content", dairy.getContent());
            values.put("feeling", Integer.valueOf(dairy.getFelling()));
            values.put("time_second", Long.valueOf(dairy.getTimesecond()));
            if (sqLiteDatabase.insert(TABLE_NAME_DIARY, null, values) != -1 && dairy.getPhotos() != null && dairy.getPhotos().size() > 0) {
                for (com.ixbevia.lovesecretdiary.data.Photo photo : dairy.getPhotos()) {
                    ContentValues contentValues = new ContentValues();
                    // id_photo is taken from each photo rather than from dairy.getId(); in data
                    // from getExportDiarys the two are equal.
                    contentValues.put("id_photo", Long.valueOf(photo.getIdPhoto()));
                    contentValues.put("url", photo.getUrl());
                    sqLiteDatabase.insert(TABLE_NAME_PHOTO, null, contentValues);
                }
            }
        } catch (Exception e) {
            Log.i("Exceiption", "");
            e.printStackTrace();
        }
    }

}
