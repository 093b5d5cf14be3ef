/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.util.H5PayResultModel: the result of a web page
 * payment, with the page to go back to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }
}
