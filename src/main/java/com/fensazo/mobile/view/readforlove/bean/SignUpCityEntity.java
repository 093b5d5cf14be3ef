/*
 * Holds one city name, set through the constructor.
 */
package com.fensazo.mobile.view.readforlove.bean;

public class SignUpCityEntity {
    public String city_name;

    public SignUpCityEntity(String city_name) {
        this.city_name = city_name;
    }
}
