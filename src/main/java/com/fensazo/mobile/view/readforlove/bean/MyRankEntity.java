/*
 * Holds one personal ranking row: name, rank text and an integer medal count.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class MyRankEntity {
    public String name;
    public String rank;
    public int medal;   // 奖牌
}
