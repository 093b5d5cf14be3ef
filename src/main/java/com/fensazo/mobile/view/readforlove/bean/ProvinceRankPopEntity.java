/*
 * Holds one row of the province detail dialog list; all five fields are text.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class ProvinceRankPopEntity {
    public String scene;
    public String confrontation;
    public String date;
    public String love;
    public String result;
}
