/*
 * Three string keys, each equal to its own constant name.
 */
package com.ixbevia.lovesecretdiary.App.network;

public class Constants {

    public static final String WALLPAPER = "WALLPAPER";
    public static final String MUSIC = "MUSIC";
    public static final String EVENT = "EVENT";
}
