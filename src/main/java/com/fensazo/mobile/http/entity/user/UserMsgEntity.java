/*
 * Wraps the user's message list. Each DataBeanX row carries a notification type name, title,
 * content, icon, an update time and a jsondata string. The jsondata string is kept unparsed here,
 * so whatever consumes a row has to decode it.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 用户消息列表
 */
public class UserMsgEntity extends BaseEntity {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String notificationTypeName;
        private String title;
        private String content;
        private String icon;
        /**
         * Held as raw text and null until set. This class neither parses nor validates it, so a
         * consumer must handle a null or malformed value.
         */
        private String jsondata;  // 跳转参数，见 UserMsgJsonDataBean
        /**
         * A long; rows stay in the order the list was set in, whether sorted by this value or not.
         */
        private long updateTime;

        public String getNotificationTypeName() {
            return notificationTypeName;
        }

        public void setNotificationTypeName(String notificationTypeName) {
            this.notificationTypeName = notificationTypeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJsondata() {
            return jsondata;
        }

        public void setJsondata(String jsondata) {
            this.jsondata = jsondata;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
