package com.ixbevia.lovesecretdiary.App.Main.eventbus;

/**
 * A sticky event saying the diaries changed and the lists must reload; only the event type
 * matters to the receiver.
 */
public class EventReload {
    public String msg;
    /**
     * Any text will do here, since the field is only stored.
     */
    public EventReload(String msg)
    {
        this.msg = msg;

    }
}
