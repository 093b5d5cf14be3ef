/*
 * Wraps the list of lottery wins, each row holding a prize name, a comment and a creation time.
 * Unlike the rows in UserLuckDrawListEntity, these have no status or resource fields, so nothing
 * here says whether a win was claimed.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 抽奖中奖记录
 */
public class UserLuckDrawGotListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String comment;
        /**
         * A long; this class does not fix its unit.
         */
        private long createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
