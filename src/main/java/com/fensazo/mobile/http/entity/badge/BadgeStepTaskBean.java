/*
 * Serializable pair of one BadgeStepTask and the matching BadgeStepTaskUser, used as one entry of
 * BadgeStepBean's task list.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

public class BadgeStepTaskBean implements Serializable {

    private BadgeStepTask task;

    private BadgeStepTaskUser data;

    public BadgeStepTask getTask() {
        return task;
    }

    public void setTask(BadgeStepTask task) {
        this.task = task;
    }

    public BadgeStepTaskUser getData() {
        return data;
    }

    public void setData(BadgeStepTaskUser data) {
        this.data = data;
    }
}
