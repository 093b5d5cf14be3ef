/*
 * Declares Retrofit POST endpoints for organizations: their members and administrators, related
 * books, notes shown as trends, lingke activities, award complaints and "resource/uproduct" items.
 * Each method returns an RxJava Observable of a response entity, and the request runs on
 * subscription. Retrofit generates the implementation and resolves each relative path against its
 * base URL. Most methods take a RequestBody the caller builds. uploadImg sends a whole
 * MultipartBody, while uploadTrendImg is the only @Multipart method and lets Retrofit assemble the
 * body from a list of parts. Most write calls return only BaseEntity.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.SimpleChapterEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeCommentPicEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;
import com.fensazo.mobile.http.entity.org.InviteListEntity;
import com.fensazo.mobile.http.entity.org.LingKeDetailEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankCurrentEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankListEntity;
import com.fensazo.mobile.http.entity.org.LingKeModelEntity;
import com.fensazo.mobile.http.entity.org.OrgApplyEntity;
import com.fensazo.mobile.http.entity.org.OrgCourseModelEntity;
import com.fensazo.mobile.http.entity.org.OrgEventModelEntity;
import com.fensazo.mobile.http.entity.org.OrgIncomeRankEntity;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;
import com.fensazo.mobile.http.entity.org.RewardDetailEntity;
import com.fensazo.mobile.http.entity.org.RewardListEntity;
import com.fensazo.mobile.http.entity.org.TrendInfoEntity;
import com.fensazo.mobile.http.entity.org.TrendListEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Create this interface with Retrofit.create. Like HomeService, its paths have no leading slash
 * and depend on a base URL ending with a slash.
 */
public interface OrganizeService {

    @POST("award/activity/complain")
    Observable<BaseEntity> complainAward(@Body RequestBody requestBody);

    /**
     * ActivityUserAwardEntity is also the response type of queryAwardList. Both award lists must
     * share one field layout.
     */
    @POST("award/activity/queryWithComplaintList")
    Observable<ActivityUserAwardEntity> complaintList(@Body RequestBody requestBody);


    @POST("common/note/queryList")
    Observable<TrendListEntity> orgTrendList(@Body RequestBody requestBody);

    @Multipart
    @POST("common/note/uploadImage")
    Observable<ChallengeCommentPicEntity> uploadTrendImg(@Part List<MultipartBody.Part> files);

    /**
     * The response type of the image upload above, ChallengeCommentPicEntity, comes from the
     * "challenge" entity package. Publishing itself returns only BaseEntity.
     */
    @POST("common/note/create")
    Observable<BaseEntity> publishTrend(@Body RequestBody requestBody);

    @POST("common/note/delete")
    Observable<BaseEntity> deleteTrend(@Body RequestBody requestBody);

    @POST("common/note/query")
    Observable<TrendInfoEntity> findTrendInfo(@Body RequestBody requestBody);

    /**
     * queryReadData and createOrg both parse into BaseWithIdEntity, though they hit unrelated
     * paths.
     */
    @POST("organization/queryReadTime")
    Observable<BaseWithIdEntity> queryReadData(@Body RequestBody requestBody);

    @POST("income/rank")
    Observable<OrgIncomeRankEntity> orgIncomeRank(@Body RequestBody requestBody);

    /**
     * queryRelatableBooksByKeywords, queryRelatedFromShelf and queryRelatedBook all return
     * RelatedBookEntity, each from its own "organization/related/" path.
     */
    @POST("organization/related/queryBookList")
    Observable<RelatedBookEntity> queryRelatableBooksByKeywords(@Body RequestBody requestBody);

    @POST("organization/related/queryBookshelfList")
    Observable<RelatedBookEntity> queryRelatedFromShelf(@Body RequestBody requestBody);

    @POST("organization/related/queryList")
    Observable<RelatedBookEntity> queryRelatedBook(@Body RequestBody requestBody);
    @POST("organization/member/queryList")
    Observable<OrgMemberEntity> queryMember(@Body RequestBody requestBody);
    /**
     * OrganizationListEntity backs orgMineList, orgRecommendList, orgRelativeList and orgList, so
     * a change to that entity affects all four list screens' parsing.
     */
    @POST("organization/queryMyInfoList")
    Observable<OrganizationListEntity> orgMineList(@Body RequestBody requestBody);
    @POST("organization/queryRecommendList")
    Observable<OrganizationListEntity> orgRecommendList(@Body RequestBody requestBody);
    @POST("organization/related/queryOrganizationList")
    Observable<OrganizationListEntity> orgRelativeList(@Body RequestBody requestBody);

