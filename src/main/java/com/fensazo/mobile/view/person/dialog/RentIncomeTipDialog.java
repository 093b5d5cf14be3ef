/*
 * Shows yesterday's chapter-rent earnings: how many times and how much in yuan. It has a close
 * icon and a link to the income screen. The profit object is passed to the constructor and only
 * read in initView during onCreate. onCreate sets the layout, binds the views, fills them and
 * sizes the window, in that order.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.UserIncomeEntity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;

public class RentIncomeTipDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_check_detail)
    TextView tv_check_detail;

    @BindView(R.id.tv_times)
    TextView tv_times;

    private Context mContext;

    /**
     * Must not be null when the dialog is first shown, because initView reads it without a check.
     */
    private UserIncomeEntity.ChapterRentProfit rentProfit;

    public RentIncomeTipDialog(Context context, UserIncomeEntity.ChapterRentProfit rentProfit) {
        super(context, R.style.CommentDialog);
        mContext = context;
        this.rentProfit = rentProfit;
        // The title feature has to be requested before onCreate sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent_tip_dialog);
        ButterKnife.bind(this);

        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // Appends the count unit, so 3 shows as "3次" ("3 times").
        tv_times.setText(rentProfit.getYesterdayTimes()+"次");
        // The boxed profit is cut to an int before parseFenToYuan, then the yuan unit is appended.
        // A null profit would throw during onCreate.
        tv_money.setText(StringUtils.parseFenToYuan(rentProfit.getYesterdayProfit().intValue())+"元");
        iv_close.setOnClickListener( v-> dismiss());
        // Opens IncomeActivity but leaves the dialog open.
        tv_check_detail.setOnClickListener( v-> IncomeActivity.start(mContext));
    }

    public void setSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 80% of the screen width, with integer division first. For example, 1080 px gives 108 * 8
        // = 864.
        attributes.width =  (ScreenUtils.getScreenWidth()/10)*8;
        getWindow().setAttributes(attributes);
        setCancelable(true);
    }

    public interface OnViewClick {
        void onConfirm(String contentText);
        void onCancle();
    }

}
