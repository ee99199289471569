package com.ixbevia.lovesecretdiary.App.db.model;

/**
 * One photo of a diary: its own row id, the id of the diary it belongs to, and its file path.
 */
public class Photo {
    public long id;
    public long id_photo;
    public String url;

    /**
     * A photo that is not stored yet is built with -1 for both ids.
     */
    public Photo(long id, long id_photo, String url) {
        this.id = id;
        this.id_photo = id_photo;
        this.url = url;
    }
}
