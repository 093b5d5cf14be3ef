/*
 * Builds a centred confirm-style dialog with a message, an optional tips line and up to two
 * buttons. Callers chain the setters to store text and listeners, then call create. create
 * inflates the layout, fills the views and hides any button that has neither text nor a listener.
 * Button clicks go to DialogInterface listeners along with the dialog and BUTTON_NEGATIVE or
 * BUTTON_POSITIVE, so callers can use standard dialog callbacks.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

public class ComMaterialDialog extends BaseDialog {
    /**
     * 基类中定义的构造方法
     */
    public ComMaterialDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * 创建Dialog
     */
    public static final class Builder {
        private Context mContext;
        private CharSequence posMsg;
        private CharSequence negMsg;
        private CharSequence msg;
        private CharSequence tipsMsg;
        private TextView messageTextView;
        private TextView tipsTextView;
        private Button positive;
        private Button negative;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        /**
         * Only the two-argument setMessage sets this; otherwise it stays false and msg is shown as
         * plain text.
         */
        private boolean isHtml;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPositiveButton(CharSequence msg, DialogInterface.OnClickListener listener) {
            this.posMsg = msg;
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence msg, DialogInterface.OnClickListener listener) {
            this.negMsg = msg;
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder setMessage(CharSequence msg, boolean isHtml) {
            this.msg = msg;
            this.isHtml = isHtml;
            return this;
        }

        public Builder setTips(CharSequence msg) {
            this.tipsMsg = msg;
            return this;
        }


        /**
         * When isHtml is true, setMessage must have been called before this, because
         * msg.toString() runs with no null check.
         */
        public ComMaterialDialog create() {
            final ComMaterialDialog dialog = new ComMaterialDialog(mContext, R.style.CommentDialog);
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_material_common, null);

            messageTextView = layout.findViewById(R.id.message);
            negative = layout.findViewById(R.id.negative);
            positive = layout.findViewById(R.id.positive);
            tipsTextView = layout.findViewById(R.id.tips);

            // With isHtml set, tags in msg are parsed into styled text; otherwise the characters
            // are shown as given.
            messageTextView.setText(isHtml ? Html.fromHtml(msg.toString()) : msg);

            // The tips view is only ever made visible here. When tipsMsg is null or empty, it
            // keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(tipsMsg)) {
                tipsTextView.setVisibility(View.VISIBLE);
                tipsTextView.setText(tipsMsg);
            }

            // A button is shown if it has text or a listener. A listener with no text shows a
            // button with empty text. Text with no listener shows a button whose click does
            // nothing.
            if (TextUtils.isEmpty(negMsg) && mNegativeListener == null) {
                negative.setVisibility(View.GONE);
            } else {
                negative.setText(negMsg);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The null check covers a button that was given text but no listener.
                        // Clicks never dismiss the dialog, so the listener has to do that if it is
                        // wanted.
                        if (mNegativeListener != null) mNegativeListener.onClick(dialog, BUTTON_NEGATIVE);
                    }
                });
            }

            if (TextUtils.isEmpty(posMsg) && mPositiveListener == null) {
                positive.setVisibility(View.GONE);
            } else {
                positive.setText(posMsg);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The positive listener receives this dialog, so it can dismiss the dialog
                        // or read from it.
                        if (mPositiveListener != null) mPositiveListener.onClick(dialog, BUTTON_POSITIVE);
                    }
                });
            }

            dialog.setContentView(layout);
            dialog.setCenterParams();
            return dialog;
        }
    }


}
