/*
 * Draws the left selection handle as a path below the bottom-left corner of a character. getX and
 * getY place a touch point relative to the slider's right and top edges, with a 5-pixel offset.
 */
package com.fensazo.mobile.newreader.bean;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fensazo.mobile.newreader.widget.page.TxtChar;

public class DefaultLeftSlider extends Slider {
    @Override
    public float getX(float x) {
        return getRight() + x + 5;
    }

    @Override
    public float getY(float y) {
        return getTop() + y - 5;
    }

    @Override
    public Path getPath(TxtChar txtChar, Path path) {
        // A null character returns null and leaves the path untouched.
        if (txtChar == null) {
            return null;
        }
        path.reset();
        path.moveTo(txtChar.getLeft(), txtChar.getBottom());
        path.lineTo(txtChar.getLeft(), txtChar.getBottom() + getSliderWidth());
        // Example: left 100, bottom 50, slider width 10 gives the rect (80, 50, 100, 70). The arc
        // then sweeps 270 degrees clockwise, starting at the rect's right middle.
        Rect rect = new Rect(txtChar.getLeft() - getSliderWidth() * 2, txtChar.getBottom(), txtChar.getLeft(), txtChar.getBottom() + getSliderWidth() * 2);
        path.addArc(new RectF(rect), 0, 270);
        path.lineTo(txtChar.getLeft(), txtChar.getBottom());
        return path;
    }
}
