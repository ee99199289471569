/*
 * Callbacks a view implements so add and edit logic can report success or failure, or which
 * required input is empty.
 */
package com.ixbevia.lovesecretdiary.App.detail.view;

public interface ViewAddDiary {

    void handleUIAddDiarySuccess();

    void handleUIAddDiaryFail();

    void handleUIEditDiarySuccess();

    void handleUIEditDiaryFail();

    void showFeelingEmptyMsg(String msg);

    void showContentEmptyMsg(String msg);

    void showTitleEmptyMsg(String msg);


}
