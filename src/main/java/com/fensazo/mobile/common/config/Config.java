/*
 * Holds app-wide settings as compile-time constants: a debug flag, the relative paths of the
 * backend HTTP API in the nested class API, and a key string in the nested class ENCRYPT. There
 * are no methods, no instances are needed and nothing is ever reassigned, so there is no call
 * order to keep and no shared mutable state. Every field is a static final primitive or String set
 * from a literal, so javac copies each value into every class that reads it. After changing any
 * value here, those reading classes must be recompiled as well, or they keep the old value.
 * Because IS_DEBUG is such a constant, a test like if (Config.IS_DEBUG) is a constant condition to
 * javac.
 */
package com.fensazo.mobile.common.config;

/**
 * 全局配置文件
 *
 */
public class Config {

    /** 是否是产品版 false(产品版)，true(测试版) */
    public static final boolean IS_DEBUG = false;

    /**
     * Groups the endpoint paths that the rest of the app reads as Config.API.NAME. API is an inner
     * class rather than a static nested one, but Java lets an inner class declare constant fields,
     * and no Config or API object is ever needed to read them. Each path is relative, with no
     * scheme, host or leading slash, and its first segment groups it by feature area, for example
     * tourist, user, battle, challenge, book and organization. Some names share one literal:
     * SYSTEM_PARAM and HABIT_OFFICIAL_ORG are both "system/querySystemParam", SNATCH_CALENDAR and
     * SNATCH_READ_TIME are both "ttdj/queryDataList", and ORG_HAS_LINGKE_PLAYING and
     * ORG_HAS_EVENT_PLAYING are both "org/activity/lingke/verify/org". Editing one of a pair
     * leaves the other unchanged.
     */
    public class API{

        /**
         * 游客登录获取token
         */
        public static final String GET_TICKET = "tourist/tempTicket";
        /**
         * 游客登录
         */
        public static final String LOGIN = "tourist/login";
        /**
         * 登录探测
         */
        public static final String LOGIN_PROBE = "tourist/loginProbe";
        /**
         * 用户注册
         */
        public static final String REGISTER = "tourist/register";

        /**
         * 发送短信验证码
         */
        public static final String SEND_MSM = "tourist/validcode";

