/*
 * A wallpaper entry whose name is the file name WallpaperAdapter loads from the wallpaper asset
 * folder, "wall" by default.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.adapter;

public class Wallpaper {
    public String name;

    public Wallpaper() {
        this.name = "wall";
    }

    public Wallpaper(String name) {
        this.name = name;
    }
}
