/*
 * Declares the Retrofit endpoints for books, shelves, chapters, notes and comments, renting,
 * purchases, VIP, sign-in, messages, banners, sharing and invites. Retrofit builds the
 * implementation from these annotations when the interface is passed to Retrofit.create. Every
 * method is an HTTP POST to a path resolved against the Retrofit base URL, and it sends a body the
 * caller builds: a RequestBody for most methods, and a whole MultipartBody for the two image
 * uploads. Each method returns an RxJava Observable of a response entity, which needs an RxJava 2
 * call adapter registered on the Retrofit instance. With that adapter the request runs when the
 * Observable is subscribed, not when the method is called. The interface holds no state of its
 * own.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ChapterReaderEntity;
import com.fensazo.mobile.http.entity.book.ReadContributionEntity;
import com.fensazo.mobile.http.entity.book.UserReadInfoEntity;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookCmtDetailEntity;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookCommentResultEntity;
import com.fensazo.mobile.http.entity.home.BookHotKeyWordEntity;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.home.BookReadInfo;
import com.fensazo.mobile.http.entity.home.BookSearchEntity;
import com.fensazo.mobile.http.entity.home.BookShelfEntity;
import com.fensazo.mobile.http.entity.home.BookTypeEntity;
import com.fensazo.mobile.http.entity.home.BuyBookEntity;
import com.fensazo.mobile.http.entity.home.ChapterPurchaseRangeEntity;
import com.fensazo.mobile.http.entity.home.CrowdListEntity;
import com.fensazo.mobile.http.entity.home.FeedBackMsgEntity;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.http.entity.home.InviteDialogEntity;
import com.fensazo.mobile.http.entity.home.InviteRewardEntity;
import com.fensazo.mobile.http.entity.home.LockRuleEntity;
import com.fensazo.mobile.http.entity.home.ParticipantNumEntity;
import com.fensazo.mobile.http.entity.home.RecommendDetailEntity;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.http.entity.home.SendBookCmtEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;
import com.fensazo.mobile.http.entity.home.SysParamEntity;
import com.fensazo.mobile.http.entity.home.TotalMsgEntity;
import com.fensazo.mobile.http.entity.home.VersionEntity;
import com.fensazo.mobile.http.entity.home.VipGiftEntity;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;
import com.fensazo.mobile.http.entity.org.UserListEntity;
import com.fensazo.mobile.http.entity.player.PlayerEntity;
import com.fensazo.mobile.http.entity.user.CheckInListEntity;
import com.fensazo.mobile.http.entity.user.ContinuitySignInEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.http.entity.user.RentIncomeRankEntity;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.http.entity.user.UserIncomeEntity;
import com.fensazo.mobile.http.entity.user.UserSearchEntity;
import com.fensazo.mobile.http.entity.user.VipBuyEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Obtain instances through Retrofit.create(HomeService.class). None of the paths below starts with
 * a slash, so each one is appended to the base URL's path, and the base URL must end with a slash.
 */
public interface HomeService {

    /**
     * Typed as BaseEntity, the response type shared by every call here that has no dedicated
     * entity. Callers read only the fields BaseEntity carries.
     */
    @POST("tourist/loginProbe")
    Observable<BaseEntity> loginProbe(@Body RequestBody requestBody);

    /**
     * The request goes to the literal path "book/queryBookself". Renaming the Java method leaves
     * the request unchanged. Editing the string changes the URL the server receives.
     */
    @POST("book/queryBookself")
    Observable<BookShelfEntity> queryBookShelf(@Body RequestBody requestBody);

    /**
     * BookNewEntity is also the response type of favourBookList, queryRentBooks and queryGiftBook,
     * so changing its fields affects how all four responses are parsed.
     */
    @POST("book/queryBookInfoList")
    Observable<BookNewEntity> queryBookByType(@Body RequestBody requestBody);

    /**
     * Shares ChapterReaderEntity with the method below. The two differ only in path, so the caller
     * chooses the server behaviour by choosing which method to call.
     */
    @POST("book/queryBookChapter")
    Observable<ChapterReaderEntity> queryBookChapter(@Body RequestBody requestBody);
    @POST("book/queryBookChapterWithoutAutoFee")
    Observable<ChapterReaderEntity> queryBookChapterWithoutAutoFee(@Body RequestBody requestBody);

