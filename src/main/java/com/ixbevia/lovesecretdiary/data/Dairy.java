/*
 * A plain holder for one diary read from or written to a backup file. Every value, ids and times
 * included, is stored as a String with a getter and setter, so whoever reads it parses the
 * numbers. The photos are the data.Photo kind, whose idPhoto links each one back to its diary.
 */
package com.ixbevia.lovesecretdiary.data;

import java.util.List;

/**
 * A diary in a backup file; every value is kept as a string.
 */
public class Dairy {
    private String id;
    private String dateSecond;
    private String title;
    private String content;
    private String felling;
    private String timesecond;
    /**
     * These are this package's Photo objects with string fields, not the database Photo model.
     */
    private List<Photo> photos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateSecond() {
        return dateSecond;
    }

    public void setDateSecond(String dateSecond) {
        this.dateSecond = dateSecond;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFelling() {
        return felling;
    }

    public void setFelling(String felling) {
        this.felling = felling;
    }

    public String getTimesecond() {
        return timesecond;
    }

    public void setTimesecond(String timesecond) {
        this.timesecond = timesecond;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
