/*
 * Pairs a date_second value with a name in two public fields.
 */
package com.ixbevia.lovesecretdiary.App.db.model;

public class Date {
    public long date_second;
    public String name;

    public Date(long date_second, String name) {
        this.date_second = date_second;
        this.name = name;
    }
}
