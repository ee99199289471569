/*
 * Shows a titled AlertDialog whose rows are the names in FontConstants.fonts. Tapping a row loads
 * the current Setting, puts the chosen font file name into it and saves it, then posts an
 * EventSetFont and closes the dialog.
 */
package com.ixbevia.lovesecretdiary.App.Main.choicefont;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventSetFont;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.config.entity.Setting;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontConstants;
import com.ixbevia.lovesecretdiary.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A dialog listing the fonts of FontConstants; a pick saves "<name>.ttf" and announces it with a
 * sticky EventSetFont.
 */
public class FontListFragment extends DialogFragment {

    /**
     * The fonts are shown as a one-column list, whatever the column count.
     */
    public static FontListFragment newInstance(int columnCount) {
        return new FontListFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_change_font)
                .setItems(FontConstants.fonts, new MyOnClickListener())
                .create();
    }

    class MyOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The setting is read fresh on each tap, so the other saved values, such as the
            // passcode and wallpaper, are written back unchanged.
            Setting setting = SettingConfigs.getInstance(getActivity()).getSetting();
            // The row index maps straight to the array the rows came from: which 0 stores fonts[0]
            // plus ".ttf".
            setting.font = FontConstants.fonts[which] + ".ttf";
            SettingConfigs.getInstance(getActivity()).saveSetting(setting);
            // Because the event is sticky, a subscriber that registers after the dialog closes
            // still receives it.
            EventBus.getDefault().postSticky(new EventSetFont("msg"));
            dismiss();
        }
    }
}
