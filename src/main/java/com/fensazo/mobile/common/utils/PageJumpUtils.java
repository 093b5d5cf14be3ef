/*
 * Routes the user to a screen chosen by a task type, a notification JSON string or a numeric
 * business type, mostly through each screen's static start helper or a plain Intent. Notification
 * JSON is parsed into a UserMsgJsonDataBean and dispatched by its businessType, and the bean's
 * fields then supply the ids, URLs and account types the target screens need. Many branches first
 * call isUserLogin, which tests for a cached user in AppCache and, when none is cached, opens the
 * sign-in screen in place of the target. createMediaDetailBean builds a notification JSON string
 * of the same bean type for a given resource id.
 */
package com.fensazo.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.http.entity.enums.TaskTypeEnum;
import com.fensazo.mobile.http.entity.user.UserMsgJsonDataBean;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.event.cgdb.CrashCoinActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfDetailActivity;
import com.fensazo.mobile.view.event.challenge.activity.MyNewMonitorsActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingCreateActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingInviteActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitHomeActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseCreatorActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseOtherActivity;
import com.fensazo.mobile.view.event.pend.PendHomeActivity;
import com.fensazo.mobile.view.event.snatch.SnatchActivity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.find.activity.NewMemberActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.activity.OrganizeInviteActivity;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.activity.RentIntroActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.activity.RentOutActivity;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;
import com.fensazo.mobile.view.person.activity.UserRankActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;
import com.fensazo.mobile.view.person.dialog.EditInviteCodeDialog;
import com.fensazo.mobile.view.person.dialog.InviteCodeDialog;
import com.fensazo.mobile.view.readforlove.activity.ProvinceRankActivity;
import com.fensazo.mobile.view.recommend.RecommendDetailActivity;

/**
 * 页面跳转
 **/

public class PageJumpUtils {

    /**
     * 通用消息跳转
     * @param context [context]
     * @param jsonData [jsonData] 完整通知 bean
     */
    public static void jumpToNotificationPage(Context context, String jsonData) {
        // Gson maps the full notification payload onto the bean, and keys absent from the JSON
        // leave their fields unset. Malformed JSON throws from this line, which sits outside the
        // try in toActivityByNotificationType, so that method's catch does not cover it.
        UserMsgJsonDataBean jsonDataBean = new Gson().fromJson(jsonData, UserMsgJsonDataBean.class);
        // The bean's businessType picks the branch, and the same bean is passed along so that
        // branch can read its ids and URL.
        PageJumpUtils.toActivityByNotificationType(jsonDataBean.getBusinessType(), context, jsonDataBean);
    }

