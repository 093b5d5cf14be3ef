/*
 * A dialog with a text field and two buttons. Its Builder inflates the layout, sends button taps
 * to listeners and keeps the field, which the dialog then uses to raise the soft keyboard after
 * showing and hide it after dismissing. The dialog holds its Builder so it can reach both the
 * activity and the field.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.KeyboardUtils;

public class TipDialog extends BaseDialog {

    private Builder builder;
    private Context context;

    public TipDialog(Context context, Builder builder, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.builder = builder;
    }

    /**
     * Looks the field up in the current content, so it returns null before the content view is
     * set.
     */
    public EditText getEditText() {
        return (EditText) findViewById(R.id.tip_price);
    }

    @Override
    public void show() {
        super.show();
        // A Handler created with no arguments uses the calling thread's looper, so show() must run
        // on a looper thread such as the main thread; the keyboard is requested 100 ms after the
        // window is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (builder != null && builder.getEditText() != null) {
                    KeyboardUtils.showKeyboard(builder.getActivity(), builder.getEditText());
                }
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hiding is also delayed by 100 ms and happens only when the Builder holds a field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (builder != null && builder.getEditText() != null) {
                    KeyboardUtils.hideKeyboard(builder.getActivity());
                }
            }
        }, 100);
    }

    /**
     * negative, positive and editText refer to the views from the most recent create(); the
     * listeners are read at tap time, so later setter calls also affect dialogs already built.
     */
    public static class Builder {
        private Activity activity;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        private Button negative;
        private Button positive;
        private EditText editText;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.mNegativeListener = listener;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

        public TipDialog create() {
            // The Builder passes itself in, so show() and dismiss() can later reach the field
            // through getEditText().
            final TipDialog dialog = new TipDialog(activity, this, R.style.CommentDialog);

            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);

            negative = (Button) layout.findViewById(R.id.negative);
            positive = (Button) layout.findViewById(R.id.positive);
            // Until create() has run, getEditText() returns null and the keyboard steps in show()
            // and dismiss() are skipped.
            editText = (EditText) layout.findViewById(R.id.tip_price);

            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps only report BUTTON_NEGATIVE or BUTTON_POSITIVE to the listeners;
                    // closing the dialog is left to them.
                    mNegativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                }
            });
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPositiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                }
            });

            dialog.setContentView(layout);
            // Called after the content is set, so the centering applies to the window that holds
            // the inflated layout.
            dialog.setCenterParams();
            return dialog;
        }
    }
}
