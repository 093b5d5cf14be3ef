/*
 * Builds a bottom-positioned dialog that holds a text field. It opens the soft keyboard when the
 * dialog is created and closes both the keyboard and the dialog when the root layout is tapped.
 * The context is cast to Activity for both keyboard calls, so the Builder must be given an
 * Activity.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.KeyboardUtils;

public class InputEditDialog extends BaseDialog {
    /**
     * 基类中定义的构造方法
     */
    public InputEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputEditDialog(Context context) {
        super(context);
    }

    /**
     * 创建Dialog
     */
    public static final class Builder {
        private Context mContext;
        private RelativeLayout rootLayout;
        private EditText mEditText;

        public Builder(Context context) {
            this.mContext = context;
        }


        public InputEditDialog create() {
            // Uses the TransDialog style, unlike the other builders here, which use CommentDialog.
            final InputEditDialog dialog = new InputEditDialog(mContext, R.style.TransDialog);
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_input, null);
            mEditText = layout.findViewById(R.id.edit_txt);
            rootLayout = layout.findViewById(R.id.root_layout);
            // The keyboard is requested during create, before the dialog is shown. The cast throws
            // ClassCastException if mContext is not an Activity.
            KeyboardUtils.showKeyboard((Activity) mContext, mEditText);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is hidden before dismiss so it does not stay on screen after
                    // the dialog is gone.
                    KeyboardUtils.hideKeyboard((Activity) mContext);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            dialog.setBottomParams(225);

            return dialog;
        }
    }


}
