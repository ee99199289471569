/*
 * Loads typefaces by file name from the fonts/ asset folder and applies them to text. getType and
 * getTypeface read the same path but fall back differently: getType returns the system default,
 * while getTypeface retries with ComicSans.ttf. getTypeFaceString covers a whole string with a
 * TypefaceSpan, and markAsIconContainer walks a view tree depth-first, setting one typeface on
 * each TextView it reaches.
 */
package com.ixbevia.lovesecretdiary.App.common.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtils {
    public static String COMIC_SANS = "ComicSans.ttf";
    public static String ROBOTO = "Roboto.ttf";
    public static String VNI_VARI = "VNI-Vari.TTF";
    public static String SOFIA_BOLD = "SofiaBold.ttf";
    public static String BASEFIOLEXGIRL = "BaseFiolexGirl.ttf";
    public static String BASEFUTARA = "BaseFutara.ttf";
    public static String VALENTINE = "Valentine.ttf";
    public static final String ROOT = "fonts/";

    /**
     * Get Typeface from asset folder
     */
    public static Typeface getType(Context mContext, String font) {
        try {
            return Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", font));
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    public static SpannableString getTypeFaceString(Context mContext, String mString, String sttf) {
        SpannableString mSpannableString = new SpannableString(mString);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the span; for
        // "Hi" the span covers 0 to 2.
        mSpannableString.setSpan(new TypefaceSpan(mContext, sttf), 0, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    public static Typeface getTypeface(Context context, String font) {
        try {
            return Typeface.createFromAsset(context.getAssets(), ROOT + font);
        } catch (Exception e) {
            // This second load sits outside the try, so if ComicSans.ttf cannot be loaded either,
            // its exception reaches the caller.
            return Typeface.createFromAsset(context.getAssets(), ROOT + COMIC_SANS);
        }
    }

    public static void markAsIconContainer(View v, Typeface typeface) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                markAsIconContainer(child, typeface);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        }
    }
}