    @POST("organization/member/queryInviteList")
    Observable<InviteListEntity> inviteList(@Body RequestBody requestBody);
    @POST("organization/queryInfo")
    Observable<OrganizationEntity> orgDetail(@Body RequestBody requestBody);
    @POST("organization/related/add")
    Observable<BaseEntity> addRelatedBook(@Body RequestBody requestBody);
    /**
     * The admin-application list and the member-application list (queryApplyList) use different
     * paths but the same OrgApplyEntity type.
     */
    @POST("organization/admin/queryApplyList")
    Observable<OrgApplyEntity> queryManagerApplyList(@Body RequestBody requestBody);
    @POST("organization/queryInfoList")
    Observable<OrganizationListEntity> orgList(@Body RequestBody requestBody);
    @POST("organization/member/queryApplyList")
    Observable<OrgApplyEntity> queryApplyList(@Body RequestBody requestBody);
    @POST("organization/create")
    Observable<BaseWithIdEntity> createOrg(@Body RequestBody requestBody);
    /**
     * updateAvatar sends a RequestBody to "organization/updateAvatar". uploadImg, further down,
     * sends a MultipartBody to "organization/uploadAvatar" and returns ImageUrlEntity.
     */
    @POST("organization/updateAvatar")
    Observable<BaseEntity> updateAvatar(@Body RequestBody requestBody);
    @POST("organization/updateDesc")
    Observable<BaseEntity> updateDesc(@Body RequestBody requestBody);
    @POST("organization/updateEntryMode")
    Observable<BaseEntity> updateEntryMode(@Body RequestBody requestBody);
    @POST("organization/member/approve")
    Observable<BaseEntity> approveMember(@Body RequestBody requestBody);
    /**
     * As with the HomeService uploads, the MultipartBody is the entire request body and supplies
     * its own Content-Type with boundary.
     */
    @POST("organization/uploadAvatar")
    Observable<ImageUrlEntity> uploadImg(@Body MultipartBody file);
    @POST("organization/updateNotice")
    Observable<BaseEntity> publishNotice(@Body RequestBody requestBody);
    @POST("organization/related/delete")
    Observable<BaseEntity> removeRelatedBook(@Body RequestBody requestBody);
    /**
     * The path segment "expell" is sent exactly as written.
     */
    @POST("organization/member/expell")
    Observable<BaseEntity> removeMember(@Body RequestBody requestBody);
    @POST("organization/member/assignAdministrator")
    Observable<BaseEntity> addManager(@Body RequestBody requestBody);
    @POST("organization/member/unassignAdministrator")
    Observable<BaseEntity> removeManager(@Body RequestBody requestBody);
    @POST("organization/member/apply")
    Observable<BaseEntity> applyJoin(@Body RequestBody requestBody);
    @POST("organization/admin/apply")
    Observable<BaseEntity> applyManager(@Body RequestBody requestBody);
    @POST("organization/admin/approve")
    Observable<BaseEntity> approveManager(@Body RequestBody requestBody);
    @POST("organization/member/invite")
    Observable<BaseEntity> inviteUser(@Body RequestBody requestBody);
    @POST("organization/member/exit")
    Observable<BaseEntity> exitOrg(@Body RequestBody requestBody);
    /**
     * Posts to "organization/member/assignPresident". The outcome is reported only through
     * BaseEntity.
     */
    @POST("organization/member/assignPresident")
    Observable<BaseEntity> exchangePresident(@Body RequestBody requestBody);

    @POST("org/activity/lingke/tpl/query")
    Observable<OrgEventModelEntity> orgEventModel(@Body RequestBody requestBody);

    @POST("org/activity/lingke/create")
    Observable<BaseEntity> orgLingKeCreate(@Body RequestBody requestBody);

    @POST("org/activity/lingke/cancel")
    Observable<BaseEntity> cancelLingKe(@Body RequestBody requestBody);