    /**
     * The path "book/bathcReadin" is sent exactly as written. It must match the server route
     * character for character, whatever the method name says.
     */
    @POST("book/bathcReadin")
    Observable<BaseEntity> uploadBookStatistics(@Body RequestBody requestBody);

    @POST("book/queryBookWithExtraInfo")
    Observable<BookInfoEntity> queryBookInfo(@Body RequestBody requestBody);

    /**
     * Posts to "user/queryList". The search below uses a "tourist/" path and parses into
     * UserSearchEntity, so the two user lookups parse into different types.
     */
    @POST("user/queryList")
    Observable<UserListEntity> queryUserInfo(@Body RequestBody requestBody);

    @POST("tourist/queryUserList")
    Observable<UserSearchEntity> searchUser(@Body RequestBody requestBody);

    @POST("book/addBookself")
    Observable<BaseEntity> addBookShelf(@Body RequestBody requestBody);

    @POST("book/removeBookself")
    Observable<BaseEntity> removeBookShelf(@Body RequestBody requestBody);

    @POST("book/queryCategoryList")
    Observable<BookTypeEntity> queryBookTypes(@Body RequestBody requestBody);

    @POST("book/queryUserFavorBookList")
    Observable<BookNewEntity> favourBookList(@Body RequestBody requestBody);

    /**
     * Returns BookSearchEntity rather than the BookNewEntity used by the other book-list calls, so
     * search results are read through a separate type.
     */
    @POST("book/queryBookInfoListFuzzy")
    Observable<BookSearchEntity> searchBookByKeywords(@Body RequestBody requestBody);


    @POST("book/queryHotkeyList")
    Observable<BookHotKeyWordEntity> queryBookHotKey(@Body RequestBody requestBody);


    /**
     * BookCatalogEntity also backs queryChapterTitleList and queryRentAbleChapters. All three
     * chapter-list responses must fit the same field layout.
     */
    @POST("book/queryBookChapterWithoutContentList")
    Observable<BookCatalogEntity> queryBookCatalog(@Body RequestBody requestBody);

    @POST("book/queryBookReadInfo")
    Observable<BookReadInfo> queryReadInfo(@Body RequestBody requestBody);

    @POST("book/rent/queryList")
    Observable<BookNewEntity> queryRentBooks(@Body RequestBody requestBody);

    @POST("book/rent/queryChapterTitleList")
    Observable<BookCatalogEntity> queryChapterTitleList(@Body RequestBody requestBody);

    @POST("book/rent/queryMyChapterTitleList")
    Observable<BookCatalogEntity> queryRentAbleChapters(@Body RequestBody requestBody);

    /**
     * Returns the same TotalMsgEntity type as getUserMsgCount, but from a different path
     * ("message/queryTotal" versus "notification/queryTotal").
     */
    @POST("message/queryTotal")
    Observable<TotalMsgEntity> totalMsg(@Body RequestBody requestBody);

    @POST("message/queryList")
    Observable<FeedBackMsgEntity> feedbackList(@Body RequestBody requestBody);

    @POST("message/send")
    Observable<BaseEntity> sendTxtMsg(@Body RequestBody requestBody);

    /**
     * The whole MultipartBody is the request body, so its content type, boundary included, becomes
     * the request's Content-Type. The caller must build the parts, typically with
     * MultipartBody.Builder set to MultipartBody.FORM. The uploaded image's location comes back in
     * ImageUrlEntity.
     */
    @POST("upload/img")
    Observable<ImageUrlEntity> sendImgMsg(@Body MultipartBody file);

    @POST("version/queryLast")
    Observable<VersionEntity> queryLatestVersion(@Body RequestBody requestBody);

    @POST("system/querySystemParam")
    Observable<SysParamEntity> querySystemParam(@Body RequestBody requestBody);

    @POST("sms/sendInviteMsg")
    Observable<BaseEntity> sendSms(@Body RequestBody requestBody);

    @POST("banner/queryList")
    Observable<BannersEntity> queryBanners(@Body RequestBody requestBody);

