/*
 * Lets the user write a comment on one book, post it to the server, and send a result back to the
 * screen that opened it. start puts a BookInfo into the intent and opens this screen for a result.
 * initView reads the BookInfo back to fill in the cover, title and author, and resizes the bottom
 * panel as the soft keyboard opens and closes. initData keeps a live character count. The send
 * button runs addBookComment, which builds a JSON body, posts it, and then either finishes with
 * result code 1 or makes the send button clickable again.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.reader.widget.text.TextLayoutUtil;
import com.fensazo.mobile.view.home.self.SoftKeyBoardListener;

import java.util.HashMap;
import java.util.Map;

public class BookWriteCmtActivity extends BaseActivity {

    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.iv_book_pic)
    ImageView iv_book_pic;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_book_author)
    TextView tv_book_author;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Set once in initView from the intent extra; addBookComment reads its id, so it must be
     * non-null before a send.
     */
    private BookInfo bookInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //键盘顶起window
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The key "bookInfo" must match the one start writes; if the extra is missing, bookInfo is
        // null and the next lines throw.
        bookInfo = (BookInfo) getIntent().getSerializableExtra("bookInfo");

        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), bookInfo.getCover(), iv_book_pic);
        tv_book_name.setText(bookInfo.getName());
        tv_book_author.setText(bookInfo.getAuthor());

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //动态设置下面那块
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
                // While the keyboard is up, the panel height becomes the keyboard height plus
                // 180dp converted by dp2px; a height of 600 and a converted 540 give 1140.
                layoutParams.height = height + TextLayoutUtil.dp2px(BookWriteCmtActivity.this, 180.0F);
                ll_bottom.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                //动态设置下面那块
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
                // On hide, the panel height becomes the height passed in minus 90dp, which shrinks
                // the panel back when the keyboard closes.
                layoutParams.height = height - TextLayoutUtil.dp2px(BookWriteCmtActivity.this, 90.0F);
                ll_bottom.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    protected void initData() {

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on every change, so typing "hello" shows "5/500";
                // the 500 is only displayed here, and nothing in this class limits input to that
                // length.
                tv_text_count.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The context must be a BaseActivity, because it is cast to one to call
     * startActivityForResult; any other context throws ClassCastException. After a successful post
     * the caller gets result code 1 for requestCode in onActivityResult.
     */
    public static void start(Context context, BookInfo bookInfo, int requestCode) {
        Intent intent = new Intent(context, BookWriteCmtActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        BaseActivity activity = (BaseActivity) context;
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.iv_close, R.id.tv_send})
    protected void Onclick(View v) {

        switch (v.getId()) {
            case R.id.iv_close: {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            }
            case R.id.tv_send: {
                addBookComment(et_comment.getText().toString());
                break;
            }
        }


    }

    private void addBookComment(final String comment) {

        // Blank input stops here with a toast and sends no request, so the send button stays
        // clickable.
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showSingleToast("请输入一点内容哟~");
            return;
        }

        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {

                // Every value is sent as a string, including the numeric id and type codes; the
                // section fields are sent empty.
                Map<String, String> map = new HashMap();
                map.put("book_id", String.valueOf(bookInfo.getId()));
                map.put("note_type", String.valueOf(2));
                map.put("status", String.valueOf(1));
                map.put("section_chapter_id", "");
                map.put("section_paragraph_no", "");
                map.put("note", comment);
                map.put("section_title", "");
                map.put("section_content", "");
                map.put("section_index", "");

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);

                // Result code 1 tells the caller from start that a comment was posted; it is set
                // before finish so it is delivered when the screen closes.
                BookWriteCmtActivity.this.setResult(1);
                BookWriteCmtActivity.this.finish();

                ToastUtils.showSingleToast(baseEntity.getMessage());
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity entity) {
                super.onFail(errorCode, message, entity);

                // Makes the send button clickable again so the user can retry after a failed post.
                tv_send.setClickable(true);
            }
        }.start(HomeService.class, "addBookComment");

        // Disabled right after the request starts to block a second send while it is in flight;
        // only onFail turns it back on, because onSuccess closes the screen.
        tv_send.setClickable(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_write_cmt;
    }


}
