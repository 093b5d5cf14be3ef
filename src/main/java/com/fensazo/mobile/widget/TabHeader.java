/*
 * A two-tab switcher whose labels and initial selection come from XML attributes. setTab applies
 * the labels, colors and backgrounds for the current selection and reinstalls the click handlers.
 * It runs on inflation and after every setSelectTab call. A tab tap first notifies the listener
 * and then updates the selection. While no listener is set, taps change nothing.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class TabHeader extends LinearLayout {

    public static final int TAB_LEFT = 0; // 左tab
    public static final int TAB_RIGHT = 1; // 右tab

    private Context context;

    private TextView tv_left; // 左tab
    private TextView tv_right; // 右tab

    private String rightTxt; // 右tab文字
    private String leftTxt; // 左tab文字

    /**
     * Any value other than TAB_LEFT is drawn as the right tab being selected.
     */
    private int selectTab = TAB_LEFT;

    private TabSelectListener selectListener; // tab切换监听

    /**
     * This is the only constructor, so the view is built with an attribute set, as when inflated
     * from XML. A missing or empty text attribute leaves the text the layout already has.
     */
    public TabHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabHeader);
        rightTxt = typedArray.getString(R.styleable.TabHeader_rightTabText);
        leftTxt = typedArray.getString(R.styleable.TabHeader_leftTabText);
        selectTab = typedArray.getInt(R.styleable.TabHeader_selectTab, TAB_LEFT);
        typedArray.recycle();

        initViews();
    }

    //初始化视图
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_header, this);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);

        setTab();
    }

    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
        setTab();
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.selectListener = tabSelectListener;
    }

    private void setTab() {
        if (!TextUtils.isEmpty(leftTxt)) {
            tv_left.setText(leftTxt);
        }

        if (!TextUtils.isEmpty(rightTxt)) {
            tv_right.setText(rightTxt);
        }

        if (selectTab == TAB_LEFT) {
            tv_left.setTextColor(context.getResources().getColor(R.color.white));
            tv_left.setBackgroundResource(R.mipmap.tab_left_true);

            tv_right.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
            tv_right.setBackgroundResource(R.mipmap.tab_right_false);
        } else {
            tv_left.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
            tv_left.setBackgroundResource(R.mipmap.tab_left_false);

            tv_right.setTextColor(context.getResources().getColor(R.color.white));
            tv_right.setBackgroundResource(R.mipmap.tab_right_true);

        }

        // The click listeners are replaced on each setTab call. Tapping the tab that is already
        // selected still notifies the listener and redraws the same state.
        tv_left.setOnClickListener(view -> {

            if (selectListener != null) {
                selectListener.onTabSelect(TAB_LEFT);
                setSelectTab(TAB_LEFT);
            }
        });

        tv_right.setOnClickListener(view -> {

            if (selectListener != null) {
                selectListener.onTabSelect(TAB_RIGHT);
                setSelectTab(TAB_RIGHT);
            }
        });
    }

    public interface TabSelectListener{
        void onTabSelect(int selectIndex);
    }
}
