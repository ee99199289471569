/*
 * Shows a one-entry list dialog offering to delete a diary. Tapping that entry passes the diary
 * given to show() to the listener supplied at construction, and the listener does the deletion.
 * Cancelling the dialog does nothing.
 */
package com.ixbevia.lovesecretdiary.App.detail.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.R;

public class DialogDeleteDiary {

    private Context mContext;
    /**
     * Public, so callers can swap or clear it after construction; a null listener makes the tap do
     * nothing.
     */
    public IOnDeletDiaryListener listener;

    public DialogDeleteDiary(Context mContext, IOnDeletDiaryListener onDeletStory) {
        this.mContext = mContext;
        listener = onDeletStory;
    }

    public void show(Diary diary) {
        CharSequence[] data = new CharSequence[1];
        data[0] = mContext.getResources().getString(R.string.title_delete_diary);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        // The listener captures the diary for this particular showing, so each call to show()
        // reports its own diary.
        builder.setItems(data, new DeleteItemClickListener(diary));
        AlertDialog alertDialog = builder.create();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public interface IOnDeletDiaryListener {
        public void onDeleteStory(Diary diary);
    }

    class DeleteItemClickListener implements DialogInterface.OnClickListener {

        final Diary diary;

        DeleteItemClickListener(Diary diary) {
            this.diary = diary;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Index 0 is the only entry in the list built by show().
            if (which == 0) {
                if (listener != null) {
                    listener.onDeleteStory(diary);
                }
            }
        }
    }
}