        /**
         * 找回密码
         */
        public static final String USER_RETRIEVE = "tourist/retrieve";
        /**
         * 搜索用户
         */
        public static final String USER_SEARCH = "tourist/queryUserList";
        /**
         * 用户密码重置
         */
        public static final String USER_CHANGE_PWD = "user/resetPWD";
        /**
         * 编辑个人信息
         */
        public static final String USER_CHANGE_DATA = "user/changeData";
        /**
         * 查询用户信息
         */
        public static final String QUERY_USERINFO = "user/queryList";
        /**
         * 查询他人用户信息
         */
        public static final String QUERY_OTHER_USER_INFO = "user/queryInfo";
        /**
         * 查询用户阅读列表
         */
        public static final String QUERY_READ_LIST = "user/queryReadList";
        /**
         * 验证短信验证码
         */
        public static final String USER_VARIFY_PHONE = "user/checkValidCode";
        /**
         * 绑定手机号
         */
        public static final String USER_CHANGE_MOBILE = "user/changeMobile";
        /**
         * 查询u币或现金帐户信息
         */
        public static final String QUERY_ACCOUNT = "user/acccountList";
        /**
         * 查询用户帐户
         */
        public static final String USER_ACCOUNT = "user/acccount";
        /**
         * 查询交易记录
         */
        public static final String QUERY_ACCOUNT_RECORD = "user/acccountEntryList";
        /**
         * 上传头像
         */
        public static final String UPLOAD_AVATAR = "user/uploadAvatar";
        /**
         * 账号注销
         */
        public static final String LOGOUT = "user/logout";
        /**
         * 绑定微信QQ账号
         */
        public static final String USER_BIND_WX_QQ = "user/bindWXQQ";
        /**
         * 获取用户存放的地址
         */
        public static final String QUERY_USER_ADDRESS = "user/queryAddressList";
        /**
         * 用户添加地址
         */
        public static final String USER_ADD_ADDRESS = "user/addAddress";
        /**
         * 更新用户默认收货地址
         */
        public static final String UPDATE_USER_ADDRESS = "user/updateAddress";
        /**
         * 获取用户所在地区
         */
        public static final String QUERY_USER_LOCATION = "user/queryLocation";
        /**
         * 用户更新地区
         */
        public static final String CHANGE_USER_LOCATION = "user/changeLocation";
        /**
         * 关注/取消用户
         */
        public static final String ADD_OR_DEL_FOLLOW = "follow/addOrDelFollow";
        /**
         * 查询关注状态
         */
        public static final String QUERY_FOLLOW_STATUS = "follow/queryFollow";
        /**
         * 分页获取关注者
         */
        public static final String QUERY_FOLLOWER = "follow/queryPageList";
        /**
         * 查询用户活跃度
         */
        public static final String USER_ACTIVE_POINT = "user/enliven/queryValue";
        /**
         * 查询活跃度抽奖记录
         */
        public static final String USER_ACTIVE_POINT_GIFTS = "user/enliven/queryLuckLogList";
        /**
         * 查询抽奖中奖名单
         */
        public static final String QUERY_LUCK_DRAW_GOT_LIST = "luck/queryListUser";
        /**
         * 签到摇奖
         */
        public static final String DRAW_REWARD = "luck/award/receive";
        /**
         * 用户端签到系统查询当前连签天数
         */
        public static final String CONTINUE_CHECK_IN = "user/signin/queryValue";
        /**
         * 用户签到
         */
        public static final String USER_SIGN_IN = "user/signin/signin";
        /**
         * 用户补签
         */
        public static final String USER_SUPPLEMENT = "user/signin/supplement";
        /**
         * 用户签到记录
         */
        public static final String USER_CHECK_IN = "user/signin/queryLogList";
        /**
         * 用户每日任务
         */
        public static final String USER_DAILY_TASK = "user/task/list";
        /***
         * 查询抽奖券
         */
        public static final String USER_LUCK_DRAW = "luck/queryListTicket";
        /**
         * 下一级所需连签天数
         */
        public static final String QUERY_NEXT_LUCK_DAYS = "user/signin/queryNextLuck";
        /**查询最后一次兑换所获得的奖品**/
        public static final String ACTIVE_LAST_GIFT = "user/redeem/last";
        /**
         * 激活码激活
         */
        public static final String ACTIVE_CODE = "user/redeem/redeem";
        /**
         * 获取邀请码
         */
        public static final String INVITE_CODE = "user/invitecode";
        /**
         * 获取系统参数
         */
        public static final String SYSTEM_PARAM = "system/querySystemParam";
        /**
         * 获取书籍列表
         */
        public static final String TYPE_BOOK = "book/queryBookInfoList";
        /**
         * 创建能量接力活动
         */
        public static final String BATTLE_CREATE = "battle/initiate";
        /**
         * 接力鼓励
         */
        public static final String DATING_ENCOURAGE = "battle/encourage";
        /**
         * 获取接力创建参数
         */
        public static final String BATTLE_PATAM = "battle/queryBattleParamList";
        /**
         * 获取接力类型
         */
        public static final String BATTLE_TYPE = "battle/queryBattleTypeList";
        /**
         * 接力查询
         */
        public static final String DATING_SEARCH = "battle/queryListByUser";
        /**
         * 查询接力可邀请的用户列表
         */
        public static final String QUERY_DATING_USER = "battle/queryBattleAvailableUserInviteList";
        /**
         * 分享成功
         */
        public static final String SHARE_SUCCESS = "share/onSuccess";
        /**
         * 查询接力详情
         */
        public static final String QUERY_BATTLE = "battle/query";
        /**
         * 查询公开接力列表
         */
        public static final String QUERY_DATING_PUBLIC = "battle/publicList";
        /**
         * 查询用户邀请信息
         */
        public static final String INVITE_DIALOG_INFO = "acvitity/invite/queryUserInviteInfo";
        /**
         * 领取邀请奖励
         */
        public static final String INVITE_GET_REWARD = "acvitity/invite/userAward";
        /**
         * 邀请规则
         */
        public static final String INVITE_RULE = "lockRule/query";
        /**
         * 邀请好友页面
         */
        public static final String INVITE_USER_WEB = "invite/friend";
        /**
         * 接力投稿
         */
        public static final String BATTLE_AGAINST = "battle/against";
        /**
         * 分享失败
         */
        public static final String SHARE_FAILED = "share/onFailed";
        /**
         * 接力对战列表
         */
        public static final String BATTLE_HISTORY = "battle/queryHisListWithAnotherInfo";
        /**
         * 查询当前接力
         */
        public static final String CURRENT_DATING = "battle/current";
        /**
         * 获取播放地址
         */
        public static final String GET_PLAY_ADDR = "sts/vod/play";
        /**
         * 取消接力
         */
        public static final String BATTLE_CANCEL = "battle/cancel";

        /**
         * 接力邀请
         */
        public static final String BATTLE_INVITE = "battle/invite";

