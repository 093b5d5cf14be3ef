/*
 * Holds one logistics row: publisher, school and book count, all as text.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class LogisticEntity {
    public String publisher;
    public String school;
    public String book;
}
