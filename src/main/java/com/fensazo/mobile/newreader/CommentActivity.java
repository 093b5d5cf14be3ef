/*
 * Lets the user write a note on a quoted passage and returns it to the caller. start opens the
 * screen for a result with a BookCommentBean in the extras. initView wires the buttons and a live
 * character counter, and initData must run after it because it writes into quoteTextView. send
 * refuses blank input, puts the trimmed text into the bean and returns it with RESULT_OK. The
 * close button finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.fensazo.mobile.newreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

/**
 * 给选中的一段文字写点评。传入的笔记（书、章节、选中文字和位置）原样带回，只填上点评内容；
 * 保存由阅读页收到结果后完成（presenter.saveBookmark → note/addNote）。
 */
public class CommentActivity extends BaseActivity {

    /**
     * The same key serves for the input extra and the result extra, so the caller reads its result
     * under it.
     */
    private static final String EXTRA_COMMENT = "comment";

    private EditText mEditText;
    private TextView quoteTextView;
    private TextView countTextView;

    private BookCommentBean mBookCommentBean;

    /**
     * 以 requestCode 打开，确定后结果里 "comment" 是填好点评的笔记
     */
    public static void start(Activity activity, BookCommentBean bookCommentBean, int requestCode) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra(EXTRA_COMMENT, bookCommentBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_writer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEditText = findViewById(R.id.comment_edit);
        quoteTextView = findViewById(R.id.comment_quote);
        countTextView = findViewById(R.id.comment_num_tips);
        findViewById(R.id.comment_finish).setOnClickListener(v -> finish());
        findViewById(R.id.comment_send).setOnClickListener(v -> send());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters before trimming, so spaces count toward the shown total. The
                // 500 is only displayed here; this code does not enforce it.
                countTextView.setText(s.toString().length() + "/500");
            }
        });
    }

    @Override
    protected void initData() {
        // A null here, as when the screen is opened without this extra, makes the next line throw.
        mBookCommentBean = (BookCommentBean) getIntent().getSerializableExtra(EXTRA_COMMENT);
        quoteTextView.setText(mBookCommentBean.getSectionContent());
    }

    private void send() {
        // Trimming first means input of only spaces counts as empty and is refused with a toast.
        String note = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            ToastUtils.showSingleToast("请输入评论内容");
            return;
        }
        mBookCommentBean.setNote(note);
        Intent data = new Intent();
        data.putExtra(EXTRA_COMMENT, mBookCommentBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
