/*
 * Draws each given progress value as a number, centred horizontally at value over maximum of the
 * measured width and vertically about the view's middle. setPoints replaces the values and maximum
 * and invalidates. onDraw builds a 15sp paint in the txt_deep colour on every pass.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PercentPointText extends View {

    private List<Integer> points;//点的位置

    /**
     * Maximum progress; 0 until setPoints runs, while there are no points to draw.
     */
    private int count;

    public PercentPointText(Context context){
        super(context);
        points = new ArrayList<>();
        initViews();
    }

    public PercentPointText(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        points = new ArrayList<>();
        initViews();
    }


    private void initViews(){

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = new Paint();
        paint.setTextSize(ScreenUtils.spToPx(15.f));
        paint.setColor(getContext().getResources().getColor(R.color.txt_deep));
        // CENTER alignment makes the x given to drawText the middle of the text, so the number
        // sits on its fraction of the width.
        paint.setTextAlign(Paint.Align.CENTER);

        for(int position : points){
            float percent =  position / (float) count;
            Rect mRect = new Rect();
            String str = String.valueOf(position);
            // The bounds supply the text height used to push the baseline down by half of it.
            paint.getTextBounds(str,0,str.length(), mRect);
            // Example: value 60, count 100, width 500, height 40 and a text 14px high put the
            // text's middle at x 300 and its baseline at y 27.
            canvas.drawText(str,this.getMeasuredWidth() * percent,this.getMeasuredHeight()/2+mRect.height()/2,paint);
        }

    }

    public void setPoints(int maxProgress, List<Integer> progressToMonitor){
        this.count = maxProgress;
        // Replaces rather than appends.
        this.points.clear();
        this.points.addAll(progressToMonitor);
        this.invalidate();

    }
}
