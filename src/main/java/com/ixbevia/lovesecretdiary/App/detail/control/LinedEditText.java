/*
 * Draws a ruled line under every text line of an editable field, like notebook paper, before the
 * normal text rendering. The constructor prepares the grey paint once, and each onDraw reuses the
 * shared rect and paint.
 */
package com.ixbevia.lovesecretdiary.App.detail.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinedEditText extends EditText {

    private Rect mRect;
    private Paint mPaint;

    // we need this constructor for LayoutInflater
    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.parseColor("#C0C0C0"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int line_height = getLineHeight();
        // Number of lines that fit the view height, so an empty or short note is still ruled down
        // to the bottom.
        int count = height / line_height;

        // When the text runs past the visible height, one line is ruled per text line instead.
        if (getLineCount() > count)
            count = getLineCount();

        // Fills mRect with the first line's bounds and returns that line's baseline; each further
        // line sits one line height lower.
        int baseline = getLineBounds(0, mRect);

        for (int i = 0; i < count; i++) {
            canvas.drawLine(mRect.left, baseline + 1, mRect.right,
                    baseline + 1, mPaint);
            baseline += getLineHeight();
        }
        // The parent draws last so the text paints over the rules.
        super.onDraw(canvas);
    }

}
