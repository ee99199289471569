/*
 * Loads the diaries for one date from the DBHelper database singleton and pushes them to a
 * DiaryView, first toggling the view's empty-list label by whether any were found.
 */
package com.ixbevia.lovesecretdiary.App.home.presenter;

import android.content.Context;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.home.view.DiaryView;

import java.util.ArrayList;

public class DiaryPresenterImp implements IDiaryPresenter {
    private DiaryView view;
    private Context context;

    public DiaryPresenterImp(Context context, DiaryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getListDiary(long date) {
        // Runs synchronously on the caller's thread, so every view callback below fires before
        // this method returns.
        ArrayList<Diary> diaries = DBHelper.getInstance(context).getDiarys(date);
        if (diaries.size() > 0)
            view.hideEmptyTitleDiary();
        else
            view.showEmptyTitleDiary();
        if (view != null) {
            view.showListDiary(diaries);
        }
    }
}
