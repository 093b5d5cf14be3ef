/*
 * Builds a dialog with a tip line and one text field that asks for a name and passes it to a
 * listener supplied by the caller. The Builder collects the tip text and two listeners. create
 * inflates the layout, sets the tip and wires cancel and confirm. Neither handler dismisses the
 * dialog; each passes it to its listener.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

public class CreateOrgDialog extends BaseDialog {

    public CreateOrgDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context ctx;

        public Builder(Context context) {
            this.ctx = context;
        }

        /**
         * Shown as given. If setTips is never called, the null is passed to setText, which
         * TextView displays as empty text.
         */
        private CharSequence tips;

        public Builder setTips(CharSequence message) {
            this.tips = message;
            return this;
        }

        private DialogInterface.OnClickListener negativeClickListener;
        private OnCreateClickListener onCreateClickListener;

        public Builder onNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeClickListener = listener;
            return this;
        }

        public Builder onCreateClickListener(OnCreateClickListener listener) {
            this.onCreateClickListener = listener;
            return this;
        }

        /**
         * Both listeners must be set before the buttons are tapped, because the handlers call them
         * without a null check.
         */
        public CreateOrgDialog create() {
            final CreateOrgDialog dialog = new CreateOrgDialog(ctx, R.style.CommentDialog);
            View layout = LayoutInflater.from(ctx).inflate(R.layout.dialog_create_org, null);
            EditText editText = (EditText) layout.findViewById(R.id.create_edit);
            TextView cancel = (TextView) layout.findViewById(R.id.create_cancel);
            TextView confirm = (TextView) layout.findViewById(R.id.create_confirm);
            TextView tvDesc = (TextView) layout.findViewById(R.id.create_desc);
            tvDesc.setText(tips);

            cancel.setOnClickListener(v -> {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
            );
            confirm.setOnClickListener(v -> {
                // The name is read when confirm is tapped and passed as typed, with no trimming,
                // so it may be empty.
                onCreateClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, editText.getText().toString());
            });
            dialog.setContentView(layout);
            dialog.setCenterParams();
            return dialog;
        }

        /**
         * Receives the dialog, the positive button type and the entered name.
         */
        public interface OnCreateClickListener {
            /**
             * @param dialog dialog
             * @param type   type
             * @param name   名称
             */
            void onClick(DialogInterface dialog, int type, String name);
        }
    }
}
