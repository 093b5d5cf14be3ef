/*
 * Declares the Retrofit POST endpoints for the ttdj activity (list, detail, reward claim, book
 * update, reward log), the cgdb draw (start, detail, reward) and the catalog menu and book-list
 * queries. Each method sends a caller-built RequestBody as is and returns an RxJava Observable of
 * the decoded entity; Retrofit sends the request only once that Observable is subscribed.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityCalendarEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdjEntity;
import com.fensazo.mobile.http.entity.snatch.CGDBDetailEntity;
import com.fensazo.mobile.http.entity.snatch.RewardEntity;
import com.fensazo.mobile.http.entity.snatch.SnatchCatalogEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime; because no path starts with a slash, each one
 * is appended to the base URL's path instead of replacing it.
 */
public interface SnatchService {

    //活动列表
    @POST("ttdj/queryDataList")
    Observable<ActivityCalendarEntity> calendar(@Body RequestBody body);

    //活动菜单查询
    @POST("catalog/queryChildList")
    Observable<SnatchCatalogEntity> menuList(@Body RequestBody body);

    //书籍列表接口
    @POST("catalog/queryBookList")
    Observable<BookNewEntity> bookList(@Body RequestBody body);

    /**
     * 领取徒手夺金奖励
     */
    @POST("ttdj/award")
    Observable<RewardEntity> getReward(@Body RequestBody body);

    /**
     * 获取抽奖奖励
     */
    @POST("cgdb/award")
    Observable<BaseEntity> getCGDBReward(@Body RequestBody body);

    /**
     * 查询徒手夺金详情
     */
    @POST("ttdj/queryDetail")
    Observable<ActivityTtdjEntity> snatchDetail(@Body RequestBody body);

    /**
     * 查询抽奖经历详情
     */
    @POST("cgdb/queryDetail")
    Observable<CGDBDetailEntity> getCGDBDetail(@Body RequestBody body);

    /**
     * 开阅新的抽大奖看书经历
     */
    @POST("cgdb/new")
    Observable<BaseEntity> startNewCGDB(@Body RequestBody body);

    /**
     * 抽中大奖继续看书
     */
    @POST("ttdj/updateBook")
    Observable<BaseEntity> updateBooks(@Body RequestBody body);

    /**
     * Uses the same DrawRewardEntity reply type as UserService.drawRewardList, so both log screens
     * can share one parsing path.
     */
    @POST("ttdj/queryAwardLogList")
    Observable<DrawRewardEntity> rewardLog(@Body RequestBody body);
}
