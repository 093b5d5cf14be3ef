/*
 * Shows a fee explanation dialog with a red-packet balance, a deduction limit and a deduction
 * note. The Builder's setters store values that create reads once to fill dialog_buy_detail, so
 * they must be called before create. The close icon forwards to the negative listener together
 * with the dialog. The back area in this layout is always hidden here.
 */
package com.fensazo.mobile.reader.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.StringUtils;

/**
 * @Describe 费用说明框
 */
public class DescriptionDialog extends BaseDialog {
    public DescriptionDialog(Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * 自定义Builder
     */
    public static class Builder {

        private Context mContext;

        private ImageView detailClose;

        private FrameLayout backFrameLayout;

        private CharSequence reduction;

        /**
         * Amounts are plain ints passed through StringUtils.parseFenToYuan for display; unset ones
         * stay 0.
         */
        private int redPackage, redPackageLimit;

        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 详情关闭按钮监听
         */
        public void setNegativeListener(DialogInterface.OnClickListener listener) {
            // These setters return void, so unlike the other builders they can't be chained.
            mNegativeListener = listener;
        }

        /**
         * 设置红包余额
         */
        public void setRedPackage(int redPackage) {
            this.redPackage = redPackage;
        }

        /**
         * 设置红包抵扣上限
         */
        public void setRedPackageLimit(int redPackageLimit) {
            this.redPackageLimit = redPackageLimit;
        }

        /**
         * 设置抵扣说明
         */
        public void setReduction(CharSequence reduction) {
            this.reduction = reduction;
        }


        /**
         * Each call inflates a fresh layout and dialog. No positive action is offered, only the
         * close icon.
         */
        public DescriptionDialog create() {
            final DescriptionDialog dialog = new DescriptionDialog(mContext, R.style.CommentDialog);
            // 获取Layout
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View viewLayout = inflater.inflate(R.layout.dialog_buy_detail, null);
            // 初始化控件
            detailClose = (ImageView) viewLayout.findViewById(R.id.red_package_close);
            detailClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -2 equals DialogInterface.BUTTON_NEGATIVE. The listener is read at click
                    // time and nothing here dismisses the dialog, so closing it is left to the
                    // listener.
                    mNegativeListener.onClick(dialog, -2);
                }
            });

            backFrameLayout = (FrameLayout) viewLayout.findViewById(R.id.red_package_back);

            TextView tvReduction = (TextView) viewLayout.findViewById(R.id.tv_reduction);
            TextView tvLimit = (TextView) viewLayout.findViewById(R.id.red_package_limit);
            TextView tvBalance = (TextView) viewLayout.findViewById(R.id.red_package_balance);

            // 隐藏返回按钮
            backFrameLayout.setVisibility(View.GONE);

            // 设置相应数据
            tvBalance.setText("红包余额：" + StringUtils.parseFenToYuan(redPackage) + "元");
            tvLimit.setText("抵扣上限：" + StringUtils.parseFenToYuan(redPackageLimit) + "元");
            // The note is a CharSequence, so styled text keeps its spans.
            tvReduction.setText(reduction);

            dialog.setContentView(viewLayout);

            // 设置弹出框参数
            dialog.setButtomParam();

            return dialog;
        }
    }


}
