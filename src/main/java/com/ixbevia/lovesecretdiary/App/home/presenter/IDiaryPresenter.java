/*
 * Contract for loading the diaries of one date, given as a long, into the bound view.
 */
package com.ixbevia.lovesecretdiary.App.home.presenter;

public interface IDiaryPresenter {
    public void getListDiary(long date);
}
