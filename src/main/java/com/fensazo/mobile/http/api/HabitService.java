/*
 * A Retrofit interface whose methods each POST a caller-built RequestBody and return an RxJava
 * Observable of the parsed reply. All but the first use habit/ paths. The three list queries share
 * HabitMyListEntity, and both award calls share ObtainBonusEntity.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.habit.HabitDetailEntity;
import com.fensazo.mobile.http.entity.habit.HabitMyListEntity;
import com.fensazo.mobile.http.entity.habit.SystemParamEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HabitService {
	/**
	 * habitOfficalOrg posts to system/querySystemParam, not a habit/ path, and parses into
	 * SystemParamEntity.
	 */
	@POST("system/querySystemParam")
	Observable<SystemParamEntity> habitOfficalOrg(@Body RequestBody body);

	@POST("habit/queryNewList")
	Observable<HabitMyListEntity> querySigningList(@Body RequestBody body);

	@POST("habit/queryOldList")
	Observable<HabitMyListEntity> queryOldList(@Body RequestBody body);

	@POST("habit/queryMyList")
	Observable<HabitMyListEntity> queryMyList(@Body RequestBody body);

	@POST("habit/join")
	Observable<BaseEntity> joinMatch(@Body RequestBody body);

	@POST("habit/aimedAward")
	Observable<ObtainBonusEntity> obtainBonus(@Body RequestBody body);

	@POST("habit/queryDetail")
	Observable<HabitDetailEntity> queryDetail(@Body RequestBody body);

	@POST("habit/successAward")
	Observable<ObtainBonusEntity> obtainSuccessBonus(@Body RequestBody body);
}
