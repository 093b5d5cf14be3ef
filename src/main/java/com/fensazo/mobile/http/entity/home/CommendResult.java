package com.fensazo.mobile.http.entity.home;

/**
 * Result of posting a note or reply: the id the server gave it, null when it gave none.
 */
public class CommendResult {

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
