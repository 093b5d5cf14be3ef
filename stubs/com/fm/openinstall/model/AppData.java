/*
 * Stand-in for OpenInstall's com.fm.openinstall.model.AppData: the custom data (a JSON text)
 * carried by an install or a wake-up.
 */
package com.fm.openinstall.model;

public class AppData {

    private String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