    /**
     * Note paths ("note/...") and comment paths ("comment/...") are separate server routes.
     * queryBookComment pages notes, and queryBookReplys pages the comments attached to them.
     */
    @POST("note/queryPageList")
    Observable<BookCommentEntity> queryBookComment(@Body RequestBody requestBody);

    @POST("note/addNote")
    Observable<SendBookCmtEntity> addBookComment(@Body RequestBody requestBody);

    @POST("comment/queryPageList")
    Observable<BookCommentReplyEntity> queryBookReplys(@Body RequestBody requestBody);

    @POST("comment/addNoteComment")
    Observable<BookCommentResultEntity> replyBookComment(@Body RequestBody requestBody);

    /**
     * A single path is used for this praise call, and it is typed only as BaseEntity, so no praise
     * count comes back in a typed field.
     */
    @POST("praise/addOrDelNotePraise")
    Observable<BaseEntity> bookCommentPraise(@Body RequestBody requestBody);

    @POST("note/queryNote")
    Observable<BookCmtDetailEntity> queryBookCmtDetail(@Body RequestBody requestBody);

    @POST("comment/deleteNoteComment")
    Observable<BaseEntity> deleteBookCmt(@Body RequestBody requestBody);

    @POST("note/deleteNote")
    Observable<BaseEntity> deleteBookNote(@Body RequestBody requestBody);

    /**
     * Posts to "note/batchAddNote". The caller packs all entries into one RequestBody, so they are
     * sent in a single request.
     */
    @POST("note/batchAddNote")
    Observable<BaseEntity> batchUploadLines(@Body RequestBody requestBody);

    @POST("book/rent/intend")
    Observable<BaseEntity> begRent(@Body RequestBody requestBody);


    @POST("book/rent/tenant")
    Observable<BaseEntity> rentBook(@Body RequestBody requestBody);

    @POST("bookMenu/queryListMenu")
    Observable<RecommendListEntity> recommendList(@Body RequestBody requestBody);

    @POST("bookMenu/queryMenu")
    Observable<RecommendDetailEntity> recommendDetail(@Body RequestBody requestBody);

    /**
     * Uses the same whole-body multipart pattern as sendImgMsg, but with the "bookMenu/" upload
     * path. Both return ImageUrlEntity.
     */
    @POST("bookMenu/uploadImage")
    Observable<ImageUrlEntity> recommendUploadImage(@Body MultipartBody file);

    /**
     * Publishing goes to "bookMenu/addMenu". It returns only BaseEntity, so no typed identifier
     * for the new menu comes back.
     */
    @POST("bookMenu/addMenu")
    Observable<BaseEntity> recommendPublish(@Body RequestBody requestBody);

    /**
     * The target is "bookMenu/updateMenu". The request depends only on this path string and the
     * caller's body, not on the method name.
     */
    @POST("bookMenu/updateMenu")
    Observable<BaseEntity> deleteRecommend(@Body RequestBody requestBody);

    /**
     * rentPrepare and bookPurchasePrepare both return SingleChapterPurchaseEntity, so the rent and
     * single-chapter purchase preparations share one response type.
     */
    @POST("book/rent/tenantPrepare")
    Observable<SingleChapterPurchaseEntity> rentPrepare(@Body RequestBody requestBody);

    @POST("sts/vod/play")
    Observable<PlayerEntity> getPlayInfo(@Body RequestBody requestBody);

    @POST("book/purchase/chapter/prepare")
    Observable<SingleChapterPurchaseEntity> bookPurchasePrepare(@Body RequestBody requestBody);

    @POST("book/purchase/chapter/range")
    Observable<ChapterPurchaseRangeEntity> purChaseChapterRange(@Body RequestBody requestBody);

    @POST("book/purchase/chapter")
    Observable<BaseEntity> chapterPurchase(@Body RequestBody requestBody);

    /**
     * The prepare call and the purchase call below both parse into BuyBookEntity. One entity type
     * covers both the quote-like response and the result of the whole-book purchase.
     */
    @POST("book/purchase/book/prepare")
    Observable<BuyBookEntity> purChaseBookPrepare(@Body RequestBody requestBody);

    @POST("book/purchase/book")
    Observable<BuyBookEntity> purChaseBook(@Body RequestBody requestBody);

    @POST("user/vip/current/activity")
    Observable<VipGiftEntity> queryVipGift(@Body RequestBody requestBody);

