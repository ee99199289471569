/*
 * View contract the presenter uses to give MainActivity the latest diary, or null.
 */
package com.ixbevia.lovesecretdiary.App.Main.view;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;

public interface ViewMain {
    void showRecentDiary(Diary diary);
}