        /**
         * 查询接力水库中的书
         */
        public static final String BATTLE_BOOK_LIST = "battle/queryBookList";

        /**
         * 不接受邀请
         */
        public static final String QUERT_DATING_UNMATCH = "battle/unmatch";

        /**
         * 开启奖励
         */
        public static final String BATTLE_OBTAIN_BONUS = "battle/obtainBonus";
        /**
         * 接力邀请列表
         */
        public static final String BATTLE_INVITE_LIST = "battle/inviteList";
        /**
         * 快捷匹配
         */
        public static final String BATTLE_MATCH = "battle/match";
        /**
         * U币充值
         */
        public static final String U_COIN_RECHARGE = "transaction/umoneyRecharge";
        /**
         * 现金充值
         */
        public static final String CASHO_RECHARGE = "transaction/cashRecharge";
        /**
         * 余额购书
         */
        public static final String PURCHASE_BOOK = "book/purchase/book";
        /**
         * 挑战创建
         */
        public static final String CHALLENGE_CREATE = "challenge/initiate";
        /**
         * 挑战鼓励
         */
        public static final String CHALLENGE_ENCOURAGE = "challenge/encourage";
        /**
         * 挑战邀请
         */
        public static final String CHALLENGE_INVITE = "challenge/invite";
        /**
         * 获取挑战创建参数
         */
        public static final String CHALLENGE_PRARM_LIST = "challenge/queryChallengeParamList";
        /**
         * 挑战历史记录
         */
        public static final String CHALLENGE_RECORD = "challenge/queryListAsHistory";
        /**
         * 查询用户最近的挑战
         */
        public static final String CHALLENGE_SEARCH = "challenge/queryLastChallengeListByUser";
        /**
         * 获取挑战类型
         */
        public static final String CHALLENGE_TYPE_LIST = "challenge/queryChallengeTypeList";
        /**
         * 余额购书 - 准备购书
         */
        public static final String PURCHASE_BOOK_PREPARE = "book/purchase/book/prepare";
        /** 购买单张章节 */
        public static final String CHAPTER_PURCHASE = "book/purchase/chapter";
        /** 准备购买单张章节 */
        public static final String BOOK_PURCHASE_PRE = "book/purchase/chapter/prepare";

        /** 购买连续章节 */
        public static final String PURCHASE_CHAPTER_RANGE = "book/purchase/chapter/range";

        /**
         * 获取目录
         */
        public static final String BOOK_CATALOG_LIST = "book/queryBookChapterWithoutContentList";
        /**
         * 提现
         */
        public static final String CASH_WITHDRAW = "transaction/cashWithdraw";
        /**
         * 奖金提现
         */
        public static final String BONUS_WITHDRAW = "transaction/bonusWithdraw";
        /**
         * 获取奖励列表
         */
        public static final String QUERY_REWARD_LIST = "challenge/queryRewardList";
        /**
         * 查询阅读信息
         */
        public static final String QUERT_READ_INFO = "book/queryBookReadInfo";
        /**
         * 加入书架
         */
        public static final String BOOK_ADD_SHELF = "book/addBookself";
        /**
         * 获取书的详情 by bookId
         */
        public static final String QUERY_BOOK_INFO = "book/queryBookWithExtraInfo";
        /**
         * 获取章节内容 by bookId chapterId
         */
        public static final String BOOK_CHAPTER_CONTENT = "book/queryBookChapter";
        /**
         * 移出书架
         */
        public static final String BOOK_REMOVE_BOOK_SHELF = "book/removeBookself";

        /**
         * 获取书城分类
         */
        public static final String BOOK_TYPES = "book/queryCategoryList";

