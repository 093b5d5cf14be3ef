/*
 * Builds a dialog that shows only a fixed layout, with no data or listeners. The Builder keeps
 * just the Context. create() inflates the layout into a dialog styled with R.style.CommentDialog
 * and returns it unshown, so the caller must call show().
 */
package com.fensazo.mobile.view.readforlove.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

public class RedPackageNoneDialog extends BaseDialog {
    public RedPackageNoneDialog(Context context) {
        super(context);
    }

    public RedPackageNoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;

        }

        public RedPackageNoneDialog create() {
            final RedPackageNoneDialog dialog = new RedPackageNoneDialog(mContext, R.style.CommentDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_package_none, null);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
