/*
 * Declares the Retrofit endpoints for the user side of the app: tourist login and registration,
 * account and ledger queries, reading ranks, preference labels, withdrawals and recharges,
 * follows, school and address data, vouchers, read cards, levels, VIP and the book rental market.
 * Every method is a POST whose body is built by the caller, and each returns a cold RxJava
 * Observable that sends the request only on subscription. Several endpoints share a reply type:
 * UserLevelInfoEntity serves the current level, the next level and the current-level privileges,
 * and BaseWithIdEntity serves the count queries, the next-draw-days query and the follow toggle.
 * queryLuckDrawGotList carries @Deprecated, so any call to it raises a compiler deprecation
 * warning.
 */
package com.fensazo.mobile.http.api;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.UserBoughtBookEntity;
import com.fensazo.mobile.http.entity.home.ActivityRewardEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.http.entity.user.ChangeAvatarEntity;
import com.fensazo.mobile.http.entity.user.CodeGiftEntity;
import com.fensazo.mobile.http.entity.user.CurrentUserReadRankEntity;
import com.fensazo.mobile.http.entity.user.EnlivenLuckEntity;
import com.fensazo.mobile.http.entity.user.EnlivenValueEntity;
import com.fensazo.mobile.http.entity.user.LabelListEntity;
import com.fensazo.mobile.http.entity.user.LocationEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.ReadCarBuyPrepareEntity;
import com.fensazo.mobile.http.entity.user.SchoolSearchEntity;
import com.fensazo.mobile.http.entity.user.TaskInfoEntity;
import com.fensazo.mobile.http.entity.user.TicketEntity;
import com.fensazo.mobile.http.entity.user.UserAccountEntity;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.http.entity.user.UserAddrListEntity;
import com.fensazo.mobile.http.entity.user.UserBonusListEntity;
import com.fensazo.mobile.http.entity.user.UserChargeEntity;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.http.entity.user.UserFollowEntity;
import com.fensazo.mobile.http.entity.user.UserFollowStatusEntity;
import com.fensazo.mobile.http.entity.user.UserLevelInfoEntity;
import com.fensazo.mobile.http.entity.user.UserLuckDrawGotListEntity;
import com.fensazo.mobile.http.entity.user.UserLuckDrawListEntity;
import com.fensazo.mobile.http.entity.user.UserMsgEntity;
import com.fensazo.mobile.http.entity.user.UserOtherInfoEntity;
import com.fensazo.mobile.http.entity.user.UserReadCardEntity;
import com.fensazo.mobile.http.entity.user.UserReadCardTypeEntity;
import com.fensazo.mobile.http.entity.user.UserReadInfoRankEntity;
import com.fensazo.mobile.http.entity.user.UserRecentReadEntity;
import com.fensazo.mobile.http.entity.user.UserSchoolEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.http.entity.user.UserUpgradeLogEntity;
import com.fensazo.mobile.http.entity.user.VipInfoEntity;
import com.fensazo.mobile.http.entity.user.VipPrivilegeEntity;
import com.fensazo.mobile.http.entity.user.VipTermsEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户相关接口
 */
public interface UserService {

    //游客登录
    @POST("tourist/login")
    Observable<LoginEntity> login(@Body RequestBody body);

    //游客注册
    @POST("tourist/register")
    Observable<LoginEntity> register(@Body RequestBody body);

    //找回密码
    @POST("tourist/retrieve")
    Observable<LoginEntity> retrieve(@Body RequestBody body);

    //退出登录
    @POST("user/logout")
    Observable<BaseEntity> logout(@Body RequestBody body);

    //获取游客登录临时票据
    @POST("tourist/tempTicket")
    Observable<TicketEntity> getTicket(@Body RequestBody body);

    //获取手机验证码
    @POST("tourist/validcode")
    Observable<BaseEntity> sendSsm(@Body RequestBody body);

