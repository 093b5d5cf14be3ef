package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the crowds (适合人群) a book list can be tagged with.
 */
public class CrowdListEntity extends BaseEntity {

    private List<CrowdInfo> data;

    public List<CrowdInfo> getData() {
        return data;
    }

    public void setData(List<CrowdInfo> data) {
        this.data = data;
    }

    /**
     * 人群标签. Serializable because a RecommendInfo carries a list of them.
     */
    public static class CrowdInfo implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