        /**
         * 获取书城热门
         */
        public static final String BOOK_HOT_TYPE = "book/queryBookHotCategoryWtihBookList";
        /**
         * 书城搜索
         */
        public static final String BOOK_SEARCH = "book/queryBookInfoListFuzzy";
        /**
         * Path of the book module's hot-keyword list query, placed next to the fuzzy book search
         * path BOOK_SEARCH. Like every path in API, it is a relative literal with no leading
         * slash, so its caller supplies the base address.
         */
        public static final String BOOK_QUERY_HOT_KEY = "book/queryHotkeyList";
        /**
         * 获取章节内容，不用自动购买
         */
        public static final String BOOK_CHAPTER_CONTENT_NO_BUY = "book/queryBookChapterWithoutAutoFee";
        /**
         * 轻书记评论
         */
        public static final String BOOK_COMMENT_LIST = "note/queryPageList";
        /**
         * 获取轻书记详情
         */
        public static final String BOOK_COMMENT_DETAIL = "note/queryNote";
        /**
         * 获取评论回复
         */
        public static final String BOOK_COMMENT_REPLYS = "comment/queryPageList";
        /**
         * 批量上传划线
         */
        public static final String BATCH_UPLOAD_LINE = "note/batchAddNote";
        /**批量上传阅读数据**/
        public static final String BOOK_READ_STATISTICS = "book/bathcReadin";
        /**书籍阅读贡献**/
        public static final String BOOK_READ_CONTRIBUTION = "book/contribution";
        /**
         * 点赞 or 取消点赞
         */
        public static final String BOOK_COMMENT_PRAISE = "praise/addOrDelNotePraise";
        /**
         * 回复轻书记评论
         */
        public static final String BOOK_REPLY_COMMENT = "comment/addNoteComment";
        /**
         * 轻书记评论发布
         */
        public static final String BOOK_ADD_COMMENT = "note/addNote";
        /**
         * 轻书记评论图片上传
         */
        public static final String UPLOAD_COMMENT_IMAGE = "comment/uploadImage";
        /**
         * 轻书记评论删除
         */
        public static final String BOOK_NOTE_DELETE = "note/deleteNote";
        /**
         *  评论回复删除
         */
        public static final String BOOK_COMMENT_DELETE = "comment/deleteNoteComment";

        /**
         * 查询系统消息
         */
        public static final String USER_MESSAGE = "notification/queryList";

        /**
         * 系统消息总量
         */
        public static final String USER_MSG_TOTAL_COUNT = "notification/queryTotal";
        /**
         * 查询点赞列表
         */
        public static final String QUERY_PRAISE_LIST = "praise/queryPageList";
        /**
         * 查询关注列表
         */
        public static final String QUERY_FOLLOW = "user/queryFollow";
        /**
         * 注册后手动触发
         */
        public static final String USER_REGISTER_TRIGGER = "user/registerManualTrigger";

        /**
         * 查询接力可邀请的粉丝列表
         */
        public static final String QUERY_DATING_FANS_LIST = "battle/queryBattleAvailableFansInviteList";
        /**
         * 查询挑战进行中的用户列表
         */
        public static final String QUERY_USER_LIST = "challenge/queryCurrentChallengeAvailableUserInviteList";
        /**
         * 查询挑战进行中的粉丝列表
         */
        public static final String QUERY_CHALLENGE_FANS_LIST = "challenge/queryCurrentChallengeAvailableFansInviteList";
        /**
         * 查询围观的挑战列表
         */
        public static final String QUERY_CHALLENGE_LIST = "challenge/queryListAsSpectator";
        /**
         * 查询监督的挑战列表
         */
        public static final String QUERY_CHALLENGE_AMIND = "challenge/queryListAsSupervisor";

        /**
         * 查询挑战详情
         */
        public static final String QUERY_CHALLENGE_DETAIL = "challenge/query";
        /**
         * 查询当前是否有挑战进行
         */
        public static final String QUERY_CURRENT_CHALLENGE = "challenge/current";

        /**
         * 查询可用优惠券数量
         */
        public static final String QUERY_AVAIABLE_DISCOUNT = "user/voucher/queryTotal";

        /**
         * 查询可以使用的复活卡
         */
        public static final String QUERY_RELIVE_CARD = "relivecard/query";

        /**
         * 复活兑换
         */
        public static final String BATTLE_RELIVE = "battle/relive";

        /**
         * 查询复活卡兑换记录
         */
        public static final String QUERY_RELIVE_LOG = "relivecard/queryLogList";

        /**
         * 查询等级详情
         */
        public static final String USER_LEVEL_INFO = "user/level/current";

        /**
         * 查询下一等级信息
         */
        public static final String USER_NEXT_LEVEL = "user/level/next";

        /**
         *  用户升级记录
         */
        public static final String USER_UPGRADE_LOG = "user/level/queryLogList";
        /**
         * 官方机构
         */
        public static final String HABIT_OFFICIAL_ORG = "system/querySystemParam";
        /**成长读本详情*/
        public static final String HABIT_DETAIL = "habit/queryDetail";
        /**成长读本列表*/
        public static final String HABIT_OLD_LIST = "habit/queryOldList";
        /**上新成长读本列表*/
        public static final String HABIT_SIGNING_LIST = "habit/queryNewList";
        /**已报名成长读本列表*/
        public static final String HABIT_MY_LIST = "habit/queryMyList";
        /**参加成长读本*/
        public static final String HABIT_JION = "habit/join";
        /**成长读本达标奖*/
        public static final String HABIT_AIMED_AWARD = "habit/aimedAward";
        /**成长读本成功奖*/
        public static final String HABIT_SUCCESS_AWARD = "habit/successAward";
        /**查询徽章*/
        public static final String BADGE_REQ = "badge/query";
        /**参加徽章活动*/
        public static final String BADGE_JOIN = "badge/begin";
        /**领取徽章奖励*/
        public static final String BADGE_AWARD = "badge/award";
        /**徽章奖金*/
        public static final String BADGE_GRAB = "badge/bonus";
        /**查询书架*/
        public static final String QUERY_BOOK_SHELF = "book/queryBookself";
        /**求打赏*/
        public static final String BEG_REWARD = "challenge/begAward";

