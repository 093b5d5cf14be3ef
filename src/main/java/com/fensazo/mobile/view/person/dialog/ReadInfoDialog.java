/*
 * Builds a centered dialog that shows a day's date and how many minutes were read that day, with a
 * close image. The Builder collects the date, the read time and an optional close listener.
 * create() then inflates dialog_read_info, fills both texts, wires the close image, sets the
 * content and centers the dialog. Each create() call returns a new dialog.
 */
package com.fensazo.mobile.view.person.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.StringUtils;

public class ReadInfoDialog extends BaseDialog {
    public ReadInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Timestamp passed as-is to StringUtils.parseTimestamp for the date line.
         */
        private long date;
        /**
         * Divided by 1000 and then by 60 to get whole minutes. For example, 150000 gives 150 and
         * then 2, with the remainder dropped.
         */
        private long readTime;

        private Context ctx;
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

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public ReadInfoDialog create() {
            final ReadInfoDialog dialog = new ReadInfoDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_read_info, null);

            ((TextView) view.findViewById(R.id.dialog_read_info_date)).setText(StringUtils.parseTimestamp(date));
            ((TextView) view.findViewById(R.id.dialog_read_info_tips)).setText(
                    "当日阅读 " + (readTime / 1000 / 60) + "分钟"
            );

            ImageView negativeView = view.findViewById(R.id.dialog_read_info_negative);
            // If no listener is set, the close image gets no click handler.
            if (negativeListener != null) {
                // The listener receives the dialog and BUTTON_NEGATIVE, and it is up to the
                // listener whether the dialog is dismissed.
                negativeView.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }

            dialog.setContentView(view);
            // Runs after setContentView so the centering applies to the window that now holds the
            // view.
            dialog.setCenterParams();
            return dialog;
        }
    }
}
