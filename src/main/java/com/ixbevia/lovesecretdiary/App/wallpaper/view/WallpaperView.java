/*
 * Callback through which the wallpaper presenter delivers the list to display.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.view;

import com.ixbevia.lovesecretdiary.App.wallpaper.adapter.Wallpaper;

import java.util.ArrayList;

public interface WallpaperView {
    public void showListWallpaper(ArrayList<Wallpaper> wallpaperArrayList);
}
