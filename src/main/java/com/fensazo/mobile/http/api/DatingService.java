/*
 * A Retrofit interface for battle calls, mostly under battle/ with a few under bonus/, invite/ and
 * relivecard/. Each method POSTs a caller-built RequestBody unchanged and returns an RxJava
 * Observable that emits the reply parsed into the named entity. Action calls such as invite,
 * cancel, match, relive and encourage parse only into BaseEntity.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.dating.BattleBookListEntity;
import com.fensazo.mobile.http.entity.dating.BattleEntity;
import com.fensazo.mobile.http.entity.dating.BattleHistoryEntity;
import com.fensazo.mobile.http.entity.dating.BattleInviteListEntity;
import com.fensazo.mobile.http.entity.dating.BattleParamsEntity;
import com.fensazo.mobile.http.entity.dating.BattleQueueEntity;
import com.fensazo.mobile.http.entity.dating.BattleTypeEntity;
import com.fensazo.mobile.http.entity.dating.BattleUserEntity;
import com.fensazo.mobile.http.entity.dating.DatingSearchEntity;
import com.fensazo.mobile.http.entity.dating.InviteLogListEntity;
import com.fensazo.mobile.http.entity.dating.ReliveCardEntity;
import com.fensazo.mobile.http.entity.dating.ReliveLogListEntity;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DatingService {

	/**
	 * currentDating, createBattle and queryBattle all parse into BattleEntity, so a battle
	 * returned by any of the three has the same shape.
	 */
	@POST("battle/current")
	Observable<BattleEntity> currentDating(@Body RequestBody body);

	@POST("battle/initiate")
	Observable<BattleEntity> createBattle(@Body RequestBody body);

	@POST("battle/query")
	Observable<BattleEntity> queryBattle(@Body RequestBody body);

	@POST("battle/invite")
	Observable<BaseEntity> inviteBattle(@Body RequestBody body);

	@POST("battle/cancel")
	Observable<BaseEntity> cancelBattle(@Body RequestBody body);

	@POST("battle/match")
	Observable<BaseEntity> autoMatch(@Body RequestBody body);

	/**
	 * This path sits under bonus/, not battle/, while obtainBonus below posts to
	 * battle/obtainBonus.
	 */
	@POST("bonus/open")
	Observable<BaseEntity> openBonus(@Body RequestBody body);

	@POST("battle/relive")
	Observable<BaseEntity> battleRevive(@Body RequestBody body);

	@POST("battle/against")
	Observable<BaseEntity> againstBattle(@Body RequestBody body);

	@POST("battle/unmatch")
	Observable<BaseEntity> unmatch(@Body RequestBody body);

	@POST("battle/encourage")
	Observable<BaseEntity> datingEncourage(@Body RequestBody body);

	@POST("battle/inviteList")
	Observable<BattleInviteListEntity> battleInviteList(@Body RequestBody body);

	/**
	 * Reuses ObtainBonusEntity from the challenge entity package, the same reply type as
	 * ChallengeService.obtainBonus and the two HabitService award calls.
	 */
	@POST("battle/obtainBonus")
	Observable<ObtainBonusEntity> obtainBonus(@Body RequestBody body);

	@POST("battle/queryListByUser")
	Observable<DatingSearchEntity> searchBattle(@Body RequestBody body);

	/**
	 * Parses into BookCommentEntity from the home entity package rather than a battle type.
	 */
	@POST("battle/queryBookNoteList")
	Observable<BookCommentEntity> battleNoteList(@Body RequestBody body);

	@POST("battle/queryBookList")
	Observable<BattleBookListEntity> queryBookList(@Body RequestBody body);

	/**
	 * searchResult and queryFans post to the user and fans invite-list paths but share
	 * BattleUserEntity.
	 */
	@POST("battle/queryBattleAvailableUserInviteList")
	Observable<BattleUserEntity> searchResult(@Body RequestBody body);

	@POST("battle/queryBattleAvailableFansInviteList")
	Observable<BattleUserEntity> queryFans(@Body RequestBody body);

	@POST("battle/publicList")
	Observable<BattleQueueEntity> queryBattlePublic(@Body RequestBody body);

	@POST("battle/queryBattleParamList")
	Observable<BattleParamsEntity> queryBattleParam(@Body RequestBody body);

	@POST("battle/queryBattleTypeList")
	Observable<BattleTypeEntity> queryBattleType(@Body RequestBody body);


	@POST("battle/queryHisListWithAnotherInfo")
	Observable<BattleHistoryEntity> battleHistory(@Body RequestBody body);

	/**
	 * The last three calls leave the battle/ prefix: the invite log is under invite/, and the two
	 * relivecard/ calls follow it.
	 */
	@POST("invite/inviteLogList")
	Observable<InviteLogListEntity> queryInviteLog(@Body RequestBody body);

	@POST("relivecard/query")
	Observable<ReliveCardEntity> queryReliveCard(@Body RequestBody body);

	@POST("relivecard/queryLogList")
	Observable<ReliveLogListEntity> queryReliveLog(@Body RequestBody body);
}
