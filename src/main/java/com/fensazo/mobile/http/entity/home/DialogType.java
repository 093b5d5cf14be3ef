/*
 * Pairs a payload of any type T with an int type; nothing checks that the type matches one of the
 * constants.
 */
package com.fensazo.mobile.http.entity.home;

public class DialogType<T> {
    public static final int INVITE = 1;//邀请有礼dialog
    public static final int REWARD = 2;//签到领取奖励dialog
    public static final int INVITE_INIT = 3;//邀请有礼初始页数据
    public static final int NEW_BOOK_RECOMMEND = 4;//新书推荐dialog
    public static final int WEB = 5;//网页

    public T dialog;
    public int type;
}
