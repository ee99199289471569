/*
 * ImageView whose height always equals its measured width.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored after measuring: a measured width of 300 px gives a 300 × 300
        // view.
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
