/*
 * Draws one small marker image at each given position along the view's width, at position divided
 * by the maximum. setPoints replaces the positions, maximum and image, then invalidates. onDraw
 * decodes the image for each position and scales it into a 7dp square centred on that fraction of
 * the measured width.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fensazo.mobile.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PercentPoint extends View {

    /**
     * Progress values; setPoints adds the caller's entries into this list after clearing it.
     */
    private List<Integer> points;//点的位置

    /**
     * Maximum progress; 0 until setPoints runs, while points is still empty and nothing is drawn.
     */
    private int count;

    private int picResourceId;//点样式资源id

    public PercentPoint(Context context){
        super(context);
        points = new ArrayList<>();
        initViews();
    }

    public PercentPoint(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        points = new ArrayList<>();
        initViews();
    }


    private void initViews(){

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();

        for(int i = 0 ; i < points.size(); i++){
            int position = points.get(i);
            int resId = picResourceId;
            // Example: position 25, count 100 and measured width 400 give a centre x of 100.
            float percent = position/(float)count;
            Resources r = this.getContext().getResources();
            Bitmap bmp = BitmapFactory.decodeResource(r, resId);
            int h = ScreenUtils.dpToPxInt(7.f);
            int w = ScreenUtils.dpToPxInt(7.f);
            // Top edge fixed at 0; a point at 0 or at count puts half the marker past the left or
            // right edge.
            Rect dst = new Rect((int)(this.getMeasuredWidth() * percent - w/2),0,(int)(this.getMeasuredWidth() * percent + w/2),h);
            // The source rectangle spans the whole bitmap, so any image size is scaled to the 7dp
            // square.
            canvas.drawBitmap(bmp,new Rect(0,0,bmp.getWidth(),bmp.getHeight()),dst,mPaint);
        }
    }


    public void setPoints(int maxProgress, List<Integer> progressToMonitor, int resId) {
        // Clearing first makes each call replace the earlier positions rather than append to them.
        points.clear();
        count = maxProgress;
        points.addAll(progressToMonitor);
        picResourceId = resId;
        this.invalidate();
    }
}
