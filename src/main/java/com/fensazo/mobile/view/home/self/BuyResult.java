package com.fensazo.mobile.view.home.self;

/**
 * 购买的答案
 */

public interface BuyResult {
    /**
     * 购买成功的回调
     */
    void buySuccess(String bookId);
}
