/*
 * Shows the comment dialog for a tapped bookmark in the reader. View-all closes the dialog and
 * opens the book detail screen for the book held by BookInfoManager. Write sends logged-out users
 * to sign-in; otherwise it opens WriteCommentActivity with the bookmark's section text, two
 * positions, book id and chapter id, then closes the dialog.
 */
package com.fensazo.mobile.reader.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.sys.LogingInfo;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.WriteCommentActivity;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.List;

/**
 * @Description 书评框工具类
 */

public class CommentDialogUtil {

    private final static String TAG = "CommentDialogUtil";

    /**
     * Holds the most recent dialog; each call replaces it with a new one.
     */
    private static CommentDialog mCommentDialog;

    /**
     * 弹出评论框
     *
     * @param comments   评论buffer
     * @param context    当前上下文
     * @param bookMark   点击书签的一些资料
     */
    public static void showCommentDialog(List<BookCommentBean> comments, final Context context, final BookMark bookMark) {
        // bookMark is dereferenced here first, so it must be non-null.
        MyLog.i(TAG, bookMark.toString());
        // 显示评论框
        mCommentDialog = new CommentDialog.Builder(context).
                setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 查看全部
                        dialog.dismiss();
                        // 点击查看全部
                        BookDetailActivity.start((Activity) context, BookInfoManager.getInstance().getBookInfo().getId());
                    }
                }).setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //在评论框中已选择写评论（登陆判断）
                        if (!LogingInfo.checkIsLogin()) {
                            // Returning before dismiss leaves the comment dialog open behind the
                            // sign-in screen.
                            SignInActivity.start(context);
                            return;
                        }
                        // 点击写想法
                        int[] positions = StringUtils.parseStringToIntArray(bookMark.getSection_index());
                        WriteCommentActivity.start((Activity) context,
                                bookMark.getSection_content(),
                                positions[1],
                                positions[2],
                                bookMark.getBook_id(),
                                bookMark.getSection_chapter_id()
                        );
                        dialog.dismiss();
                    }
                })
                .setCommentList(comments)
                .create();
        mCommentDialog.show();
    }

}
