/*
 * Draws a marker image at each given position along the width, each position with its own image
 * from a parallel list. Every image is drawn 44dp wide and 65dp tall with its top at 0, centred at
 * position over maximum of the measured width. setPoints replaces both lists and the maximum
 * together and invalidates; onDraw pairs them by index.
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

public class PercentPointPic extends View{
    private List<Integer> points;//点的位置

    /**
     * Parallel to points: the image at index i is drawn at the position at index i.
     */
    private List<Integer> picResourceIds;//点样式资源id列表

    private int count;

    public PercentPointPic(Context context) {
        super(context);
        points = new ArrayList<>();
        picResourceIds = new ArrayList<>();
        initViews();
    }

    public PercentPointPic(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        points = new ArrayList<>();
        picResourceIds = new ArrayList<>();
        initViews();
    }

    private void initViews(){

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        // Only indices present in both lists are drawn; 3 positions and 2 images draw 2 markers.
        int size = points.size() < picResourceIds.size() ? points.size() : picResourceIds.size();
        for(int i = 0 ; i < size; i++){
            int position = points.get(i);
            int resId = picResourceIds.get(i);
            // Example: position 50, count 200 and width 800 give a centre x of 200, with the image
            // spanning half of 44dp on either side.
            float percent = position/(float)count;
            Resources r = this.getContext().getResources();
            Bitmap bmp = BitmapFactory.decodeResource(r, resId);
            int w = ScreenUtils.dpToPxInt(44.f);
            int h = ScreenUtils.dpToPxInt(65.f);
            // Top fixed at 0 and height fixed at 65dp, whatever the view's own height.
            Rect dst = new Rect((int)(this.getMeasuredWidth() * percent - w/2),0,(int)(this.getMeasuredWidth() * percent + w/2),h);
            canvas.drawBitmap(bmp,new Rect(0,0,bmp.getWidth(),bmp.getHeight()),dst,mPaint);
        }
    }

    /**
     * Both lists are cleared and refilled in one call, so the index pairing always comes from a
     * single caller.
     */
    public void setPoints(int maxProgress, List<Integer> progressToMonitor, List<Integer> picResourceIds) {
        this.count = maxProgress;
        points.clear();
        this.picResourceIds.clear();
        points.addAll(progressToMonitor);
        this.picResourceIds.addAll(picResourceIds);
        // Requests a redraw with the new data.
        this.invalidate();
    }
}
