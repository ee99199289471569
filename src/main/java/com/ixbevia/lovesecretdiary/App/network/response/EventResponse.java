/*
 * Pairs a SnowFall part, a show flag with an icon string, and a Music part, a play flag with a
 * link string. The no-argument constructors of both nested classes give a false flag and an empty
 * string, so a default response needs no values.
 */
package com.ixbevia.lovesecretdiary.App.network.response;

public class EventResponse {
    public SnowFall Snow_fall;
    public Music Music;

    public EventResponse(SnowFall snow_fall, Music music)
    {
        this.Snow_fall = snow_fall;
        this.Music = music;
    }
    public static class Music
    {
        public boolean is_play;
        public String link;
        public Music()
        {
            is_play = false;
            link = "";
        }
        public Music(boolean is_play, String link)
        {
            this.is_play = is_play;
            this.link = link;
        }
    }
    public static class SnowFall
    {
        public boolean is_show;
        public String icon;
        public SnowFall()
        {
            is_show = false;
            icon = "";
        }
        public SnowFall(boolean is_show, String icon)
        {
            this.is_show = is_show ;
            this.icon = icon;
        }
    }

}
