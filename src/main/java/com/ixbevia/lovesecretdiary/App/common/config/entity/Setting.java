package com.ixbevia.lovesecretdiary.App.common.config.entity;

import com.ixbevia.lovesecretdiary.App.Main.view.MainActivity;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;

/**
 * The user's settings. A null passcode means the PIN lock is off.
 */
public class Setting {
    public String passcode;
    /**
     * These defaults apply when nothing is stored or the stored JSON lacks the field.
     */
    public String wallpaper_name = MainActivity.WALL_DEFAULT;
    public String font = FontUtils.COMIC_SANS;
}
