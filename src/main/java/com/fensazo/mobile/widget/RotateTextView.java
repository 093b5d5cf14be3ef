/*
 * Draws a TextView's content rotated 45 degrees about its centre. Only drawing changes, so
 * measurement, layout and touch bounds stay those of the unrotated view.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onDraw(Canvas canvas) {
        // The rotation is applied before the superclass draws, so all text it draws is rotated;
        // the pivot uses integer halves, so a width of 101 gives 50.
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
