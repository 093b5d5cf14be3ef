/*
 * Holds one logistics detail entry: a title and its time, both as text.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class LogisticsDetailEntity {
    public String title;
    public String time;
}
