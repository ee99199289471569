/*
 * Resolves one typeface when the span is built, then sets that same typeface in both the measuring
 * and drawing hooks.
 */
package com.ixbevia.lovesecretdiary.App.common.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a font from the fonts asset folder.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private Typeface typeface;

    public TypefaceSpan(Context context, String font) {
        typeface = FontUtils.getType(context, font);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting it here as well as for drawing means text is laid out with the widths of the
        // font it is drawn in.
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
