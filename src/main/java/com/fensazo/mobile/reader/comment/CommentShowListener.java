/*
 * Receives the comment button's new visibility after each toggle in CommentButtonManager.
 */
package com.fensazo.mobile.reader.comment;

public interface CommentShowListener {

    void isShowCommentButton(boolean isShow);
}
