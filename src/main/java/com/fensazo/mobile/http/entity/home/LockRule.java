package com.fensazo.mobile.http.entity.home;

/**
 * 解锁规则 of a locked reading card: businessType 8103 means it is unlocked by inviting
 * (sharing); id and name are sent along with the share.
 */
public class LockRule {

    private int id;
    private String name;
    private int businessType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
