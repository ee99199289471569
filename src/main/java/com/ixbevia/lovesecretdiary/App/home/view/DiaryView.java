/*
 * Callbacks through which the diary presenter shows the loaded list and toggles the empty-list
 * label.
 */
package com.ixbevia.lovesecretdiary.App.home.view;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;

import java.util.ArrayList;

public interface DiaryView {
    public void hideEmptyTitleDiary();
    public void showListDiary(ArrayList<Diary> diaries);
    public void showEmptyTitleDiary();
}