    //绑定微信QQ号
    @POST("user/bindWXQQ")
    Observable<BaseEntity> bindWxQq(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @POST("user/acccount")
    Observable<UserSimpleAccountEntity> getUseAccount(@Body RequestBody body);

    //兑换码激活接口
    @POST("user/redeem/redeem")
    Observable<BaseEntity> activeCode(@Body RequestBody body);

    /**
     * 用户详细信息接口
     */
    @POST("user/acccountList")
    Observable<UserAccountEntity> queryAccount(@Body RequestBody body);

    /**
     * 获取用户的阅读卡列表
     */
    @POST("user/readcard/queryList")
    Observable<UserReadCardEntity> queryReadCardList(@Body RequestBody body);

    //查询签到下次抽奖天数
    @POST("user/signin/queryNextLuck")
    Observable<BaseWithIdEntity> queryNextLuckDays(@Body RequestBody body);

    /**
     * 每日任务查询
     */
    @POST("user/task/list")
    Observable<TaskInfoEntity> queryDailyTask(@Body RequestBody body);

    //修改个性数据接口
    @POST("user/changeData")
    Observable<BaseEntity> changeData(@Body RequestBody body);

    //获取定位目前支持的地点列表
    @POST("user/queryLocation")
    Observable<LocationEntity> queryLocation(@Body RequestBody body);

    //设置定位地点
    @POST("user/changeLocation")
    Observable<BaseEntity> changeLocation(@Body RequestBody body);

    /**
     * 用户账户流水
     */
    @POST("user/acccountEntryList")
    Observable<UserAccountRecEntity> queryAccountRecord(@Body RequestBody body);

    /**
     * 用户红包账户流水
     */
    @POST("bonus/queryList")
    Observable<UserBonusListEntity> queryBonusList(@Body RequestBody body);

    /**
     * 用户最近看过的书籍
     */
    @POST("user/queryReadList")
    Observable<UserRecentReadEntity> queryReadList(@Body RequestBody body);

    /**
     * 阅读达排行统计 weekRank
     */
    @POST("book/read/rank/weekly")
    Observable<UserReadInfoRankEntity> queryWeekRank(@Body RequestBody body);


    /**
     * 阅读当排行统计 dailyRank
     */
    @POST("book/read/rank/daily")
    Observable<UserReadInfoRankEntity> queryDailyRank(@Body RequestBody body);

    /**
     * 阅读当排行统计 weekUserRank
     */
    @POST("book/read/rank/weeklyMyself")
    Observable<CurrentUserReadRankEntity> queryUserWeekRank(@Body RequestBody body);


    /**
     * 阅读当排行统计  DailyUserRank
     */
    @POST("book/read/rank/dailyMyself")
    Observable<CurrentUserReadRankEntity> queryUserDailyRank(@Body RequestBody body);


    /**
     * 获取阅读卡类型列表
     */
    @POST("user/readcardType/queryList")
    Observable<UserReadCardTypeEntity> queryReadCardType(@Body RequestBody body);

    //获取默认偏好标签列表
    @POST("user/label/queryList")
    Observable<LabelListEntity> queryPreferenceLabelList(@Body RequestBody body);

    //添加喜欢标签/不喜欢标签/添加获取喜欢的解析
    @POST("user/label/add")
    Observable<BaseEntity> addLabel(@Body RequestBody body);

    //删除喜欢的标签
    @POST("user/label/delete")
    Observable<BaseEntity> deleteLabel(@Body RequestBody body);

    //提现兑换
    @POST("transaction/cashWithdraw")
    Observable<BaseEntity> cashWithdraw(@Body RequestBody body);

    //红包提现兑换
    @POST("transaction/bonusWithdraw")
    Observable<BaseEntity> bonusWithdraw(@Body RequestBody body);

    //购买充值接口调用
    @POST("transaction/cashRecharge")
    Observable<UserChargeEntity> cashRecharge(@Body RequestBody body);

    //充值成功后查询按钮调用接口
    @POST("transaction/umoneyRecharge")
    Observable<BaseEntity> umoneyRecharge(@Body RequestBody body);

    //查询个人信息
    @POST("user/queryInfo")
    Observable<UserOtherInfoEntity> queryOtherUserInfo(@Body RequestBody body);

    @POST("user/uploadAvatar")
    Observable<ChangeAvatarEntity> uploadAvatar(@Body MultipartBody body);

    //新用户从游客变成注册用户触发首次登录的接口
    @POST("user/registerManualTrigger")
    Observable<BaseEntity> registerTrigger(@Body RequestBody body);


    //查询关注列表或者粉丝列表
    @POST("user/queryFollow")
    Observable<UserFollowEntity> queryFollow(@Body RequestBody body);

    //添加关注或者取消关注
    @POST("follow/addOrDelFollow")
    Observable<BaseWithIdEntity> addOrDelFollow(@Body RequestBody body);

    //查询是否已经关注接口
    @POST("follow/queryFollow")
    Observable<UserFollowStatusEntity> queryFollowStatus(@Body RequestBody body);

    //报名学校搜索接口
    @POST("school/likeQueryList")
    Observable<SchoolSearchEntity> querySchoolByKeywords(@Body RequestBody body);

    //添加/更新用户学校接口
    @POST("school/addOrUpdateUserSchool")
    Observable<BaseEntity> addOrUpdateUserSchool(@Body RequestBody body);

    //用户校园信息查询接口
    @POST("user/querySchool")
    Observable<UserSchoolEntity> querySchool(@Body RequestBody body);

    //修改用户联系地址
    @POST("user/updateAddress")
    Observable<BaseEntity> updateAddress(@Body RequestBody body);

    //用户设置收货地址
    @POST("user/addAddress")
    Observable<BaseEntity> addAddress(@Body RequestBody body);

    //获取用户默认地址
    @POST("user/queryAddressList")
    Observable<UserAddrListEntity> queryAddressList(@Body RequestBody body);

    //客户端修复用户邀请码
    @POST("user/invitecode")
    Observable<BaseEntity> fixInviteCode(@Body RequestBody body);

    //最新兑换码奖励查询接口
    @POST("user/redeem/last")
    Observable<CodeGiftEntity> latestGist(@Body RequestBody body);

    /**
     * 用户未读消息
     */
    @POST("notification/queryList")
    Observable<UserMsgEntity> queryMsgList(@Body RequestBody body);

    //修改密码接口
    @POST("user/resetPWD")
    Observable<BaseEntity> changePwd(@Body RequestBody body);

    //修改手机号接口
    @POST("user/changeMobile")
    Observable<BaseEntity> changeMobile(@Body RequestBody body);

    //检查手机效验接口
    @POST("user/checkValidCode")
    Observable<BaseEntity> varifyPhone(@Body RequestBody body);

    //根据活动id从后台获取抽奖活动信息
    @POST("award/activity/queryList")
    Observable<ActivityRewardEntity> activityRewardList(@Body RequestBody body);

    /**
     * Shares the award/activity path with activityRewardList just above. The reply is decoded only
     * as BaseEntity, so the caller gets back nothing more specific than that base type.
     */
    @POST("award/activity/award/receive")
    Observable<BaseEntity> eventReward(@Body RequestBody body);

    //用户领取抽奖券抽奖接口
    @POST("luck/award/receive")
    Observable<BaseEntity> drawReward(@Body RequestBody body);

    //分页查询用户已中奖抽奖列表数据
    @POST("award/luck/queryList")
    Observable<DrawRewardEntity> drawRewardList(@Body RequestBody body);

    //分页查询用户中奖列表数据
    @Deprecated
    @POST("luck/queryListUser")
    Observable<UserLuckDrawGotListEntity>queryLuckDrawGotList(@Body RequestBody body);

    //查询用户未使用的抽奖券
    @POST("luck/queryListTicket")
    Observable<UserLuckDrawListEntity>queryLuckDrawList(@Body RequestBody body);

    //用户级别查询接口
    @POST("user/level/current")
    Observable<UserLevelInfoEntity>queryUserLevelInfo(@Body RequestBody body);

    //用户次级别信息查询
    @POST("user/level/next")
    Observable<UserLevelInfoEntity>queryUserNextLevel(@Body RequestBody body);

    //获取用户已购买书籍信息
    @POST("book/purchased/list")
    Observable<UserBoughtBookEntity>queryBoughtBook(@Body RequestBody body);

    //用户现有优惠券查询
    @POST("user/voucher/queryList")
    Observable<UserDiscountTicketEntity>queryDiscountTicket(@Body RequestBody body);

    //用户当前场景下可使用的优惠券查询
    @POST("user/voucher/queryAvaiableList")
    Observable<UserDiscountTicketEntity>querySceneDiscountTicket(@Body RequestBody body);

    //当前阅读卡可用数量查询
    @POST("user/readcard/queryTotal")
    Observable<BaseWithIdEntity>queryAvailableReadCard(@Body RequestBody body);

    //优惠券可用数量查询
    @POST("user/voucher/queryTotal")
    Observable<BaseWithIdEntity>queryAvailableTicket(@Body RequestBody body);

    //用户活跃度查询接口
    @POST("user/enliven/queryValue")
    Observable<EnlivenValueEntity> queryActivePoint(@Body RequestBody body);

    //用户活跃度抽奖记录
    @POST("user/enliven/queryLuckLogList")
    Observable<EnlivenLuckEntity> queryActivePointGifts(@Body RequestBody body);

    //用户阅读卡支付，未购买阅读卡前准备数据
    @POST("user/readcard/purchasePrepare")
    Observable<ReadCarBuyPrepareEntity> readCardBuyPrepare(@Body RequestBody body);

    //购买阅读卡接口
    @POST("user/readcard/purchase")
    Observable<BaseEntity> readCardBuy(@Body RequestBody body);

    //会员类型查询接口
    @POST("vip/term/queryList")
    Observable<VipTermsEntity> quetyVipList(@Body RequestBody body);

    //会员信息查询
    @POST("user/vip/query")
    Observable<VipInfoEntity> queryVipInfo(@Body RequestBody body);

    //会员特权查询
    @POST("vip/privilege/queryList")
    Observable<VipPrivilegeEntity> queryVipPrivilege(@Body RequestBody body);

    //当前等级奖励查询接口
    @POST("user/level/queryCurrentPrivilegeWithData")
    Observable<UserLevelInfoEntity> queryCurrentPrivilegeWithData(@Body RequestBody body);

    //购买书评人授权和解除书评人授权
    @POST("anwser/buyAmbassador")
    Observable<BaseEntity> buyAmbassador(@Body RequestBody body);

    //租书市场书籍列表
    @POST("book/rent/queryIntendList")
    Observable<BookNewEntity> getRentMarketBook(@Body RequestBody b);

    //租书市场章节列表
    @POST("book/rent/queryIntendChapterList")
    Observable<BookCatalogEntity> getRentMarketCatalog(@Body RequestBody b);

    //我的可出租书籍列表
    @POST("book/rent/queryMyList")
    Observable<BookNewEntity> getMyRentAbleBooks(@Body RequestBody b);

    //查询用户升级记录
    @POST("user/level/queryLogList")
    Observable<UserUpgradeLogEntity> upgradeHistory(@Body RequestBody b);
}