        /**
         * 挑战打赏
         */
        public static final  String CHALLENGE_TIP = "challenge/reward";
        /**
         * 查询阅读卡类型
         */
        public static final String QUERY_READ_CARD_TYPE = "user/readcardType/queryList";

        /**
         * 查询用户偏好书籍
         */
        public static final String PREFERENCE_BOOK_LIST = "book/queryUserFavorBookList";
        /**
         * 添加偏好标签
         */
        public static final String PREFERENCE_ADD_LABEL = "user/label/add";
        /**
         * 删除偏好标签
         */
        public static final String PREFERENCE_DELETE_LABEL = "user/label/delete";
        /**
         * 查询偏好标签
         */
        public static final String PREFERENCE_LABEL_LIST = "user/label/queryList";

        /**
         * App版本更新
         */
        public static final String QUERY_LATEST_VERSION = "version/queryLast";
        /**
         * 查询banner
         */
        public static final String QUERY_BANNER = "banner/queryList";
        /**
         * 查询某本书中用户阅读章节进度
         */
        public static final String QUERY_USER_READ_INFO = "book/queryUserReadInfoBrielf";

        /**
         * 查询阅读排名-日榜
         */
        public static final String USER_DAILY_RANK = "book/read/rank/daily";

        /**
         * 查询阅读排名-周榜
         */
        public static final String USER_WEEK_RANK = "book/read/rank/weekly";

        /**
         * 查询自己的排名-周榜
         */
        public static final String CURRENT_USER_WEEK_RANK = "book/read/rank/weeklyMyself";

        /**
         * 查询自己的排名-日榜
         */
        public static final String CURRENT_USER_DAILY_RANK = "book/read/rank/dailyMyself";

        /**
         * 查询正在进行中的年度打赏信息
         */
        public static final String CGDB_NEW = "cgdb/new";
        /**
         * 获取年度打赏信息详情
         */
        public static final String CGDB_DETAIL = "cgdb/queryDetail";
        /**
         * 获取年度打赏奖励
         */
        public static final String CGDB_GET_REWARD = "cgdb/award";
        /**
         * 天天夺金详情
         */
        public static final String SNATCH_DETAIL = "ttdj/queryDetail";
        /**
         * 天天夺金日历
         */
        public static final String SNATCH_CALENDAR = "ttdj/queryDataList";
        /**
         * 天天夺金阅读时长
         */
        public static final String SNATCH_READ_TIME = "ttdj/queryDataList";
        /**
         * 天天夺金领奖
         */
        public static final String SNATCH_GET_REWARD = "ttdj/award";
        /**
         * 天天夺金领奖记录
         */
        public static final String SNATCH_AWARD_LIST = "ttdj/queryAwardLogList";
        /**
         * 天天夺金更新书籍
         */
        public static final String SNATCH_UPDATE_BOOKS = "ttdj/updateBook";
        /**
         * 目录书籍列表
         */
        public static final String SNATCH_BOOK_LIST = "catalog/queryBookList";
        /**
         * 子目录列表
         */
        public static final String SNATCH_MENU_LIST = "catalog/queryChildList";
        /**
         * 查看可用的阅读卡
         */
        public static final String QUERY_READ_CARD = "user/readcard/queryList";
        /**
         *查询可用的优惠券
         */
        public static final String QUERY_DISCOUNT_TICKET = "user/voucher/queryList";
        /**
         * VIP会员查询
         */
        public static final String VIP_QUERY = "user/vip/query";
        /**
         * 购买VIP会员
         */
        public static final String VIP_PURCHASE = "user/vip/purchase";
        /**
         * VIP专属礼包
         */
        public static final String VIP_VIP_GIFT = "user/vip/current/activity";
        /**
         * 查询VIP会员类型
         */
        public static final String VIP_LIST = "vip/term/queryList";
        /**
         * 查询用户等级对应权益
         */
        public static final String PRIVILEGE_WITH_DATA = "user/level/queryCurrentPrivilegeWithData";
        /**
         * VIP特权列表
         */
        public static final String QUERY_VIP_PRIVILEGE = "vip/privilege/queryList";

