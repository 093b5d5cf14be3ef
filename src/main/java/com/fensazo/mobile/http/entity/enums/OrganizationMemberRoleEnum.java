/*
 * Member roles ordered by index from PRESIDENT (1000) down to PASSERBY (0), so comparing indexes
 * orders the roles.
 */
package com.fensazo.mobile.http.entity.enums;

public enum OrganizationMemberRoleEnum {

    PRESIDENT("会长",1000),
    ADMINISTRATOR("管理员", 100),
    ORDINARY("普通成员", 10),
    PASSERBY("路人", 0);

    private String name;

    private int index;


    OrganizationMemberRoleEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
