/*
 * Holds one reward item: title and content text plus an integer status.
 */
package com.fensazo.mobile.view.readforlove.bean;

/**
 * 我的奖励
 */
public class MyRewardsEntity {
    public String title;
    public String content;
    public int status;

}
