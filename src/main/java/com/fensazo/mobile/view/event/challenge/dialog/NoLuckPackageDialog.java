/*
 * Builds a dialog that shows a round avatar image and one close control. The Builder collects an
 * avatar URL and a click listener, and create() inflates the layout, loads the image into it,
 * links the close view to the listener and sets the layout as the dialog's content.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;

public class NoLuckPackageDialog extends BaseDialog {

    public NoLuckPackageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The avatar URL is read once in create(), but the listener field is read only when the close
     * view is tapped, so a later setPositiveButton call also changes a dialog that was already
     * built.
     */
    public static final class Builder {
        private Context mContext;
        private String avatar;

        private DialogInterface.OnClickListener mPositiveListener;

        private ImageView mImageView;
        private View positive;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setAvatar(String url) {
            this.avatar = url;
            return this;
        }

        public NoLuckPackageDialog create() {
            // Declared final so the click handler below can pass this same dialog to the listener.
            final NoLuckPackageDialog dialog = new NoLuckPackageDialog(mContext, R.style.CommentDialog);

            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_luck_package, null);

            mImageView = (ImageView) layout.findViewById(R.id.avatar);
            positive = layout.findViewById(R.id.view_close);

            ImageLoader.getInstance().displayCricleImage(mContext, avatar, mImageView);

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only reports BUTTON_POSITIVE to the listener; nothing here dismisses
                    // the dialog, so the listener has to close it if that is wanted.
                    mPositiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                }
            });

            dialog.setContentView(layout);

            return dialog;
        }
    }
}
