/*
 * Abstract drag handle for one end of a text selection. Its setters store position and width
 * without checks, so nothing here keeps left no greater than right. Subclasses map touch
 * coordinates to text coordinates in getX and getY, and draw the handle outline into the given
 * Path in getPath.
 */
package com.fensazo.mobile.newreader.bean;

import android.graphics.Path;

import com.fensazo.mobile.newreader.widget.page.TxtChar;

/**
 * 选中文字时两端的拖动滑块。left、top、right 是滑块当前所在区域，sliderWidth 是滑块圆弧的半径；
 * 子类决定滑块的形状，以及手指坐标到选中位置的换算。
 */
public abstract class Slider {

    private float left;
    private float top;
    private float right;
    private int sliderWidth;

    /**
     * 手指的 x 换算成要选中的文字位置的 x
     */
    public abstract float getX(float x);

    /**
     * 手指的 y 换算成要选中的文字位置的 y
     */
    public abstract float getY(float y);

    /**
     * 把滑块画在 txtChar 旁边，结果写进 path 并返回
     */
    public abstract Path getPath(TxtChar txtChar, Path path);

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public int getSliderWidth() {
        return sliderWidth;
    }

    public void setSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
    }
}
