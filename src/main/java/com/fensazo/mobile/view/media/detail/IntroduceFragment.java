/*
 * Shows two HTML blocks, one for each argument of setMediaIntro, inside a ScrollView, and offers
 * that ScrollView to ScrollableHelper as the scrollable view.
 */
package com.fensazo.mobile.view.media.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.widget.richedit.RichTextView;

/**
 * 媒体简介（作者简介，课程简介）
 */
public class IntroduceFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.slv_root)
    ScrollView slv_root;
    @BindView(R.id.introduce_rich_text_author)
    RichTextView authorRichTextView;
    @BindView(R.id.introduce_rich_text_course)
    RichTextView courseRichTextView;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_introduce, container, false);
    }

    /**
     * Loads nothing here; content arrives only through setMediaIntro.
     */
    @Override
    protected void initData() {


    }

    /**
     * Returns a fragment with no arguments set.
     */
    public static IntroduceFragment newInstance(int bookId) {
        IntroduceFragment fragment = new IntroduceFragment();
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return slv_root;
    }

    /**
     * The null checks make this call do nothing before the views are bound, and content passed
     * that early is not kept. The first argument goes to the author view, the second to the course
     * view.
     */
    public void setMediaIntro(String content, String intro) {
        if (authorRichTextView != null) {
            authorRichTextView.showHtmlText(content);
        }
        if (courseRichTextView != null) {
            courseRichTextView.showHtmlText(intro);
        }
    }
}
