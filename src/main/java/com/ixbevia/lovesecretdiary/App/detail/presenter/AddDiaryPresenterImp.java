/*
 * Validates a diary and saves it through the database helper for the add-diary screen. Checks run
 * in order (title, then content, then feeling), and only the first failure is reported to the view
 * as a message. Only when all three pass is the diary inserted or updated. The outcome goes back
 * to the view as a success or failure callback, which the view uses to close or stay open.
 */
package com.ixbevia.lovesecretdiary.App.detail.presenter;

import android.content.Context;

import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.view.ViewAddDiary;
import com.ixbevia.lovesecretdiary.R;

public class AddDiaryPresenterImp implements IAddDiaryPresenter {

    private Context context;
    private ViewAddDiary view;

    public AddDiaryPresenterImp(Context context, ViewAddDiary view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void addDiary(Diary diary) {

        if (CommonUtils.isNullOrEmpty(diary.title)) {
                view.showTitleEmptyMsg(context.getString(R.string.title_title_diary_none));
        } else
            if (CommonUtils.isNullOrEmpty(diary.content)) {
                view.showTitleEmptyMsg(context.getString(R.string.title_content_diary_none));
            } else
                if (diary.feeling == -1) {
                    view.showFeelingEmptyMsg( context.getString(R.string.title_feeling_none));
                } else {

                    // The diary's date in seconds is passed alongside the diary for the insert; a
                    // positive return value counts as success, and zero or negative counts as
                    // failure.
                    long result = DBHelper.getInstance(context).insertDiary(diary.date_second, diary);
                    if (result > 0) {
                        if (view != null) {
                            view.handleUIAddDiarySuccess();
                        }
                    } else {
                        if (view != null) {
                            view.handleUIAddDiaryFail();
                        }
                    }
                }

    }

    @Override
    public void updateDiary(long diaryId, Diary diary) {
        if (CommonUtils.isNullOrEmpty(diary.title)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_title_diary_none));
        } else
        if (CommonUtils.isNullOrEmpty(diary.content)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_content_diary_none));
        } else
        if (diary.feeling == -1) {
            view.showFeelingEmptyMsg(context.getString(R.string.title_feeling_none));
        } else {
            // A positive result counts as success, so a result of zero, where nothing was updated,
            // is reported as a failure.
            int result = DBHelper.getInstance(context).updateDiary(diaryId, diary);
            if (result > 0) {
                if (view != null) {
                    view.handleUIEditDiarySuccess();
                }
            } else {
                if (view != null) {
                    view.handleUIEditDiaryFail();
                }

            }
        }
    }

}
