/*
 * Builds a centred dialog for adding a cover image, with a negative button, a positive button and
 * a tappable picture. The Builder stores the button texts and three listeners. create then
 * inflates the layout and wires each view's click to its listener, passing the dialog and a
 * DialogInterface button constant. A tap on the picture is reported as BUTTON_NEUTRAL, and
 * setSelectImage later shows the chosen image in that same view.
 */
package com.fensazo.mobile.view.recommend.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;

public class AddCoverDialog extends BaseDialog {


    /**
     * themeResId goes straight to BaseDialog; create always passes R.style.CommentDialog.
     */
    public AddCoverDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    public static final class Builder {

        private Context mContext;
        private CharSequence msg;

        private CharSequence negMsg;
        private CharSequence posMsg;

        /**
         * Each click handler calls its listener directly, so all three must be set before the
         * dialog is shown and tapped.
         */
        private OnClickListener mNegativeListener;
        private OnClickListener mPositiveListener;
        private OnClickListener mNeutralListener;

        /**
         * These view references stay on the Builder after create so that setSelectImage can reach
         * addPic.
         */
        private ImageView addPic;
        private Button negative;
        private Button positive;

        public Builder(Context context) {
            this.mContext = context;
        }


        /**
         * Only stores the text and listener; nothing touches views until create.
         */
        public Builder setPositiveButton( CharSequence msg, OnClickListener listener) {
            this.posMsg = msg;
            this.mPositiveListener = listener;

            return this;
        }

        public Builder setNegativeButton(CharSequence msg, OnClickListener listener) {
            this.negMsg = msg;
            this.mNegativeListener = listener;

            return this;
        }

        /**
         * The neutral action has no text of its own; it is bound to the add-picture image rather
         * than to a button.
         */
        public Builder setNeutralButton(OnClickListener listener){
            this.mNeutralListener = listener;
            return this;
        }

        /**
         * Each call inflates a new view and rebinds addPic, negative and positive. As a result,
         * setSelectImage always targets the most recently created dialog.
         */
        public AddCoverDialog create() {
            final AddCoverDialog dialog = new AddCoverDialog(mContext, R.style.CommentDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_cover, null);
            addPic = (ImageView) view.findViewById(R.id.iv_add_conver);
            negative = (Button) view.findViewById(R.id.negative);
            positive = (Button) view.findViewById(R.id.positive);

            negative.setText(negMsg);
            positive.setText(posMsg);

            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            addPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNeutralListener.onClick(dialog,DialogInterface.BUTTON_NEUTRAL);
                }
            });

            dialog.setContentView(view);
            dialog.setCenterParams();
            return dialog;
        }

        //设置上传封面
        public void setSelectImage(String path) {
            // Requires create to have run first, because addPic is only assigned there.
            ImageLoader.getInstance().displayImage(path,mContext,addPic);
        }
    }
}
