/*
 * Builds a reusable dialog with a title, a description, one text field, and confirm and cancel
 * buttons. Callers store texts, an optional length limit and listeners on the Builder, then call
 * create, which inflates the layout, applies each stored value and wires the buttons. Confirm can
 * notify a plain DialogInterface listener, a listener that also receives the typed text, or both,
 * in that order. Neither button closes the dialog by itself, so closing is left to the listeners.
 */
package com.fensazo.mobile.view.find.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.InputFilterLength;

public class ComEditDialog extends BaseDialog {


    public ComEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builder fields stay null or zero until set. create reads them once, so later changes to the
     * Builder do not reach a dialog already built.
     */
    public static class Builder {
        private Context mContext;

        private CharSequence title;
        private CharSequence descMsg;
        private CharSequence hintMsg;
        private CharSequence posMsg;
        private CharSequence negMsg;
        private int maxEn;
        private OnComEditCLickListener onComEditCLickListener;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setPositiveButton(CharSequence positiveText,
                                         DialogInterface.OnClickListener listener) {
            posMsg = positiveText;
            mPositiveListener = listener;
            return this;
        }

        /**
         * 带入文本Listener
         */
        public Builder setPositiveButton(CharSequence positiveText,
                                         OnComEditCLickListener listener) {
            posMsg = positiveText;
            onComEditCLickListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText,
                                         DialogInterface.OnClickListener listener) {
            negMsg = negativeText;
            mNegativeListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(CharSequence desc) {
            this.descMsg = desc;
            return this;
        }

        public Builder setHintMsg(CharSequence hintMsg) {
            this.hintMsg = hintMsg;
            return this;
        }

        /**
         * Zero, the default, or any negative value leaves the field without a length filter.
         */
        public Builder setMsgLength(int maxLength) {
            this.maxEn = maxLength;
            return this;
        }

        public ComEditDialog create() {
            ComEditDialog customDialog = new ComEditDialog(mContext, R.style.CommentDialog);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_com_edit, null);
            ((TextView) layout.findViewById(R.id.dialog_edit_title)).setText(title);
            ((TextView) layout.findViewById(R.id.dialog_edit_desc)).setText(descMsg);

            EditText editText = ((EditText) layout.findViewById(R.id.dialog_edit_text));
            editText.setHint(hintMsg);
            if (maxEn > 0) {
                editText.setFilters(new InputFilter[]{new InputFilterLength(maxEn)});
            }

            //设置确认框
            TextView btnPos = ((TextView) layout.findViewById(R.id.tv_confirm));
            btnPos.setText(posMsg);
            //设置取消框
            TextView btnNag = ((TextView) layout.findViewById(R.id.tv_cancel));
            btnNag.setText(negMsg);

            //点击相应事件
            btnPos.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(customDialog, DialogInterface.BUTTON_POSITIVE);
                }
                if (onComEditCLickListener != null) {
                    onComEditCLickListener.onClick(customDialog, DialogInterface.BUTTON_POSITIVE, editText.getText().toString());
                }
            });

            // Cancel only calls the negative listener; if none was set, tapping it does nothing.
            btnNag.setOnClickListener(v -> {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(customDialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            customDialog.setContentView(layout);
            customDialog.setCenterParams();
            return customDialog;
        }

        public interface OnComEditCLickListener {
            void onClick(DialogInterface dialog, int which, String text);
        }
    }
}
