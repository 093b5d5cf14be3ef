/*
 * Sends a banner query built from a status, a scope value and a hidden flag, and hands the parsed
 * banner list to one listener. The listener gets the entity's data on success, or null when the
 * entity is null or the request fails, so callers must treat null as "no banners".
 */
package com.fensazo.mobile.view.main.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.view.main.entity.BannerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerRequest {

    public static void requestBanner(int status,String includePlat, boolean excludeGiftPackage, @NonNull BannerListener listener) {

        HttpRequest<BannersEntity> httpRequest = new HttpRequest<BannersEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("status", status);
                // With fastjson's default features a null map value is left out, so "purpose"
                // never appears in the JSON; for example status 1, scope "app" and hidden true
                // give only the keys status, scope and hidden, in HashMap order.
                params.put("purpose", null);
                params.put("scope", includePlat);
                params.put("hidden", excludeGiftPackage);

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BannersEntity entity) {
                if (entity != null) {
                    listener.bannerList(entity.getData());
                } else {
                    listener.bannerList(null);
                }
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                super.onFail(errorCode, msg, baseEntity);
                listener.bannerList(null);
            }
        };
        httpRequest.start(HomeService.class, "queryBanners");
    }

    public interface BannerListener {
        void bannerList(@Nullable List<BannerInfo> items);
    }
}
