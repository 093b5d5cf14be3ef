/*
 * Shows a centered dialog that offers to join an organization, with its round icon, name, trend
 * count and member count. The Builder stores chainable values that create reads once. It wires the
 * cancel and join buttons to two OnJoinClickListener callbacks, which receive the dialog, a button
 * code and whether the checkbox is ticked. Neither button closes the dialog itself; that is left
 * to the listeners.
 */
package com.fensazo.mobile.reader.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;

/**
 * @Describe 一键加入机构弹出框
 */
public class JoinOrgDialog extends BaseDialog {
    public JoinOrgDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public static class Builder {

        private Context mContext;

        private OnJoinClickListener mOnJoinClickListener;

        private OnJoinClickListener navigateListener;

        private String name;

        private String icon;

        /**
         * The counts are kept as strings and shown exactly as given.
         */
        private String memberSum;

        private String trendSum;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 设置机构头像链接
         */
        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * 设置机构名字
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置机构人数
         */
        public Builder setMemberSum(String memberSum) {
            this.memberSum = memberSum;
            return this;
        }

        /**
         * 设置机构动态数
         */
        public Builder setTrendSum(String trendSum) {
            this.trendSum = trendSum;
            return this;
        }

        /**
         * 设置肯定键监听
         */
        public Builder setPositiveListener(OnJoinClickListener listener) {
            this.mOnJoinClickListener = listener;
            return this;
        }

        /**
         * 设置取消加入监听
         */
        public Builder setNavigateListener(OnJoinClickListener listener) {
            this.navigateListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog. The listeners are read when a button is clicked, so they
         * may be set after create.
         */
        public JoinOrgDialog create() {
            final JoinOrgDialog dialog = new JoinOrgDialog(mContext, R.style.CommentDialog);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View viewLayout = inflater.inflate(R.layout.dialog_join_org, null);
            ImageView imageView = (ImageView) viewLayout.findViewById(R.id.dialog_join_icon);
            ImageLoader.getInstance().displayCricleImage(mContext, icon, imageView);
            // This local shadows the name field, hence this.name on the next line.
            TextView name = (TextView) viewLayout.findViewById(R.id.dialog_join_name);
            name.setText(this.name);
            TextView trend = (TextView) viewLayout.findViewById(R.id.dialog_join_trend);
            trend.setText(trendSum);
            TextView member = (TextView) viewLayout.findViewById(R.id.dialog_join_member);
            member.setText(memberSum);
            // The checkbox state is read at click time and passed to whichever listener fires.
            CheckBox checkBox = (CheckBox) viewLayout.findViewById(R.id.dialog_join_check);
            TextView cancel = (TextView) viewLayout.findViewById(R.id.dialog_join_cancel);
            cancel.setOnClickListener((View v) -> {
                // -2 equals BUTTON_NEGATIVE and goes to the cancel listener.
                navigateListener.onClick(dialog, -2, checkBox.isChecked());
            });
            TextView join = (TextView) viewLayout.findViewById(R.id.dialog_join);
            // -1 equals BUTTON_POSITIVE and goes to the join listener.
            join.setOnClickListener(v -> mOnJoinClickListener.onClick(dialog, -1, checkBox.isChecked()));
            dialog.setContentView(viewLayout);
            dialog.setCenterParams();

            return dialog;
        }

        /**
         * Works like DialogInterface.OnClickListener, with an extra isChecked argument that
         * carries the checkbox state.
         */
        public interface OnJoinClickListener {
            void onClick(DialogInterface dialog, int which, boolean isChecked);
        }
    }
}
