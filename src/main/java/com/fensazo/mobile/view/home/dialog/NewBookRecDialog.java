/*
 * Presents one book cover as a rounded image with a detail link and a close button, sized to 80
 * percent of the screen width. The constructor only stores the cover address, id and type.
 * onCreate inflates the layout, lets ButterKnife fill the three view fields, wires the clicks and
 * then sets the width. The stored type decides which screen the detail link opens.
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
import com.fensazo.mobile.view.event.pend.PendHomeActivity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

public class NewBookRecDialog extends Dialog {

    private Context mContext;
    private int winW;
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until the dialog
     * has been created.
     */
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    String bookCover;
    int bookId,bookType;

    public NewBookRecDialog(Context context,String bookCover,int bookId,int bookType) {
        super(context, R.style.CommentDialog);
        this.mContext=context;
        this.bookCover=bookCover;
        this.bookId=bookId;
        this.bookType=bookType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_book_rec);
        ButterKnife.bind(this);
        initView();
        setSize();
    }

    private void initView(){
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), bookCover, iv_content, 5);
        tv_detail.setOnClickListener(v -> {
            // Only types 7001 and 2401 open a screen; any other type just closes the dialog.
            if (bookType==7001) BookDetailActivity.start(mContext,bookId);
            else if (bookType==2401) PendHomeActivity.start(mContext,bookId);
            dismiss();
        });
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer division drops the remainder first: a 1085-pixel screen gives 1085 / 10 = 108,
        // and 108 * 8 = 864 pixels.
        p.width = (winW / 10 * 8);
        getWindow().setAttributes(p);     //设置生效
        setCancelable(true);
    }

    public interface OnViewClick{
        void onConfirm();
        void onCancle();
    }
}
