/*
 * Builds a centred dialog that shows dating information above two buttons: the dating time, start
 * time, cost and the other person's name. setDatingMsg stores the four texts and the button
 * setters store listeners. create inflates the layout, copies the texts into their TextViews and
 * forwards clicks to the listeners as BUTTON_NEGATIVE or BUTTON_POSITIVE. Any value not set before
 * create is passed to setText as null.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

public class DatingMsgDialog extends BaseDialog {
    /**
     * 基类中定义的构造方法
     */
    public DatingMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * 创建Dialog
     */
    public static final class Builder {
        private Context mContext;
        private CharSequence datingTime;
        private CharSequence startTime;
        private CharSequence cost;
        private CharSequence oppoName;
        private TextView datingTimeTextView;
        private TextView startTimeTextView;
        private TextView costTextView;
        private TextView oppoNameTextView;
        private Button positive;
        private Button negative;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 在dialog_dating_msg中设置dating相关信息
         *
         * @param datingTime 约会时间
         * @param startTime 开始时间
         * @param cost 花费
         * @param oppoName 对方名字
         * @return Builder
         */
        public Builder setDatingMsg(CharSequence datingTime, CharSequence startTime, CharSequence cost, CharSequence oppoName) {
            // The values are only stored here. They reach the views in create, so calling this
            // after create does not change a dialog that already exists.
            this.datingTime = datingTime;
            this.startTime = startTime;
            this.cost = cost;
            this.oppoName = oppoName;
            return this;
        }


        /**
         * Only the click handler can be configured; the button labels come from the
         * dialog_dating_msg layout.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.mNegativeListener = listener;
            return this;
        }


        /**
         * The negative and positive listeners must both be set before either button is tapped,
         * because the click handlers call them without a null check. A tap does not dismiss the
         * dialog by itself.
         */
        public DatingMsgDialog create() {
            final DatingMsgDialog dialog = new DatingMsgDialog(mContext, R.style.CommentDialog);
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_dating_msg, null);

            this.datingTimeTextView = layout.findViewById(R.id.dating_time);
            this.startTimeTextView = layout.findViewById(R.id.dating_start_time);
            this.costTextView = layout.findViewById(R.id.dating_cost);
            this.oppoNameTextView = layout.findViewById(R.id.dating_oppo_name);
            negative = layout.findViewById(R.id.negative);
            positive = layout.findViewById(R.id.positive);
            // The texts are copied into the views once, at create time.
            this.datingTimeTextView.setText(this.datingTime);
            this.startTimeTextView.setText(this.startTime);
            this.costTextView.setText(this.cost);
            this.oppoNameTextView.setText(this.oppoName);


            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNegativeListener.onClick(dialog, BUTTON_NEGATIVE);
                }
            });

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPositiveListener.onClick(dialog, BUTTON_POSITIVE);
                }
            });

            dialog.setContentView(layout);
            dialog.setCenterParams();
            return dialog;
        }
    }


}
