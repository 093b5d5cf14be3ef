/*
 * Plain bean for one badge task: its values are only stored and returned, and num starts at 0
 * until set.
 */
package com.fensazo.mobile.view.event.pend.entity;

/**
 * 徽章任务
 */
public class Job {

    private int num;//步骤
    private String name;//徽章名称
    private String icon;//徽章图标
    /**
     * Stored as given and not parsed; it is the text shown in the task list.
     */
    private String jobStr;//任务列表文字

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJobStr() {
        return jobStr;
    }

    public void setJobStr(String jobStr) {
        this.jobStr = jobStr;
    }
}
