package com.fensazo.mobile.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Puts the same space (px) around every item. The map holds the four sides as Integer values
 * under "top_space", "bottom_space", "left_space" and "right_space".
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace;
    private int bottomSpace;
    private int leftSpace;
    private int rightSpace;

    public SpacesItemDecoration(HashMap<String, Object> spaceMap) {
        topSpace = (Integer) spaceMap.get("top_space");
        bottomSpace = (Integer) spaceMap.get("bottom_space");
        leftSpace = (Integer) spaceMap.get("left_space");
        rightSpace = (Integer) spaceMap.get("right_space");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
    }
}
