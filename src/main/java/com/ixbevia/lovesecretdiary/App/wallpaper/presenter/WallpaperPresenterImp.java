/*
 * Builds the fixed wallpaper list in memory and hands it straight to the WallpaperView, with no
 * I/O.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.presenter;

import android.content.Context;

import com.ixbevia.lovesecretdiary.App.wallpaper.adapter.Wallpaper;
import com.ixbevia.lovesecretdiary.App.wallpaper.view.WallpaperView;

import java.util.ArrayList;

public class WallpaperPresenterImp implements IWallpaperPresenter {
    private Context context;
    private WallpaperView view;

    public WallpaperPresenterImp(Context context, WallpaperView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getWallpapers() {
        ArrayList<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
        // Kept first because WallpaperAdapter treats position 0 as the custom-photo entry.
        wallpapers.add(new Wallpaper("take_photo.jpg"));
        // Runs for i from 1 to 9, giving wall_1-min.jpg through wall_9-min.jpg, so the list has
        // ten entries.
        for (int i = 1; i < 10; i++) {
            wallpapers.add(new Wallpaper(String.format("wall_%s-min.jpg", i)));
        }
        view.showListWallpaper(wallpapers);

    }
}