        /**
         * 查询场景化折扣券
         */
        public static final String QUERY_SCENE_DISCOUNT_TICKET = "user/voucher/queryAvaiableList";

        /**
         * 可用的阅读卡数量
         */
        public static final String QUERY_AVAIABLE_READ_CARD = "user/readcard/queryTotal";
        /**
         * 购买阅读卡准备
         */
        public static final String READ_CARD_BUY_PREPARE = "user/readcard/purchasePrepare";

        /**
         * 购买阅读卡
         */
        public static final String READ_CARD_BUY = "user/readcard/purchase";

        /**  查询奖励列表  */
        public static final String USER_BONUS = "bonus/queryList";

        /**  领取奖励  */
        public static final String OPEN_BONUS = "bonus/open";

        /** 成为大使购买 */
        public static final String BUY_AMBASSADOR = "anwser/buyAmbassador";

        /** 查询分享模板 */
        public static final String QUERY_SHARE_TEMPLATE = "share/onReady";

        /** 用户商品列表 */
        public static final String REWARD_LIST = "resource/uproduct/queryList";
        /**添加用户商品*/
        public static final String REWARD_ADD = "resource/uproduct/add";
        /**删除用户商品*/
        public static final String REWARD_DELETE = "resource/uproduct/delete";
        /**发布用户商品*/
        public static final String REWARD_PUBLISH = "resource/uproduct/publish";
        /**修改用户商品*/
        public static final String REWARD_UPDATE = "resource/uproduct/update";
        /**用户商品详情*/
        public static final String REWARD_DETAIL = "resource/uproduct/query";
        /** 查询抽奖奖品列表 */
        public static final String DRAW_REWARD_LIST = "award/luck/queryList";
        /** 查询活动奖品列表 */
        public static final String ACTIVITY_REWARD_LIST = "award/activity/queryList";
        /** 领取奖励*/
        public static final String EVENT_REWARD = "award/activity/award/receive";
        /** 投诉列表*/
        public static final String COMPLAINT_LIST = "award/activity/queryWithComplaintList";

        /** 投诉奖品*/
        public static final String COMPLAIN_AWARD = "award/activity/complain";
        /** 书单列表 */
        public static final String RECOMMEND_LIST = "bookMenu/queryListMenu";
        /** 书单详情 */
        public static final String RECOMMEND_DETAIL = "bookMenu/queryMenu";
        /** 书单上传图片 */
        public static final String RECOMMEND_UPLOAD_IMAGE = "bookMenu/uploadImage";
        /** 删除书单 */
        public static final String DELETE_RECOMMEND = "bookMenu/updateMenu";
        /** 发布书单 */
        public static final String RECOMMEND_PUBLISH = "bookMenu/addMenu";
        /** 书单人群 */
        public static final String QUERY_CROWD = "bookMenu/queryListCrowd";

        /** 查询活动总参与次数 */
        public static final String DATA_CHANGE_JOIN_NUM = "activity/common/queryAllParticipantTimes";
          /** 卡券说明页面 */
        public static final String CARD_TICKET_WEB = "coupon/couponIntro";

        /**邀请记录*/
        public static final String QUERY_INVITE_LOG = "invite/inviteLogList";
        /** 查询反馈消息列表 */
        public static final String FEEDBACK_LIST = "message/queryList";
        /** 查询有没有新的反馈 */
        public static final String FEEDBACK_TOTAL_MSG = "message/queryTotal";
        /** 发送邀请短信*/
        public static final String SEND_SMS = "sms/sendInviteMsg";
        /** 发送文本消息 */
        public static final String FEEDBACK_SEND_TXT = "message/send";
        /** 发送图片消息 */
        public static final String FEEDBACK_SENT_IMG = "upload/img";
        /**查询用户学校*/
        public static final String QUERY_USER_SCHOOL = "user/querySchool";
        /**查询学校*/
        public static final String SCHOOL_NAME_SEARCH = "school/likeQueryList";
        /**添加/修改学校*/
        public static final String SET_USER_SCHOOL = "school/addOrUpdateUserSchool";
        /**我可出租的章节*/
        public static final String RENT_OUT_ABLE_CHAPTERS = "book/rent/queryMyChapterTitleList";
        /** 查询租赁某本书的章节列表*/
        public static final String RENT_CHAPTER_LIST = "book/rent/queryChapterTitleList";
        /**我可租赁书籍*/
        public static final String MY_RENTABLE_BOOKS = "book/rent/queryMyList";
        /**租书准备*/
        public static final String RENT_PREPARE = "book/rent/tenantPrepare";
        /**租书*/
        public static final String RENT_BOOK = "book/rent/tenant";
        /**申请监督挑战*/
        public static final String REQ_MONITOR_CHALLENGE = "challenge/apply";

