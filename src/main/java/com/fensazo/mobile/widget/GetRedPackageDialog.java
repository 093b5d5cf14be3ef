/*
 * Builds a reward dialog that shows an avatar, a name and a message, and reports taps back through
 * DialogInterface listeners. Callers chain the Builder setters and then call create. create
 * inflates the layout, fills the views from the stored values, and wires the close icon to the
 * negative listener and the open icon to the positive one. The dialog does not dismiss itself;
 * closing it is left to those listeners.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;

/**
 * 获取红包dialog
 */

public class GetRedPackageDialog extends BaseDialog {

    /**
     * The theme goes straight to BaseDialog; the Builder always passes R.style.CommentDialog.
     */
    public GetRedPackageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds values until create; each setter returns the same Builder so calls can be chained, and
     * values set after create do not reach a dialog already built.
     */
    public static class Builder {
        private Context mContext;

        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        private ImageView avatarImageView;
        private ImageView closeImageView;
        private ImageView obtainImageView;
        private String avatar;
        private String name;
        private String message;

        private TextView nameTextView;
        private TextView msgTextView;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;

        }

        /**
         * Each call builds a new dialog and view tree and rebinds the view fields to the newest
         * one.
         */
        public GetRedPackageDialog create() {
            final GetRedPackageDialog dialog = new GetRedPackageDialog(mContext, R.style.CommentDialog);

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_luck_package,null);

            closeImageView = (ImageView) view.findViewById(R.id.iv_close);
            avatarImageView = (ImageView) view.findViewById(R.id.iv_avatar);
            nameTextView = (TextView) view.findViewById(R.id.tv_name);
            msgTextView = (TextView) view.findViewById(R.id.tv_msg);
            obtainImageView  = (ImageView) view.findViewById(R.id.iv_open);

            nameTextView.setText(name);
            msgTextView.setText(message);
            // The avatar URL goes to ImageLoader's circular display; a null name or message leaves
            // that text empty.
            ImageLoader.getInstance().displayCricleImage(mContext,avatar,avatarImageView);

            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the dialog created above, so it can dismiss it;
                    // setNegativeListener must have been called before the close icon is tapped.
                    mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            obtainImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            dialog.setContentView(view);
            return dialog;
        }
    }

}
