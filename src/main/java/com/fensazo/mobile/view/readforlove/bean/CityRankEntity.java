/*
 * Holds one city ranking row: city name, rank text and love count.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class CityRankEntity {
    public String name; //市
    public String rank;
    public String love;
}
