/*
 * Wraps the user's lottery chances. Each chance has a name, a comment, a status code, and a
 * resource id paired with a resource type code. The list is null until setData is called.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 用户的抽奖机会
 */
public class UserLuckDrawListEntity extends BaseEntity {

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
         * Only the codes 1 and 4 are described; the setter stores any other int unchanged, so
         * other values pass through.
         */
        private int status;  // 1 可领取，4 已领取
        /**
         * Read together with resourceType; the id alone does not say which kind of resource it
         * refers to.
         */
        private int resourceId;
        private int resourceType;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }
    }
}
