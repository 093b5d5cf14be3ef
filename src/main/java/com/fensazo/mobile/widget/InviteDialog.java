/*
 * Builds an invitation dialog with an image, a main button, a secondary text button and a cancel
 * icon. The Builder stores labels, an image URL and three listeners. create inflates the layout,
 * loads the image with rounded corners and maps each tap to a DialogInterface button code. Only
 * the cancel icon dismisses the dialog itself; the other taps leave dismissal to their listeners.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;

public class InviteDialog extends BaseDialog {

    public InviteDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter pairs a visible value with its listener and returns the Builder for chaining.
     */
    public static class Builder{

        private Context mContext;

        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private DialogInterface.OnClickListener mNeutralListener;

        private ImageView contentImageView;
        private ImageView cancelImageView;
        private Button mainButton;
        private TextView secTextView;

        private CharSequence mainTxt;
        private CharSequence secTxt;
        private String contentUrl;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPositiveListener(CharSequence content,DialogInterface.OnClickListener listener){
            mainTxt = content;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(CharSequence content,DialogInterface.OnClickListener listener) {
            secTxt = content;
            this.mNegativeListener = listener;
            return this;
        }

        /**
         * The neutral slot is tied to the image: create loads the URL given here, and tapping that
         * image fires this listener.
         */
        public Builder setNeutralListener(String url, DialogInterface.OnClickListener listener) {
            contentUrl = url;
            this.mNeutralListener = listener;
            return this;
        }

        public InviteDialog create(){
            final InviteDialog dialog = new InviteDialog(mContext, R.style.CommentDialog);

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite,null);

            contentImageView = (ImageView) view.findViewById(R.id.iv_content);
            cancelImageView = (ImageView) view.findViewById(R.id.iv_cancel);
            mainButton = (Button) view.findViewById(R.id.btn_main);
            secTextView = (TextView) view.findViewById(R.id.btn_sec);

            // Loads the image with the application context, and contentUrl is passed to
            // ImageLoader as it was set.
            ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(),contentUrl,contentImageView);

            mainButton.setText(mainTxt);
            secTextView.setText(secTxt);

            // The image maps to BUTTON_NEUTRAL, the main button to BUTTON_POSITIVE and the
            // secondary text to BUTTON_NEGATIVE, and each listener is handed the dialog built
            // above; the matching setter must have run before the tap.
            contentImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNeutralListener.onClick(dialog,DialogInterface.BUTTON_NEUTRAL);
                }
            });

            mainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPositiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                }
            });

            secTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNegativeListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                }
            });

            // Cancel closes the dialog without calling any listener, so callers are not told about
            // it through this builder.
            cancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            return dialog;
        }

    }


}
