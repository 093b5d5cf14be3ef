/*
 * Shows a rounded gift image loaded from a URL. Tapping the image opens the VIP card screen and
 * closes the dialog, and the close icon only closes it. The URL is stored by the constructor and
 * loaded in initView during onCreate, after the views are bound.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

public class VipGiftDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private Context mContext;

    /**
     * Passed unchanged to ImageLoader in initView.
     */
    private String picUrl;

    public VipGiftDialog(Context context, String url) {
        super(context, R.style.CommentDialog);
        mContext = context;
        picUrl = url;
        // Must be called before onCreate sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_gift);
        ButterKnife.bind(this);

        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        iv_close.setOnClickListener(v -> dismiss());

        // Loads with the application context instead of the dialog's context.
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), picUrl, iv_bg);

        iv_bg.setOnClickListener(v -> {
            // Starts the activity first and then dismisses.
            VIPCardActivity.start(getContext());
            dismiss();
        });
    }

    public void setSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 90% of the screen width, with integer division first. For example, 1080 px gives 972.
        attributes.width = (ScreenUtils.getScreenWidth() / 10) * 9;
        getWindow().setAttributes(attributes);
        setCancelable(true);
    }

}
