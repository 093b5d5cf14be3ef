package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for the latest app version on the server.
 */
public class VersionEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * codeX is the version code (JSON key "code") compared with the installed versionCode;
     * isForce 2 makes the update dialog impossible to dismiss, 0 means the app does not prompt
     * on start.
     */
    public static class DataBean {

        @SerializedName("code")
        private int codeX;
        private String version;// 版本名
        private String size;// 安装包大小，单位 M
        private String url;// 下载地址
        private String comment;// 更新说明
        private int isForce;

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }
    }
}
