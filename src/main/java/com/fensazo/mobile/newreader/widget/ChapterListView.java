/*
 * FrameLayout holding the drawer's chapter panel views in six package-private fields. The
 * constructors only pass through to FrameLayout and never assign those fields. They are set up by
 * ButterKnife.bind(this) once the children have been inflated.
 */
package com.fensazo.mobile.newreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

/**
 * 目录面板：返回键、目录/书签标签、搜索框和列表。子视图写在使用它的布局里，填充完成后绑定。
 */
public class ChapterListView extends FrameLayout {

    RecyclerView rvList;
    LinearLayout llContent;
    FrameLayout flBg;
    ImageView ivBack;
    TabLayout toolbarTab;
    SearchView searchView;

    public ChapterListView(Context context) {
        super(context);
    }

    public ChapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChapterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in a constructor is needed because the child views written in
        // the using layout exist only after inflation finishes.
        ButterKnife.bind(this);
    }
}
