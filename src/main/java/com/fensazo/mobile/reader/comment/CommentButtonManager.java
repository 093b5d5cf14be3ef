/*
 * Singleton holding whether the reader's comment button is shown. init loads the saved flag from
 * SettingPrefer, and hideOrShowButton flips it, tells the CommentShowListener, then saves it back.
 * Before init runs, the flag is false whatever the stored setting.
 */
package com.fensazo.mobile.reader.comment;

import com.fensazo.mobile.cache.prefer.SettingPrefer;

public class CommentButtonManager {

    //单例模式
    private static CommentButtonManager instance;
    private CommentButtonManager () {}

    public static CommentButtonManager getInstance() {
        if (instance == null) {
            instance = new CommentButtonManager();
        }
        return instance;
    }



    private boolean isShowButton;

    public boolean getIsShowButton() {
        return isShowButton;
    }

    private CommentShowListener mCommentShowListener;

    public void setCommentShowListener(CommentShowListener commentShowListener) {
        this.mCommentShowListener = commentShowListener;
    }

    public void init() {
        isShowButton = SettingPrefer.getIsShowCommentButton();
    }

    public void hideOrShowButton() {
        // The listener hears the new value before it is persisted; with no listener set, the
        // change is only saved.
        isShowButton = !isShowButton;
        if (mCommentShowListener != null) {
            mCommentShowListener.isShowCommentButton(isShowButton);
        }

        SettingPrefer.setIsShowCommentButton(isShowButton);
    }


}
