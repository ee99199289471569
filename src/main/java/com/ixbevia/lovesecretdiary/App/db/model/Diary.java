/*
 * Holds one diary entry and its photos as public fields, filled and read by DBHelper by column
 * position.
 */
package com.ixbevia.lovesecretdiary.App.db.model;

import java.util.ArrayList;

public class Diary {
    public long id;
    public long date_second;
    public String title;
    public String content;
    public int feeling;
    public long time;
    public ArrayList<Photo> photos;

    public Diary() {
        this.photos = new ArrayList<>();
        // A new entry starts with feeling -1 and an empty photo list, not null.
        this.feeling = -1;
    }

    public Diary(long id, long date_second, String title, String content, int feeling, long time, ArrayList<Photo> photos) {
        this.id = id;
        this.date_second = date_second;
        this.title = title;
        this.content = content;
        this.feeling = feeling;
        this.time = time;
        this.photos = photos;
    }
}
