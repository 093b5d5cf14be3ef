/*
 * Wraps a share template in a DataBean holding the id together with the title, text, link and
 * picture a share uses. Both data and each string may be null, and nothing here fills in a
 * default. The getters return values exactly as set.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 分享模板: the title, text, link and picture of one share; its id is saved as the share id.
 */
public class ShareTemplateEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a template without an id reads as 0, and that 0 is what would be saved as the
         * share id.
         */
        private int id;
        private String title;
        private String content;
        /**
         * url is the link and picture the image address of the share; neither is checked for
         * format here.
         */
        private String url;
        private String picture;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
