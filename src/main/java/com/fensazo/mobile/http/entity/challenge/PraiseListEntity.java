/*
 * Response wrapper listing likes. Because PraiseInfoBean equality goes by user id, contains and
 * remove on this list match by user id.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 点赞列表
 */
public class PraiseListEntity extends BaseEntity {

    private List<PraiseInfoBean> data;

    public List<PraiseInfoBean> getData() {
        return data;
    }

    public void setData(List<PraiseInfoBean> data) {
        this.data = data;
    }
}
