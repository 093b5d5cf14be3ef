/*
 * A Retrofit interface for challenge calls. Each method POSTs to a fixed relative path and returns
 * an RxJava Observable; the request goes out when that Observable is subscribed, and the reply is
 * parsed into the named entity. All but the last method take a caller-built RequestBody that is
 * sent unchanged, so the caller sets its content type and encoding. Action calls that return no
 * typed data parse only into BaseEntity.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeCommentPicEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeDayListEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeDetailEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeListAsSpeEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeListAsSupEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeRecordEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeRewardListEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeTimeListEntity;
import com.fensazo.mobile.http.entity.challenge.CurrentChallengeEntity;
import com.fensazo.mobile.http.entity.challenge.GrabBonusEntity;
import com.fensazo.mobile.http.entity.challenge.InviteEntity;
import com.fensazo.mobile.http.entity.challenge.InvitedFansEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseListEntity;
import com.fensazo.mobile.http.entity.challenge.SearchResultEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ChallengeService {

	@POST("challenge/queryRewardList")
	Observable<ChallengeRewardListEntity> queryRewardList(@Body RequestBody body);

	@POST("challenge/queryChallengeTypeList")
	Observable<ChallengeDayListEntity> queryChallengeTypeList(@Body RequestBody body);
	
	@POST("challenge/queryChallengeParamList")
	Observable<ChallengeTimeListEntity> queryChallengeParamList(@Body RequestBody body);
	
	/**
	 * createChallenge and queryCurChallenge both parse into CurrentChallengeEntity, so one handler
	 * type serves the reply from creating a challenge and the reply from fetching the current one.
	 */
	@POST("challenge/initiate")
	Observable<CurrentChallengeEntity> createChallenge(@Body RequestBody body);

	@POST("challenge/current")
	Observable<CurrentChallengeEntity> queryCurChallenge(@Body RequestBody body);

	@POST("challenge/queryListAsSupervisor")
	Observable<ChallengeListAsSupEntity> queryChallengeAdmin(@Body RequestBody body);

	/**
	 * queryChallengeList posts to the queryListAsSpectator path. searchChallenge below posts to
	 * queryLastChallengeListByUser but parses into the same ChallengeListAsSpeEntity.
	 */
	@POST("challenge/queryListAsSpectator")
	Observable<ChallengeListAsSpeEntity> queryChallengeList(@Body RequestBody body);

	@POST("challenge/query")
	Observable<ChallengeDetailEntity> queryChallengeDetail(@Body RequestBody body);

	/**
	 * Unlike the other methods here, this path sits under praise/, not challenge/.
	 */
	@POST("praise/queryPageList")
	Observable<PraiseListEntity> queryPraiseList(@Body RequestBody body);

	@POST("challenge/apply")
	Observable<BaseEntity> reqMonitorChallenge(@Body RequestBody body);

	@POST("challenge/invite")
	Observable<BaseEntity> challengeInvite(@Body RequestBody body);

	@POST("challenge/begAward")
	Observable<BaseEntity> begRewardFromFans(@Body RequestBody body);

	/**
	 * grabBonus and obtainBonus hit separate paths and parse into different types: GrabBonusEntity
	 * and ObtainBonusEntity.
	 */
	@POST("challenge/grabBonus")
	Observable<GrabBonusEntity> grabBonus(@Body RequestBody body);

	@POST("challenge/obtainBonus")
	Observable<ObtainBonusEntity> obtainBonus(@Body RequestBody body);

	@POST("challenge/queryApplyList")
	Observable<InviteEntity> approveList(@Body RequestBody body);

	@POST("challenge/approve")
	Observable<BaseEntity> approveChallenge(@Body RequestBody body);

	/**
	 * There are two queryCurrentChallengeAvailable endpoints, this fans one and the user one used
	 * by challengeUserSearch, and they parse into different types: InvitedFansEntity and
	 * SearchResultEntity.
	 */
	@POST("challenge/queryCurrentChallengeAvailableFansInviteList")
	Observable<InvitedFansEntity> queryChallengeFansList(@Body RequestBody body);

	@POST("challenge/encourage")
	Observable<BaseEntity> encourageChallenge(@Body RequestBody body);

	@POST("challenge/queryLastChallengeListByUser")
	Observable<ChallengeListAsSpeEntity> searchChallenge(@Body RequestBody body);

	@POST("challenge/reward")
	Observable<BaseEntity> challengeTip(@Body RequestBody body);

	@POST("challenge/queryCurrentChallengeAvailableUserInviteList")
	Observable<SearchResultEntity> challengeUserSearch(@Body RequestBody body);

	@POST("challenge/queryListAsHistory")
	Observable<ChallengeRecordEntity> queryChallengeRecord(@Body RequestBody body);

	@Multipart
	@POST("comment/uploadImage")
	Observable<ChallengeCommentPicEntity> uploadCommentImage(@Part List<MultipartBody.Part> parts);
}
