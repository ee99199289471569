package com.ixbevia.lovesecretdiary.data;

/**
 * A photo in a backup file: the id of its diary and its file path.
 */
public class Photo {
    /**
     * The diary id is held as a string, and this photo has no row id of its own.
     */
    private String idPhoto;
    private String url;

    public String getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