    @POST("org/activity/lingke/verify/user")
    Observable<BaseEntity> userHasLingKe(@Body RequestBody requestBody);

    /**
     * orgHasLingKe and hasEventPlaying post to the identical path
     * "org/activity/lingke/verify/org". Given the same body they send the same request, and
     * changing one path splits them.
     */
    @POST("org/activity/lingke/verify/org")
    Observable<BaseEntity> orgHasLingKe(@Body RequestBody requestBody);

    @POST("org/activity/lingke/verify/org")
    Observable<BaseEntity> hasEventPlaying(@Body RequestBody requestBody);


    /**
     * queryActiveInstList, orgEventHasList and orgEventList all parse into LingKeModelEntity, each
     * from a different "org/activity/lingke/" path.
     */
    @POST("org/activity/lingke/queryActiveInstList")
    Observable<LingKeModelEntity> queryActiveInstList(@Body RequestBody requestBody);

    @POST("org/activity/lingke/queryOrgInstList")
    Observable<LingKeModelEntity> orgEventHasList(@Body RequestBody requestBody);

    @POST("org/activity/lingke/book/queryList")
    Observable<OrgCourseModelEntity> orgCourseModel(@Body RequestBody requestBody);
    @POST("org/activity/lingke/query")
    Observable<LingKeDetailEntity> queryLingKeDetail(@Body RequestBody requestBody);

    @POST("org/activity/lingke/queryInstList")
    Observable<LingKeModelEntity> orgEventList(@Body RequestBody requestBody);
    @POST("org/activity/lingke/join")
    Observable<BaseEntity> lingKeJoin(@Body RequestBody requestBody);

    @POST("org/activity/lingke/queryAwardList")
    Observable<ActivityUserAwardEntity> queryAwardList(@Body RequestBody requestBody);

    /**
     * The current user's inviter rank (LingKeInviteRankCurrentEntity), the inviter log
     * (LingKeInviteLogListEntity) and the full rank list (LingKeInviteRankListEntity) each have a
     * dedicated type.
     */
    @POST("org/activity/lingke/queryInviterRank")
    Observable<LingKeInviteRankCurrentEntity> lingkeCurrentUserRank(@Body RequestBody requestBody);

    @POST("org/activity/lingke/queryInviterLogList")
    Observable<LingKeInviteLogListEntity> queryInviterLogList(@Body RequestBody requestBody);

    @POST("org/activity/lingke/queryInviterRankList")
    Observable<LingKeInviteRankListEntity> queryInviterRankList(@Body RequestBody requestBody);

    @POST("org/activity/lingke/addNum")
    Observable<BaseEntity> addLingKeReward(@Body RequestBody requestBody);

    /**
     * Posts to "org/activity/lingke/play" but parses the response into SimpleChapterEntity from
     * the "book" entity package.
     */
    @POST("org/activity/lingke/play")
    Observable<SimpleChapterEntity> queryLinkChapter(@Body RequestBody requestBody);

    @POST("org/activity/lingke/sendAward")
    Observable<BaseEntity> lingkeSendAward(@Body RequestBody requestBody);

    @POST("resource/uproduct/delete")
    Observable<BaseEntity> rewardDelete(@Body RequestBody requestBody);

    @POST("resource/uproduct/query")
    Observable<RewardDetailEntity> rewardDetail(@Body RequestBody requestBody);

    /**
     * Only rewardDetail and rewardList return typed data. The other "resource/uproduct/" calls
     * return BaseEntity.
     */
    @POST("resource/uproduct/queryList")
    Observable<RewardListEntity> rewardList(@Body RequestBody requestBody);

    /**
     * rewardPublic targets ".../add" and rewardPublish targets ".../publish". The names differ by
     * two letters, so check the path string when choosing between them.
     */
    @POST("resource/uproduct/add")
    Observable<BaseEntity> rewardPublic(@Body RequestBody requestBody);

    @POST("resource/uproduct/publish")
    Observable<BaseEntity> rewardPublish(@Body RequestBody requestBody);

    @POST("resource/uproduct/update")
    Observable<BaseEntity> rewardUpdate(@Body RequestBody requestBody);
}
