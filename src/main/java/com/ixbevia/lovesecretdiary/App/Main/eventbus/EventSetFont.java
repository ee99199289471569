package com.ixbevia.lovesecretdiary.App.Main.eventbus;

/**
 * A sticky event saying the saved font changed; only the event type matters to the receiver.
 */
public class EventSetFont {
    public String msg;
    /**
     * FontListFragment always passes the fixed text "msg".
     */
    public EventSetFont(String msg)
    {
        this.msg = msg;

    }
}
