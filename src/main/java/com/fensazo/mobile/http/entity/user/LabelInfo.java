/*
 * One reading-preference tag: an id, a name and a selection flag.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 阅读偏好标签
 */
public class LabelInfo {

    private int id;
    private String name;
    /**
     * A primitive boolean, so a new tag starts unselected until setSelected(true) is called.
     */
    private boolean selected;  // 是否已选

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

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
