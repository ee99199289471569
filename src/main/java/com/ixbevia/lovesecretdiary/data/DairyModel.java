package com.ixbevia.lovesecretdiary.data;

import java.util.List;

/**
 * The whole backup file: every diary with its photos.
 */
public class DairyModel {
    /**
     * Null until set, because no empty list is made by default.
     */
    private List<Dairy> dairy;

    public List<Dairy> getDairy() {
        return dairy;
    }

    public void setDairy(List<Dairy> dairy) {
        this.dairy = dairy;
    }
}
