/*
 * A search input row with back, clear and search buttons, inflated from a layout, that reports to
 * an optional SearchBarWatcher. Every edit flows through the TextWatcher, including programmatic
 * ones from setEditTextContent and the clear button. The TextWatcher toggles the clear icon and
 * forwards the raw text. The search button forwards the trimmed text only when it is non-empty and
 * otherwise shows a toast prompt. Both forwarding helpers do nothing while no watcher is set.
 */
package com.fensazo.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ToastUtils;

public class SearchBar extends LinearLayout implements View.OnClickListener {

    private EditText mEditText;
    private ImageView mImageView;
    private FrameLayout backFrameLayout;
    private FrameLayout searchFrameLayout;
    private SearchBarWatcher mSearchBarWatcher;

    public SearchBar(Context context) {
        super(context);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setSearchBarWatcher(SearchBarWatcher mSearchBarWatcher) {
        this.mSearchBarWatcher = mSearchBarWatcher;
    }

    /**
     * The clear icon appears for any non-empty text, even text that is only whitespace, and the
     * untrimmed text is passed on, so typing "a " reports "a ".
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_bar, this);
        backFrameLayout = findViewById(R.id.reader_back);
        mEditText = findViewById(R.id.search_box_edit_text);
        mImageView = findViewById(R.id.search_box_clear);
        searchFrameLayout = findViewById(R.id.reader_search);

        mImageView.setOnClickListener(this);
        searchFrameLayout.setOnClickListener(this);
        backFrameLayout.setOnClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mImageView.setVisibility(GONE);
                } else {
                    mImageView.setVisibility(VISIBLE);
                }
                setTextChange(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reader_back: {
                // Back closes the host screen only when the view's context is an Activity. With
                // any other context the tap has no effect.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                break;
            }
            case R.id.reader_search: {
                // Trimming means " book " is searched as "book", and input made only of spaces
                // counts as empty.
                String keyword = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showSingleToast("请输入您想搜索的内容");
                } else {
                    setWatcher(keyword);
                }
                break;
            }
            case R.id.search_box_clear: {
                // Because of the trim, text made only of spaces is left in place. Otherwise,
                // setting empty text fires afterTextChanged, which hides the icon and reports an
                // empty string to the watcher.
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    // nothing
                } else {
                    mEditText.setText("");
                }
                break;
            }
            default:
                break;
        }
    }

    public void setEditTextHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Setting text here also triggers the TextWatcher, so the watcher receives onTextChanged with
     * this content and the clear icon updates.
     */
    public void setEditTextContent(String content) {
        mEditText.setText(content);
    }

    private void setTextChange(String content) {
        if (mSearchBarWatcher != null) {
            mSearchBarWatcher.onTextChanged(content);
        }
    }

    private void setWatcher(String content) {
        if (mSearchBarWatcher != null) {
            mSearchBarWatcher.onSearchClick(content);
        }
    }

    public interface SearchBarWatcher {
        void onTextChanged(String content);
        void onSearchClick(String content);
    }
}
