package com.ixbevia.lovesecretdiary.App.Main.presenter;

import android.content.Context;

import com.ixbevia.lovesecretdiary.App.Main.view.ViewMain;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;

/**
 * Hands the newest diary, or null when there is none, to the home screen.
 */
public class MainPresenterImp {
    private Context context;
    private ViewMain view;

    public MainPresenterImp(Context context, ViewMain view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The query runs on the calling thread, and its result goes straight to the view, null
     * included.
     */
    public void getRecentDiary() {
        view.showRecentDiary(DBHelper.getInstance(context).getRecentDiary());
    }
}
