/*
 * Lets the user write a comment on a quoted passage of a chapter and posts it to the server. The
 * launcher passes the quoted text, the start and end positions, the book ID and the chapter ID as
 * extras. initView sets up the character counter and the loading dialog, and initData shows the
 * quote. send checks the text and builds a JSON body from the extras and the current chapter
 * title. On success it builds a local BookCommentBean from the same values plus the ID the server
 * returned and the cached user, adds it to CurChapterComment, and closes.
 */
package com.fensazo.mobile.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.SendBookCmtEntity;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WriteCommentActivity extends BaseActivity {
    /**
     * Extra keys written by start and read back through getIntExtra and getStringExtra.
     */
    private static final String POS_START = "startForResult";
    private static final String POS_END = "end";
    private static final String CHAPTER_ID = "chapterId";
    private static final String BOOK_ID = "bookId";
    private static final String CONTENT = "content";
    private LoadingDialog loadingDialog;

    @BindView(R.id.comment_edit)
    public EditText mEditText;
    @BindView(R.id.comment_quote)
    public TextView quoteTextView;
    @BindView(R.id.comment_num_tips)
    public TextView countTextView;


    @Override
    protected int getLayout() {
        return R.layout.activity_writer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 500; for example, 12 characters gives
                // "12/500". No limit is enforced here.
                countTextView.setText(s.toString().length() + "/500");
            }
        });

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        quoteTextView.setText(getStringExtra(CONTENT));
    }

    /**
     * Launches without a result. The chapter ID is an int here, while the book ID stays a string.
     */
    public static void start(Activity activity, String content,
                             int start, int end,
                             String bookId, int chapterId) {
        Intent intent = new Intent(activity, WriteCommentActivity.class);
        intent.putExtra(CONTENT, content);
        intent.putExtra(POS_START, start);
        intent.putExtra(POS_END, end);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(CHAPTER_ID, chapterId);
        activity.startActivity(intent);
    }

    @OnClick(R.id.comment_finish)
    public void exit() {
        finish();
    }

    @OnClick(R.id.comment_send)
    public void send() {
        // The text is trimmed, so input of only spaces counts as empty and shows a toast without
        // sending a request.
        String mindContent = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mindContent)) {
            ToastUtils.showSingleToast("请输入评论内容");
        } else {

            final String bookId = getStringExtra(BOOK_ID);
            final int chapterId = getIntExtra(CHAPTER_ID);
            final String content = getStringExtra(CONTENT);

            int start = getIntExtra(POS_START);
            int end = getIntExtra(POS_END);
            // Packs the chapter ID, start and end into one string, for example from {5, 10, 42}.
            // The same string is sent as section_index and stored on the local bean, so the two
            // match.
            final String arrayStr = StringUtils.parseIntArrayToString(new int[]{chapterId, start, end});

            // Dismissed in both onSuccess and onFail.
            loadingDialog.show();

            new HttpRequest<SendBookCmtEntity>() {

                @Override
                public String createJson() {
                    // Every value is sent as a string. note_type 2 and status 1 match the values
                    // set on the local bean in onSuccess, and section_paragraph_no is always
                    // empty.
                    Map<String, String> params = new HashMap<>();
                    params.put("book_id", bookId);
                    params.put("note_type", String.valueOf(2));
                    params.put("status", String.valueOf(1));
                    params.put("section_chapter_id", chapterId + "");
                    params.put("section_paragraph_no", "");
                    params.put("note", mindContent);
                    params.put("section_title", ChapterManager.getInstance().getCurrentChapterTitle());
                    params.put("section_content", content);
                    params.put("section_index", arrayStr);

                    Gson gson = new Gson();
                    String json = gson.toJson(params);
                    return json;
                }

                @Override
                protected void onSuccess(SendBookCmtEntity entity) {
                    // One client timestamp is used for both the create and update time of the
                    // local copy.
                    final long time = System.currentTimeMillis();
                    loadingDialog.dismiss();
                    final BookCommentBean bookCommentBean = new BookCommentBean();
                    bookCommentBean.setPraised(false);
                    bookCommentBean.setBookId(bookId);
                    bookCommentBean.setCommentNum(0);
                    bookCommentBean.setCreateTime(time);
                    // The ID is the only value taken from the server response; the other fields
                    // come from this request's inputs.
                    bookCommentBean.setId("" + entity.getData().getId());
                    bookCommentBean.setNote(mindContent);
                    bookCommentBean.setNoteType(2);
                    bookCommentBean.setPraiseNum(0);
                    bookCommentBean.setSectionTitle(ChapterManager.getInstance().getCurrentChapterTitle());
                    bookCommentBean.setSectionChapterId(chapterId);
                    bookCommentBean.setSectionContent(content);
                    bookCommentBean.setSectionIndex(arrayStr);
                    bookCommentBean.setStatus(1);
                    bookCommentBean.setUpdateTime(time);
                    // The author fields come from the cached logged-in user entity.
                    bookCommentBean.setUserAvatar(AppCache.getUserEntity().getData().getAvatar());
                    bookCommentBean.setUserId(AppCache.getUserEntity().getData().getId());
                    bookCommentBean.setUserName(AppCache.getUserEntity().getData().getName());
                    // A new comment starts with no praises or replies, matching the zero counts
                    // above.
                    bookCommentBean.setPraiseList(new ArrayList<>());
                    bookCommentBean.setCommentList(new ArrayList<>());
                    // Adds the comment to the shared CurChapterComment instance, then closes this
                    // screen.
                    CurChapterComment.getInstance().addComment(bookCommentBean);
                    WriteCommentActivity.this.finish();
                    ToastUtils.showSingleToast(entity.getMessage());
                }

                @Override
                protected void onFail(int errCode, String msg, BaseEntity baseEntity) {
                    // Keeps the base failure handling, then dismisses the dialog; the screen stays
                    // open with the typed text.
                    super.onFail(errCode, msg, baseEntity);
                    loadingDialog.dismiss();
                }
            }.start(HomeService.class, "addBookComment");
        }
    }

    /**
     * Returns 0 when the extra is absent; getStringExtra returns null in that case.
     */
    private int getIntExtra(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    private String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }
}
