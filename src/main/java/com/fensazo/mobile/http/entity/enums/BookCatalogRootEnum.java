package com.fensazo.mobile.http.entity.enums;

/**
 * Root catalogs whose child categories are asked for (sent as "parent" to catalog/queryChildList):
 * the book store home tabs and the books of the TTDJ game.
 */
public enum BookCatalogRootEnum {
    ROOT_HOME("ROOT_HOME"),
    ROOT_TTDJ("ROOT_TTDJ"),
    ;

    private String code;

    BookCatalogRootEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
