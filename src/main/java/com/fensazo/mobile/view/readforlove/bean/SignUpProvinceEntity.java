/*
 * Holds one province name, set through the constructor.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class SignUpProvinceEntity {
    public String province_name;

    public SignUpProvinceEntity(String province_name) {
        this.province_name = province_name;
    }
}
