/*
 * Search bar laid out in code: a rounded single-line text field takes the spare width, with a
 * tappable search label at its right. The label's click and the keyboard's search action both go
 * to search(). That method trims the text and shows a toast when nothing is left. Otherwise it
 * hides the soft keyboard and passes the keyword to the callback set through setOnSearchCallback.
 * With no callback set, a valid search only hides the keyboard.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ToastUtils;

/**
 * 搜索框：输入关键字，点“搜索”或键盘上的搜索键后把关键字交给 OnSearchCallback。
 * The keyword is trimmed; an empty one gets a prompt instead of a search.
 */
public class SearchWidget extends LinearLayout {

    private EditText et_search;
    private OnSearchCallback onSearchCallback;

    public SearchWidget(Context context) {
        this(context, null);
    }

    public SearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPxInt(10);
        // No right padding, because the search label carries its own 15dp side padding (padding +
        // padding / 2).
        setPadding(padding, padding / 2, 0, padding / 2);

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF5F5F5);
        background.setCornerRadius(ScreenUtils.dpToPx(18));

        et_search = new EditText(getContext());
        et_search.setBackground(background);
        et_search.setHint("请输入搜索内容");
        et_search.setTextSize(14);
        et_search.setTextColor(0xFF333333);
        et_search.setHintTextColor(0xFF999999);
        et_search.setSingleLine(true);
        // Shows a search key on the soft keyboard; its action id is what onEditorAction checks
        // for.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setPadding(ScreenUtils.dpToPxInt(14), 0, ScreenUtils.dpToPxInt(14), 0);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true marks the search action handled; any other action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 gives the field all the width left over after the label.
        addView(et_search, new LayoutParams(0, ScreenUtils.dpToPxInt(36), 1));

        TextView tv_search = new TextView(getContext());
        tv_search.setText("搜索");
        tv_search.setTextSize(15);
        tv_search.setTextColor(0xFF16AEC2);
        tv_search.setGravity(Gravity.CENTER);
        tv_search.setPadding(padding + padding / 2, 0, padding + padding / 2, 0);
        tv_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(tv_search, new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(36)));
    }

    private void search() {
        // Example: input of only spaces trims to empty and gets the toast, while "  shoes " is
        // passed on as "shoes".
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showSingleToast("请输入您想搜索的内容");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No flags are passed, so the hide is not limited to a keyboard that was shown implicitly.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        if (onSearchCallback != null) {
            onSearchCallback.search(keyword);
        }
    }

    public void setOnSearchCallback(OnSearchCallback onSearchCallback) {
        this.onSearchCallback = onSearchCallback;
    }

    public interface OnSearchCallback {
        void search(String key);
    }
}
