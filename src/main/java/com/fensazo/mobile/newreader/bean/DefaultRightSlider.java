/*
 * Draws the right selection handle, mirroring the left one below a character's bottom-right
 * corner. getX and getY are measured from the slider's left and top edges, with 5 pixels
 * subtracted from each.
 */
package com.fensazo.mobile.newreader.bean;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fensazo.mobile.newreader.widget.page.TxtChar;

public class DefaultRightSlider extends Slider {
    @Override
    public float getX(float x) {
        // Subtracting 5 here mirrors the left slider, which adds 5 to its x.
        return getLeft() + x - 5;
    }

    @Override
    public float getY(float y) {
        return getTop() + y - 5;
    }

    @Override
    public Path getPath(TxtChar txtChar, Path path) {
        if (txtChar == null) {
            return null;
        }
        path.reset();
        path.moveTo(txtChar.getRight(), txtChar.getBottom() + getSliderWidth());
        path.lineTo(txtChar.getRight(), txtChar.getBottom());
        path.lineTo(txtChar.getRight() + getSliderWidth(), txtChar.getBottom());
        // Example: right 100, bottom 50, slider width 10 gives the rect (100, 50, 120, 70). The
        // arc starts at the top middle (-90 degrees) and sweeps 270 degrees clockwise.
        Rect rect = new Rect(txtChar.getRight(), txtChar.getBottom(), txtChar.getRight() + getSliderWidth() * 2, txtChar.getBottom() + getSliderWidth() * 2);
        path.addArc(new RectF(rect), -90, 270);
        return path;
    }
}
