/*
 * Wrapper extending BaseEntity whose data field holds a list of RentProfitRank entries, null until
 * set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class RentIncomeRankEntity extends BaseEntity {


    private List<RentProfitRank> data;

    public List<RentProfitRank> getData() {
        return data;
    }

    public void setData(List<RentProfitRank> data) {
        this.data = data;
    }
}
