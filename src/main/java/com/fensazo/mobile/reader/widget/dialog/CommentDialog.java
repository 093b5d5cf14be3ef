/*
 * Builds the comment list dialog. The Builder collects a comment list and two click listeners.
 * create then inflates dialog_comment_list, lists the comments through a CommentAdapter with
 * vertical dividers, and routes the write and view-all areas to the positive and negative
 * listeners, passing the dialog itself. The list reaches the adapter by reference, so the
 * adapter's praise updates change the caller's list.
 */
package com.fensazo.mobile.reader.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.List;

public class CommentDialog extends BaseDialog {
    public CommentDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public CommentDialog(Context context) {
        // Uses the CommentDialog style, the same style that create passes.
        this(context, R.style.CommentDialog);
    }


    /**
     * 自定义CommentDialog的Builder类
     */
    public static final class Builder {
        private Context mContext;

        /**
         * Read once in create and handed to the adapter as is, so it must be set before create.
         */
        private List<BookCommentBean> mParagraphComments;

        private RecyclerView mRecyclerView;

        private LinearLayout writeMindLayout;

        private LinearLayout allMindLayout;

        /**
         * These listener fields are read when an area is clicked, not when create runs, so a
         * listener set after create still takes effect.
         */
        private DialogInterface.OnClickListener mPositiveListener;

        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 设置评论列表
         */
        public Builder setCommentList(List<BookCommentBean> paragraphComments) {
            this.mParagraphComments = paragraphComments;
            return this;
        }

        /**
         * 设置写想法的监听
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        /**
         * 设置查看全部的监听
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            mNegativeListener = listener;
            return this;
        }

        /**
         * 创建dialog的方法
         */
        public CommentDialog create() {
            // Each call builds a fresh dialog and view and overwrites the view fields below.
            final CommentDialog commentDialog = new CommentDialog(mContext, R.style.CommentDialog);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.dialog_comment_list, null);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.comment_list);
            writeMindLayout = (LinearLayout) view.findViewById(R.id.comment_write);
            allMindLayout = (LinearLayout) view.findViewById(R.id.mind_all);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            mRecyclerView.setAdapter(new CommentAdapter(mContext, mParagraphComments));

            writeMindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 equals DialogInterface.BUTTON_POSITIVE, so callers get the standard
                    // positive code.
                    mPositiveListener.onClick(commentDialog, -1);
                }
            });

            allMindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -2 equals DialogInterface.BUTTON_NEGATIVE.
                    mNegativeListener.onClick(commentDialog, -2);
                }
            });
            commentDialog.setContentView(view);
            commentDialog.setParams(213);
            return commentDialog;
        }

    }
}
