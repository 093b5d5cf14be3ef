/*
 * Builds a centred dialog from dialog_wechat_join, with a close icon, a copy button and a tips
 * text. Builder keeps the context and an optional close listener. create wires the handlers and
 * returns the dialog without showing it. The copy button and a clickable span inside the tips both
 * put the same fixed text on the clipboard and show a toast.
 */
package com.fensazo.mobile.view.event.pend.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ToastUtils;

/**
 * 挂件入群方式
 */
public class WechatCircleDialog extends BaseDialog{

    public WechatCircleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{
        private Context context;

        /**
         * The close icon does nothing by itself, so dismissing the dialog is left to this listener
         * when one is set.
         */
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }



        /**
         * Set the listener called when the close button is clicked
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public WechatCircleDialog create() {
            // The dialog is created before the views so the click lambdas below can capture it and
            // pass it to the listener.
            final WechatCircleDialog dialog = new WechatCircleDialog(context,R.style.CommentDialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null root, layout params on the XML root are not applied during inflation;
            // the annotation only silences the lint warning.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_wechat_join,null);
            ImageView join = view.findViewById(R.id.wechat_join_close);
            Button copy = view.findViewById(R.id.tv_code_copy);
            TextView tvTips = view.findViewById(R.id.wechat_content);
            join.setOnClickListener(v -> {
                if (positiveListener != null) {
                    // The close icon reports BUTTON_POSITIVE as the "which" value, so listeners
                    // cannot tell it apart from a real positive button.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            copy.setOnClickListener(v -> {
                ClipboardManager clipboardManager =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "code" is only the clip's label; the pasted text is the second argument.
                ClipData clipData = ClipData.newPlainText("code", "examplereader");
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showSingleToast("复制成功");
            });

            String content = context.getString(R.string.wechat_circle_tips);
            SpannableString spannableString = new SpannableString(content);
            // The span runs from the first marker up to, but not including, the second. If either
            // marker is missing, indexOf gives -1 and setSpan throws IndexOutOfBoundsException; it
            // also throws if the end marker comes first.
            int start = content.indexOf("shangyue");
            int end = content.indexOf("备注姓名");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ClipboardManager clipboardManager =
                            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("code", "examplereader");
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showSingleToast("复制成功");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Not calling super keeps ClickableSpan from applying the link colour, so the
                    // red ForegroundColorSpan below sets the colour and only the underline is
                    // added here.
                    ds.setUnderlineText(true);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4242")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setText(spannableString);
            // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            tvTips.setMovementMethod(LinkMovementMethod.getInstance());


            // The content view is set before setCenterParams and before the dialog is returned to
            // the caller.
            dialog.setContentView(view);
            dialog.setCenterParams();
            return dialog;

        }

    }
}
