/*
 * Holds one province ranking row; every field, the win, draw and lose tallies included, is text.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class ProvinceRankEntity {
    public String name;     //省
    public String rank;
    public String love;
    public String win;
    public String draw;
    public String lose;
    public String books;
}
