/*
 * Carries a single ticket string beside whatever BaseEntity holds, through a plain getter and
 * setter.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 游客票据
 */
public class TicketEntity extends BaseEntity {

    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
