/*
 * Contract for building the wallpaper list and handing it to the bound view.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.presenter;

public interface IWallpaperPresenter {
    void getWallpapers();
}
