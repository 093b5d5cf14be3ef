package com.fensazo.mobile.http.entity.enums;

/**
 * How users may join an organization (Organization.entryMode): 1000 anyone, 2000 by answering
 * the question, 3000 after the owner's review. The name is the text shown for the mode.
 */
public enum OrganizationEntryModeEnum {
    UNLIMITED("允许任何人加入", 1000),
    CIPHER("回答问题", 2000),
    REVIEW("需要申请确认", 3000),
    ;

    private String name;
    private int index;

    OrganizationEntryModeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
