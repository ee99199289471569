/*
 * Contract for saving a new diary or updating an existing one by its id.
 */
package com.ixbevia.lovesecretdiary.App.detail.presenter;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;

public interface IAddDiaryPresenter {
    void addDiary(Diary diary);
    void updateDiary(long diaryId, Diary diary);
}
