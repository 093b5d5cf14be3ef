/*
 * Exposes a BannerInfo list by getter only; with no setter or constructor, data can be filled only
 * via reflection.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.main.entity.BannerInfo;

import java.util.List;

public class BannersEntity extends BaseEntity {

    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }
}
