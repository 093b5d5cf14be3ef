/*
 * One badge step as a serializable node: the step itself, its task list, its award list and the
 * user's per-step counters in data. BadgeBean holds a list of these, and each task entry is a
 * BadgeStepTaskBean that pairs a task with its own user data.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;
import java.util.List;

public class BadgeStepBean implements Serializable {

    private BadgeStep step;
    private List<BadgeStepTaskBean> taskList;
    private List<BadgeStepAwardBean> awardList;
    private BadgeStepUser data;

    public BadgeStep getStep() {
        return step;
    }

    public void setStep(BadgeStep step) {
        this.step = step;
    }

    public List<BadgeStepTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<BadgeStepTaskBean> taskList) {
        this.taskList = taskList;
    }

    public List<BadgeStepAwardBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<BadgeStepAwardBean> awardList) {
        this.awardList = awardList;
    }

    public BadgeStepUser getData() {
        return data;
    }

    public void setData(BadgeStepUser data) {
        this.data = data;
    }
}