        /**求租*/
        public static final String BEG_RENT = "book/rent/intend";
        /**可租书籍列表*/
        public static final String RENT_BOOK_LIST = "book/rent/queryList";
        /**出租收益排行*/
        public static final String RENT_INCOME_RANK = "book/rent/queryProfitList";
        /**昨日出租收益*/
        public static final String LAST_RENT_INCOME = "book/rent/queryYesterdayRentProfit";
        /**我的出租收益记录*/
        public static final String RENT_INCOME = "book/rent/queryRentProfitLogList";
        /**出租*/
        public static final String RENT_OUT = "book/rent/rent";
        /**查询出租收益*/
        public static final String RENT_INCOME_FENT = "book/rent/queryRentProfit";
        /**求租书籍列表*/
        public static final String RENT_MARKET_BOOK = "book/rent/queryIntendList";
        /**求租章节列表*/
        public static final String RENT_MARKET_CATALOG = "book/rent/queryIntendChapterList";
        /** 赠书  部分 */
        public static final String GIFT_BOOK_LIST = "book/given/list";
        /**查询已购列表*/
        public static final String USER_BOUGHT_BOOK = "book/purchased/list";
        /**推荐机构列表*/
        public static final String ORG_RECOMMEND_LIST = "organization/queryRecommendList";
        /**组织详情*/
        public static final String ORG_REQ_DETAIL = "organization/queryInfo";
        /** 搜索机构 */
        public static final String ORG_LIST = "organization/queryInfoList";
        /** 转让会长 */
        public static final String ORG_EXCHANGE_PRESIDENT = "organization/member/assignPresident";
        /** 申请加入机构 */
        public static final String ORG_APPLY_JOIN = "organization/member/apply";
        /** 退出机构 */
        public static final String ORG_EXIT = "organization/member/exit";
        /** 机构收益榜 */
        public static final String ORG_INCOME_BOARD = "income/rank";
        /** 修改机构公告 */
        public static final String ORG_UPDATE_NOTICE = "organization/updateNotice";
        /** 修改机构头像 */
        public static final String ORG_UPDATE_AVATAR = "organization/updateAvatar";
        /** 修改机构简介 */
        public static final String ORG_UPDATE_DESC = "organization/updateDesc";
        /** 修改机构入驻模式 */
        public static final String ORG_UPDATE_ENTRY_MODE = "organization/updateEntryMode";
        /** 上传机构头像 */
        public static final String ORG_UPLOAD_ICON = "organization/uploadAvatar";
        /** 审核成员入驻 */
        public static final String ORG_APPROVE_MEMBER = "organization/member/approve";
        /** 我的机构 */
        public static final String ORG_MINE_LIST = "organization/queryMyInfoList";
        /** 机构成员列表 */
        public static final String ORG_MEMBER = "organization/member/queryList";
        /** 移除机构成员 */
        public static final String ORG_RM_MEMBER = "organization/member/expell";
        /** 机构申请列表 */
        public static final String ORG_APPLY_LIST = "organization/member/queryApplyList";
        /** 邀请记录 */
        public static final String ORG_INVITE_LIST = "organization/member/queryInviteList";
        /** 申请设置管理员 */
        public static final String ORG_APPLY_MANAGER = "organization/admin/apply";
        /** 获取管理员申请列表 */
        public static final String ORG_MANAGER_APPLY_LIST = "organization/admin/queryApplyList";
        /** 管理员审批  */
        public static final String ORG_APPROVE_MANAGER = "organization/admin/approve";
        /** 邀请用户加入机构  */
        public static final String ORG_INVITE_USER = "organization/member/invite";
        /** 添加管理员  */
        public static final String ORG_ADD_MANAGER = "organization/member/assignAdministrator";
        /** 移除管理员  */
        public static final String ORG_RM_MANAGER = "organization/member/unassignAdministrator";
        /** 联盟机构列表  */
        public static final String ORG_RELATIVE_LIST = "organization/related/queryOrganizationList";
        /** 查询联盟机构  */
        public static final String ORG_UNION_ORG = "organization/related/queryOrganization";
        /** 发布动态  */
        public static final String ORG_CREATE_TREND = "common/note/create";
        /** 动态详情  */
        public static final String ORG_TREND_DETAIl = "common/note/query";
        /** 动态列表  */
        public static final String ORG_TREND_LIST = "common/note/queryList";
        /** 动态上传图片  */
        public static final String ORG_TREND_IMG = "common/note/uploadImage";
        /** 删除动态  */
        public static final String ORG_TREND_DELETE = "common/note/delete";
        /** 查询关联书籍列表  */
        public static final String ORG_QUERY_RELATED_BOOK = "organization/related/queryList";

