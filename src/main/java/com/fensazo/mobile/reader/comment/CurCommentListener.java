/*
 * Single callback fired by most CurChapterComment mutators when comments or underlines change.
 */
package com.fensazo.mobile.reader.comment;

public interface CurCommentListener {

    //评论数量或者信息回调
    void onCommentChange();
}
