/*
 * Shows one toast at a time. Each call cancels the toast kept in the shared static mToast from the
 * previous call, then makes a new one. Rapid messages therefore replace each other instead of
 * queuing.
 */
package com.ixbevia.lovesecretdiary.App.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast;

    public static void showSimpleToast(Context context, CharSequence message) {
        // Shows the message for Toast.LENGTH_SHORT at the bottom, so it takes the 64dp offset
        // branch.
        showSimpleToast(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showSimpleToast(Context context, CharSequence message, int duration, int gravity) {
        if (context != null) {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }

            mToast = Toast.makeText(context, message, duration);
            if (gravity == Gravity.CENTER) {
                mToast.setGravity(gravity, 0, 0);
            } else {
                // Every other gravity, TOP included, is 64dp in from its edge. For example, at
                // density 2 that is 128 px.
                int offset = (int) AndroidUtils.dpToPixels(context, 64);
                mToast.setGravity(gravity, 0, offset);
            }

            mToast.show();
        }
    }
}
