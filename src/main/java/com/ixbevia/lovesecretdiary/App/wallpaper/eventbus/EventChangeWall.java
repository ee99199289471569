/*
 * Event posted sticky after the saved wallpaper changes; msg is whatever text the poster supplies.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.eventbus;

public class EventChangeWall {
    public String msg;
    public EventChangeWall(String msg)
    {
        this.msg = msg;

    }
}
