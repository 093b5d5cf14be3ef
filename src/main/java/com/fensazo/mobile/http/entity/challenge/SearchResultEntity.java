/*
 * Extends BaseEntity with a list of ChallengeSearchResult; getData returns the stored list itself,
 * not a copy.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class SearchResultEntity extends BaseEntity {

    private List<ChallengeSearchResult> data;

    public List<ChallengeSearchResult> getData() {
        return data;
    }

    public void setData(List<ChallengeSearchResult> data) {
        this.data = data;
    }
}