    @POST("user/vip/purchase")
    Observable<VipBuyEntity> vipPurchase(@Body RequestBody requestBody);

    @POST("book/given/list")
    Observable<BookNewEntity> queryGiftBook(@Body RequestBody requestBody);

    /**
     * The three sign-in calls use separate paths under "user/signin/". The log list and the
     * continuity value come back as distinct entities, and the sign-in and supplement actions
     * return only BaseEntity.
     */
    @POST("user/signin/queryLogList")
    Observable<CheckInListEntity> queryCheckInList(@Body RequestBody requestBody);

    @POST("user/signin/queryValue")
    Observable<ContinuitySignInEntity> queryContinuitySignIn(@Body RequestBody requestBody);

    @POST("user/signin/signin")
    Observable<BaseEntity> userCheckIn(@Body RequestBody requestBody);

    @POST("user/signin/supplement")
    Observable<BaseEntity> userSupplement(@Body RequestBody requestBody);

    @POST("follow/queryPageList")
    Observable<FollowsEntity> queryFollower(@Body RequestBody requestBody);

    /**
     * The rent-profit calls use four paths under "book/rent/". getLastRentIncome and
     * rentIncomeFent both parse into UserIncomeEntity, while the log list uses
     * UserAccountRecEntity.
     */
    @POST("book/rent/queryProfitList")
    Observable<RentIncomeRankEntity> getRentIncomeRank(@Body RequestBody requestBody);

    @POST("book/rent/queryYesterdayRentProfit")
    Observable<UserIncomeEntity> getLastRentIncome(@Body RequestBody requestBody);

    @POST("book/rent/queryRentProfitLogList")
    Observable<UserAccountRecEntity> rentIncome(@Body RequestBody requestBody);

    @POST("book/rent/queryRentProfit")
    Observable<UserIncomeEntity> rentIncomeFent(@Body RequestBody requestBody);

    @POST("book/rent/rent")
    Observable<BaseEntity> rentOut(@Body RequestBody requestBody);

    /**
     * The path "lockRule/query" is literal. The method name getLockRult is unrelated to the URL,
     * so renaming it changes nothing on the wire.
     */
    @POST("lockRule/query")
    Observable<LockRuleEntity> getLockRult(@Body RequestBody requestBody);

    /**
     * The path segment "acvitity" is sent exactly as written, and it differs from the
     * "activity/common" prefix used by queryParticipantNum. Each path must match its own server
     * route.
     */
    @POST("acvitity/invite/queryUserInviteInfo")
    Observable<InviteDialogEntity> inviteDialog(@Body RequestBody requestBody);

    @POST("acvitity/invite/userAward")
    Observable<InviteRewardEntity> getReward(@Body RequestBody requestBody);

    @POST("notification/queryTotal")
    Observable<TotalMsgEntity> getUserMsgCount(@Body RequestBody requestBody);

    @POST("bookMenu/queryListCrowd")
    Observable<CrowdListEntity> queryCrowdList(@Body RequestBody requestBody);

    @POST("activity/common/queryAllParticipantTimes")
    Observable<ParticipantNumEntity> queryParticipantNum(@Body RequestBody requestBody);

    /**
     * "share/onReady" returns a ShareTemplateEntity. The two calls after it report the outcome to
     * "share/onFailed" or "share/onSuccess" and return only BaseEntity.
     */
    @POST("share/onReady")
    Observable<ShareTemplateEntity> queryShareTemplate(@Body RequestBody requestBody);

    @POST("share/onFailed")
    Observable<BaseEntity> shareOnFailed(@Body RequestBody requestBody);

    @POST("share/onSuccess")
    Observable<BaseEntity> shareOnSuccess(@Body RequestBody requestBody);
    @POST("book/contribution")
    Observable<ReadContributionEntity> queryContribution(@Body() RequestBody content);

    @POST("organization/related/queryOrganization")
    Observable<OrganizationEntity> findUnionOrg(@Body RequestBody content);


    /**
     * The path "book/queryUserReadInfoBrielf" and the method name match each other, and the string
     * is what reaches the server.
     */
    @POST("book/queryUserReadInfoBrielf")
    Observable<UserReadInfoEntity> queryUserReadInfoBrielf(@Body RequestBody content);
}
