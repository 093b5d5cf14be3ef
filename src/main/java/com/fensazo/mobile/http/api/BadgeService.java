/*
 * A Retrofit interface whose four methods each POST a caller-built RequestBody to a badge/ path
 * and emit the parsed reply through an RxJava Observable. The grab and award calls share the
 * PendGrabBonusEntity reply type.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.badge.BadgeEntity;
import com.fensazo.mobile.view.event.pend.entity.PendGrabBonusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BadgeService {

    @POST("badge/query")
    Observable<BadgeEntity> query(@Body RequestBody body);

    @POST("badge/begin")
    Observable<BaseEntity> join(@Body RequestBody body);

    @POST("badge/bonus")
    Observable<PendGrabBonusEntity> grab(@Body RequestBody body);

    @POST("badge/award")
    Observable<PendGrabBonusEntity> award(@Body RequestBody body);
}