        /** 通过搜索查询可关联的书籍  */
        public static final String ORG_RELATABLE_BOOK_BY_KEYWORDS = "organization/related/queryBookList";
        /** 从书架中搜索可关联的书籍  */
        public static final String ORG_RELATABLE_BOOK_FROM_SHELF = "organization/related/queryBookshelfList";
        /** 添加关联书籍  */
        public static final String ORG_ADD_RELATED_BOOK = "organization/related/add";
        /** 删除关联书籍  */
        public static final String ORG_RM_RELATED_BOOK = "organization/related/delete";

        /** 创建机构  */
        public static final String ORG_CREATE  = "organization/create";
        /** 审批列表*/
        public static final String CHALLENGE_APPROVE_LIST = "challenge/queryApplyList";
        /** 审批监督申请*/
        public static final String APPROVE_CHALLENGE_REQ = "challenge/approve";
        /** 接力书籍笔记列表*/
        public static final String BATTLE_NOTE_LIST = "battle/queryBookNoteList";
        /** 抢奖金*/
        public static final String GRAB_BONUS = "challenge/grabBonus";
        /** 领取奖金*/
        public static final String OBTAIN_BONUS = "challenge/obtainBonus";
        /** 机构阅读时长*/
        public static final String ORG_READ_DATA = "organization/queryReadTime";

        /** 机构课程列表*/
        public static final String ORG_COURSE_MODEL = "org/activity/lingke/book/queryList";
        /** 创建机构活动*/
        public static final String ORG_LINGKE_CREATE = "org/activity/lingke/create";
        /** 领课活动详情*/
        public static final String ORG_LING_KE_DETAIL = "org/activity/lingke/query";
        /** 查询用户是否有进行中的领课*/
        public static final String USER_HAS_LINGKE_PLAYING = "org/activity/lingke/verify/user";
        /** 查询机构是否有进行中的领课*/
        public static final String ORG_HAS_LINGKE_PLAYING = "org/activity/lingke/verify/org";
        /** 查询机构发布的活动列表*/
        public static final String ORG_EVENT_LIST = "org/activity/lingke/queryInstList";
        /** 查询机构发布过的活动列表*/
        public static final String ORG_HAS_EVENT_LIST = "org/activity/lingke/queryOrgInstList";
        /** 查询机构当前活动参与情况*/
        public static final String ORG_HAS_EVENT_PLAYING = "org/activity/lingke/verify/org";

        /** 查询进行中的领课活动列表*/
        public static final String LINGKE_ACTIVE_INS_LIST = "org/activity/lingke/queryActiveInstList";
        /** 播放领课章节*/
        public static final String LINGKE_CHAPTER = "org/activity/lingke/play";
        /** 参与领课活动*/
        public static final String LINGKE_SELECT_JOIN = "org/activity/lingke/join";
        /** 邀请者排行*/
        public static final String LINGKE_CURRENT_USER_RANK = "org/activity/lingke/queryInviterRank";
        /** 领课奖励列表*/
        public static final String LINGKE_REWARD_LIST = "org/activity/lingke/queryAwardList";

        /** 发放领课奖励*/
        public static final String LINGKE_SEND_AWARD = "org/activity/lingke/sendAward";
        /** 邀请者排行列表*/
        public static final String ORG_INVITER_RANK_LIST = "org/activity/lingke/queryInviterRankList";
        /** 邀请记录列表*/
        public static final String ORG_INVITE_LOG_LIST = "org/activity/lingke/queryInviterLogList";

        /** 机构活动取消*/
        public static final String ORG_CANCEL_LING_KE = "org/activity/lingke/cancel";
        /** 添加奖励*/
        public static final String ORG_LING_KE_ADD_REWARD = "org/activity/lingke/addNum";
        /** 查询活动模板*/
        public static final String ORG_EVENT_MODEL = "org/activity/lingke/tpl/query";
}

    /**
     * Holds the single string constant SECRETKEY, read as Config.ENCRYPT.SECRETKEY. Like the other
     * fields in Config, it is a compile-time constant that is copied into each class that reads
     * it. Replacing the literal here therefore takes effect only once those classes are rebuilt.
     * ENCRYPT is an inner class rather than a static nested one, as API is.
     */
    public class ENCRYPT{
        /** 加密私钥 */
        public static final String SECRETKEY = "YOUR_SECRET_KEY";
    }

    
    
}