    /**
     * 任务跳转
     * @param context [context]
     * @param type [type]
     */
    public static void jumpToTaskPage(Context context, TaskTypeEnum type) {
        // A null type opens nothing and shows no toast, whereas a listed enum value with no
        // matching case reaches the default branch's toast.
        if (type == null) {
            return;
        }
        // Several cases below have no break of their own and fall through to the next case's
        // action, so grouped task types share one destination. The HomeActivity.start argument
        // pairs differ per task; for example, READ and BOOK_NOTE both pass (2, 1).
        switch (type) {
            case READ:
                //阅读
                HomeActivity.start(2, 1);
                break;
            case COMMENT:
                //评论
                HomeActivity.start(0, 1);
                break;
            // REGISTER has no action of its own and falls through to LOGIN, so both open the
            // sign-in screen.
            case REGISTER:
                //注册
            case LOGIN:
                //登录
                SignInActivity.start(context);
                break;
            case SHARE:
                //分享的
                HomeActivity.start(0, 1);
                break;
            case SIGNIN:
                //签到
                WelfareActivity.start(context, WelfareActivity.class);
                break;
            case COMMON_NOTE:
                //书友圈
                HomeActivity.start(2, 0);
                break;
            case BOOK_NOTE:
                //书评
                HomeActivity.start(2, 1);
                break;
            // All three challenge task types reach ChallengeSelfActivity by fall-through.
            case CHALLENGE_ENCOURAGE:
                //挑战激励
            case CHALLENGE_INITIATE:
                //挑战发起
            case CHALLENGE_REWARD:
                //挑战奖励
                ChallengeSelfActivity.start(context);
                break;
            // All three battle task types fall through to DatingCreateActivity.
            case BATTLE_ENCOURAGE:
                //约战激励
            case BATTLE_AGAINST:
                //约战对战
            case BATTLE_INITIATE:
                //约战发起
                DatingCreateActivity.start(context);
                break;
            // Both LINGKE types make the same HomeActivity.start(2, 0) call as COMMON_NOTE.
            case LINGKE_JOIN:
                //灵客
            case LINGKE_INITIATE:
                //灵客
                HomeActivity.start(2, 0);
                break;
            case ACTIVITYSCHOOL_JOIN:
                //活动
                HomeActivity.start(1, 0);
                break;
            case FAVOR:
                //点赞
                FavourActivity.start(context);
                break;
            case RECHARGE:
                //充值
                UserChargeActivity.start(context, 0);
                break;
            case INVITE:
                //邀请
                if (!isUserLogin(context)) {
                    break;
                }
                // This line is reached only after isUserLogin found a cached user entity. An empty
                // inviter shows EditInviteCodeDialog, and any other value shows InviteCodeDialog.
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getInviter())) {
                    new EditInviteCodeDialog(context).show();
                } else {
                    new InviteCodeDialog(context).show();
                }
                break;
            case CONSUME:
                //消费
                HomeActivity.start(0, 0);
                break;
            // These two check for a cached user first, show a toast, and then send the user to
            // sign-in.
            case TTDJ_AIMED:
            case TTDJ_JOIN:
                //点将
                if (AppCache.getUserEntity() != null) {
                    SnatchActivity.start(context);
                } else {
                    ToastUtils.showSingleToast("请先登录");
                    SignInActivity.start(context);
                }
                break;
            // HABIT_AIMED falls through, so both habit types open HabitHomeActivity with 0.
            case HABIT_AIMED:
            case HABIT_JOIN:
                //习惯
                HabitHomeActivity.start(context, 0);
                break;
            // Any TaskTypeEnum value without a case here opens nothing and only shows the 未定义该任务
            // toast.
            default:
                ToastUtils.showSingleToast("未定义该任务");
                break;
        }
    }

    /**
     * 通知队列消息跳转
     * @param type [type] 不同的type 跳不同的地方
     * @param context [context]
     * @param data [data]
     */
    public static void toActivityByNotificationType(int type, Context context, UserMsgJsonDataBean data) {
        // The raw type is logged before dispatch, so a type that hits the silent default branch
        // can still be traced.
        LogUtil.printD("toActivityByNotificationType:" + type);
        // The whole switch runs inside one try. Any exception from a branch is caught below and
        // shown as a single 参数错误 toast, so nothing propagates to the caller. Examples are a
        // NumberFormatException from Integer.parseInt, a NullPointerException when data is null
        // and a branch reads it, and a ClassCastException in case 8003.
        try {
            switch (type) {
                case 1 :
                    //省份排行
                    context.startActivity(new Intent(context, ProvinceRankActivity.class));
                    break;
                case 1000:
                    //首页
                    HomeActivity.start(0, 1);
                    break;
                // This case shows the login gate used by many cases. isUserLogin opens sign-in and
                // returns false when no user is cached, so the target starts only for a logged-in
                // user. Ungated cases such as 1000, 1101 and 2301 open regardless.
                case 1001:
                    //挑战详情
                    if (isUserLogin(context)) {
                        ChallengeSelfDetailActivity.start(context, data.getChallengeId());
                    }
                    break;
                case 1002:
                    //挑战
                    if (isUserLogin(context)) {
                        ChallengeSelfActivity.start(context);
                    }
                    break;
                case 1003:
                    //新同僚
                    if (isUserLogin(context)) {
                        MyNewMonitorsActivity.start(context, MyNewMonitorsActivity.class);
                    }
                    break;
                case 1101:
                    //我的排名
                    UserRankActivity.start(context, 0);
                    break;
                case 1201:
                    //福利
                    if (isUserLogin(context)) {
                        WelfareActivity.start(context, WelfareActivity.class);
                    }
                    break;
                case 2001:
                    //约战待应战
                    if (isUserLogin(context)) {
                        DatingInviteActivity.start(context);
                    }
                    break;
                case 2002:
                    //首页约战
                    if (isUserLogin(context)) {
                        DatingCreateActivity.start(context);
                    }
                    break;
                case 2102:
                    //习惯
                    if (isUserLogin(context)) {
                        HabitHomeActivity.start(context, 0);
                    }
                    break;
                case 2201:
                    //首页点将
                    if (isUserLogin(context)) {
                        SnatchActivity.start(context);
                    }
                    break;
                case 2301:
                    CrashCoinActivity.start(context);
                    break;
                case 2401:
                    //跳转徽章
                    App.INSTANCE.setMobclickAgentEvent("go_to_badge");
                    // resourceId is held as a string and parsed here. A non-numeric or null value
                    // throws into the catch toast, after the go_to_badge event has already been
                    // passed to setMobclickAgentEvent.
                    PendHomeActivity.start(context, Integer.parseInt(data.getResourceId()));
                    break;
                // Cases 3002, 4001, 4002, 9901 and 10000 all open CommonWebActivity with the
                // bean's url, and only 3002 and 10000 record an event first.
                case 3002:
                    App.INSTANCE.setMobclickAgentEvent("go_hunder_university_competition");
                    CommonWebActivity.start(context, data.getUrl());
                    break;
                case 3100:
                    //我的组织
                    if (isUserLogin(context)) {
                        OrgDetailActivity.start(context, data.getOrganizationId());
                    }
                    break;
                // Unlike most cases, this one builds the Intent by hand and puts organizationId
                // under the extra key "id".
                case 3101:
                    //新成员
                    if (isUserLogin(context)) {
                        Intent intent = new Intent(context, NewMemberActivity.class);
                        intent.putExtra("id", data.getOrganizationId());
                        context.startActivity(intent);
                    }
                    break;
                case 3102:
                    //组织邀请
                    if (isUserLogin(context)) {
                        OrganizeInviteActivity.start(context, OrganizeInviteActivity.class);
                    }
                    break;
                case 4001:
                    //网页
                    CommonWebActivity.start(context, data.getUrl());

                    break;
                case 4002:
                    //网页
                    CommonWebActivity.start(context, data.getUrl());

                    break;
                // Only a participantType equal to the INITIATOR or COMPETITOR index opens a
                // screen, each with lingkeId. Any other value opens nothing even for a logged-in
                // user.
                case 4104:
                    //灵客
                    if (isUserLogin(context)) {
                        //判断是创建人参与人
                        if (data.getParticipantType() == ActivityParticipantTypeEnum.INITIATOR.getIndex()) {
                            //创建人
                            GetCourseCreatorActivity.start(context, data.getLingkeId());
                        } else if (data.getParticipantType() == ActivityParticipantTypeEnum.COMPETITOR.getIndex()) {
                            //参与人
                            GetCourseOtherActivity.start(context, data.getLingkeId());
                        }
                    }
                    break;
                case 5001:
                    //书评详情
                    BookCmtDetailActivity.start(context, data.getBookNoteId());
                    break;
                // bookMenuId is parsed the same way as resourceId in 2401 and 7001, and
                // non-numeric input ends in the catch toast.
                case 6001:
                    //推荐详情
                    RecommendDetailActivity.start(context, Integer.parseInt(data.getBookMenuId()));
                    break;
                case 7001:
                    //书籍详情
                    BookDetailActivity.start(context, Integer.parseInt(data.getResourceId()));
                    break;
                case 7101:
                    //红包中心
                    if (isUserLogin(context)) {
                        RedPkgCenterActivity.start(context, RedPkgCenterActivity.class);
                    }
                    break;
                // Cases 7201 and 7301 open the same LuckDrawListActivity and differ only in the
                // "index" extra: 1 here and 0 for 7301.
                case 7201:
                    //开奖消息
                    if (isUserLogin(context)) {
                        Intent intent = new Intent(context, LuckDrawListActivity.class);
                        intent.putExtra("index", 1);
                        context.startActivity(intent);
                    }
                    break;
                case 7301:
                    //开奖消息
                    if (isUserLogin(context)) {
                        Intent intent = new Intent(context, LuckDrawListActivity.class);
                        intent.putExtra("index", 0);
                        context.startActivity(intent);
                    }
                    break;
                // The event is recorded before the login check, so it is sent even when the user
                // is redirected to sign-in. Case 7402 also records its event but needs no login.
                case 7401:
                    App.INSTANCE.setMobclickAgentEvent("go_to_rent_book");
                    //出租书籍
                    if (isUserLogin(context)) {
                        RentOutActivity.start(context, data.getBookId());
                    }
                    break;
                case 7402:
                    App.INSTANCE.setMobclickAgentEvent("go_to_borrow_book");
                    //借书介绍
                    RentIntroActivity.start(context, RentIntroActivity.class);
                    break;
                case 7701:
                    //账户
                    if (isUserLogin(context)) {
                        UserAccountActivity.start(context, data.getAccountType());
                    }
                    break;
                // The cast requires context to be an Activity. Any other Context throws
                // ClassCastException, which the catch turns into the toast.
                case 8003:
                    //分享
                    ShareRequest.shareRequest(AppConst.shareType[4], null, (Activity)context);
                    break;
                case 8101:
                    //VIP会员
                    if (isUserLogin(context)) {
                        VIPCardActivity.start(context);
                    }
                    break;
                case 8201:
                    //通知收益
                    if (isUserLogin(context)) {
                        IncomeActivity.start(context, IncomeActivity.class);
                    }
                    break;
                case 9901:
                    //公告消息
                    CommonWebActivity.start(context, data.getUrl());
                    break;
                case 10000:
                    App.INSTANCE.setMobclickAgentEvent("go_to_get_invite_red_p");
                    CommonWebActivity.start(context, data.getUrl());
                    //邀请活动领取红包
                    break;
                // Any type without a case ends here, 7501 among them: nothing opens and no toast
                // is shown.
                default:
                    break;
            }
        } catch (Exception e) {
            // The exception object is not kept, so the log line at the top of the method is the
            // only record of which type failed.
            ToastUtils.showSingleToast("参数错误");
        }

    }

    /**
     * 阅读跳转：这个类型用于创建各种阅读的跳转，即类型为7501的阅读消息
     * @param resourceId 阅读消息资源id
     * @return 阅读消息的json
     */
    public static String createMediaDetailBean(String resourceId){
        // Builds the same bean shape that jumpToNotificationPage parses, with only businessType
        // 7501 and resourceId set.
        UserMsgJsonDataBean data=new UserMsgJsonDataBean();
        data.setBusinessType(7501);
        data.setResourceId(resourceId);
        // The bean is serialized with fastjson here but parsed with Gson in
        // jumpToNotificationPage. For a round trip, both libraries have to map the bean's field
        // names the same way.
        return JSON.toJSONString(data);
    }
    /**
     * Returns whether AppCache holds a user entity. When it returns false it has already started
     * SignInActivity, so callers only skip their own navigation.
     */
    public static boolean isUserLogin(Context context) {
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(context);
            return false;
        } else {
            return true;
        }
    }
}
