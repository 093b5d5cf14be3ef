package com.fensazo.mobile.view.person.entity;

/**
 * 收益条目
 */
public class IncomeInfo {

}
