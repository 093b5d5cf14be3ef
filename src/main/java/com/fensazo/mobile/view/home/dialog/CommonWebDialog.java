/*
 * Shows a centred card with a rounded cover image, a detail link that opens the given URL in the
 * in-app web page, and a close icon. The view fields are bound in onCreate after setContentView,
 * so they stay null until the dialog is first shown.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.view.event.web.CommonWebActivity;

public class CommonWebDialog extends Dialog {
    private Context mContext;

    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private int winW;

    String bookCover;
    private String url;


    public CommonWebDialog(Context context, String bookCover, String url) {
        super(context, R.style.CommentDialog);
        mContext = context;
        this.bookCover = bookCover;
        this.url = url;
        // Requested in the constructor because window features must be set before content is added
        // in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_new_book_rec);
        ButterKnife.bind(this);
        initView();
        // Sizing runs after binding, once the window exists with its content.
        setSize();
    }

    private void initView() {

        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), bookCover, iv_content, 5);
        // Opens the page first, then dismisses the card.
        tv_detail.setOnClickListener(view -> {
            CommonWebActivity.start(mContext, url);
            dismiss();
        });
        iv_close.setOnClickListener(v -> {
            this.dismiss();
        });
    }


    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Width is four fifths of the screen, dividing before multiplying: 1080 gives 108 × 8 =
        // 864, and 1085 also gives 864.
        params.width = (winW / 10) * 8;
        this.getWindow().setAttributes(params);
        this.setCancelable(true);
    }


    public interface OnViewClick {
        void onConfirm();

        void onCancle();
    }

}
