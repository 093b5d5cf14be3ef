/*
 * Response wrapper listing the day's tasks. Each DataBean carries a name, a type code, a status
 * code and the names of its rewards.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 每日任务列表
 */
public class TaskInfoEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private int type;  // 见 TaskTypeEnum
        /**
         * Any other status, including the default 0, means the task is not finished yet.
         */
        private int status;  // 9900 为已完成
        /**
         * Holds names only, ready to join for display, so two entries A and B can be shown as "A,
         * B"; the list is null until it is set.
         */
        private List<String> awardNameList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getAwardNameList() {
            return awardNameList;
        }

        public void setAwardNameList(List<String> awardNameList) {
            this.awardNameList = awardNameList;
        }
    }
}
