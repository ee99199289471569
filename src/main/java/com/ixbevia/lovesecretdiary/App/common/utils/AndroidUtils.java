package com.ixbevia.lovesecretdiary.App.common.utils;

import android.content.Context;

public class AndroidUtils {
    /**
     * Converts dp to pixels with the display density, e.g. 64dp at density 2 gives 128px.
     */
    public static float dpToPixels(Context context, float dp) {
        // The result is not rounded: 3dp at density 1.5 gives 4.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
