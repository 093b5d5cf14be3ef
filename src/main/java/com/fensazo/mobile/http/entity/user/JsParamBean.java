/*
 * Holds the arguments a web page's script passes into the app. The ids are kept as strings and the
 * amount as a float.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 网页 JS 调用 App 时传入的参数
 */
public class JsParamBean {

    private String user_id;
    private String activity_id;
    /**
     * A float amount such as 9.9. Float rounding makes values like 0.1 inexact, so summing many of
     * them drifts.
     */
    private float money;
    private String organization_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }
}
