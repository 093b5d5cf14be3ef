/*
 * Builds a centered dialog that offers a paid make-up check-in for one day. It shows the date, the
 * minutes read that day, the price per day and the user's balance, with a confirm button and a
 * close image. The Builder collects the values and both optional listeners. create() inflates
 * dialog_supplement, fills the three texts, wires whichever listeners are present, then sets the
 * content and centers the dialog.
 */
package com.fensazo.mobile.view.person.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.StringUtils;

public class SupplementDialog extends BaseDialog {
    public SupplementDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private long date;
        /**
         * Read time in milliseconds, shown as whole minutes after dividing by 1000 and then by 60.
         */
        private long readTime;
        /**
         * price and balance are passed to parseFenToYuan, so both hold amounts in fen.
         */
        private int price;
        private int balance;
        private Context ctx;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context mContext) {
            ctx = mContext;
        }

        public Builder setDate(long date) {
            this.date = date;
            return this;
        }

        public Builder setReadTime(long readTime) {
            this.readTime = readTime;
            return this;
        }

        /**
         * Price and balance are always set together. Until this is called, both stay 0.
         */
        public Builder setPrice(int price, int balance) {
            this.price = price;
            this.balance = balance;
            return this;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public SupplementDialog create() {
            // Each create() call makes a new dialog, and both lambdas capture this instance.
            final SupplementDialog dialog = new SupplementDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_supplement, null);

            ((TextView) view.findViewById(R.id.supplament_date)).setText(StringUtils.parseTimestamp(date));
            ((TextView) view.findViewById(R.id.read_time)).setText(
                    "当日阅读 " + (readTime / 1000 / 60) + "分钟"
            );
            ((TextView) view.findViewById(R.id.price_tips)).setText(
                    "补签：" + StringUtils.parseFenToYuan(price) + "元/天" + "    余额：" + StringUtils.parseFenToYuan(balance) + "元"
            );

            ImageView negativeView = view.findViewById(R.id.supplement_negative);
            Button positiveView = view.findViewById(R.id.supplement_positive);

            // The confirm button is wired only when the layout has it and a listener was given.
            // The listener gets BUTTON_POSITIVE.
            if (positiveView != null && positiveListener != null) {
                positiveView.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            }
            // If no negative listener is set, the close image has no click handler.
            if (negativeListener != null) {
                negativeView.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }

            dialog.setContentView(view);
            // Centering is applied after the content is set.
            dialog.setCenterParams();
            return dialog;
        }
    }
}
