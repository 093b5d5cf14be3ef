/*
 * Holds the request paths of the HTTP API, grouped by first path segment: tourist, user,
 * transaction, follow, share, system, school, book, note, comment and praise. Each constant is
 * only a string, and its value, not its name, is the route. So the UAPI_USER_TRANSACTION_
 * constants live under /transaction/, and the note, comment and praise constants sit under their
 * own segments despite their UAPI_BOOK_ prefix.
 */
package com.telverex.common.core.constant;

/**
 * API接口常量
 */
public class Apis {

    /** 临时用户（游客）相关接口 */
    public static final String UAPI_TOURIST_VALIDCODE         = "/tourist/validcode";
    /**
     * Paths under /tourist/ are the visitor group marked above; /tourist/validcode and
     * /user/validcode are different values, so the two code requests reach different routes.
     */
    public static final String UAPI_TOURIST_REGISTER          = "/tourist/register";
    public static final String UAPI_TOURIST_RETRIEVE          = "/tourist/retrieve";
    public static final String UAPI_TOURIST_LOGIN             = "/tourist/login";
    public static final String UAPI_TOURIST_WXTOKEN           = "/tourist/wxtoken";
    /**
     * The value uses the short form tempTicket while the name spells out TEMPORARY_TICKET; code
     * matching the route sees only the value.
     */
    public static final String UAPI_TOURIST_TEMPORARY_TICKET  = "/tourist/tempTicket";

    /** 登录用户相关接口 */
    public static final String UAPI_USER_VALIDCODE            = "/user/validcode";
    /**
     * From here to the end of the group every value starts with /user/, the logged-in counterpart
     * of the tourist paths.
     */
    public static final String UAPI_USER_LOGOUT               = "/user/logout";
    /**
     * Renaming a constant leaves the route alone, but editing a value changes it; here the name
     * says RESETPASSWORD and the value says resetPWD.
     */
    public static final String UAPI_USER_RESETPASSWORD        = "/user/resetPWD";
    public static final String UAPI_USER_CHANGE_DATA          = "/user/changeData";
    public static final String UAPI_USER_CHANGE_MOBILE        = "/user/changeMobile";
    public static final String UAPI_USER_CHANGE_SCHOOL        = "/user/changeSchool";
    /**
     * School and location each get a change path and a query path that differ only in the verb.
     */
    public static final String UAPI_USER_QUERY_SCHOOL         = "/user/querySchool";
    public static final String UAPI_USER_CHANGE_LOCATION      = "/user/changeLocation";
    public static final String UAPI_USER_QUERY_LOCATION       = "/user/queryLocation";
    /**
     * Both account values spell acccount with three c's, and anything matching these routes must
     * use the same string.
     */
    public static final String UAPI_USER_ACCOUNT_ENTRY_LIST   = "/user/acccountEntryList";
    public static final String UAPI_USER_ACCOUNT_LIST         = "/user/acccountList";

    /** 用户事务相关接口 */
    public static final String UAPI_USER_TRANSACTION_CASH_WITHDRAW            = "/transaction/cashWithdraw";
    /**
     * Cash withdraw has a request path and an approve path, while bonus withdraw below has
     * request, reject and approve paths.
     */
    public static final String UAPI_USER_TRANSACTION_APPROVE_CASH_WITHDRAW    = "/transaction/approveCashWithdraw";
    public static final String UAPI_USER_TRANSACTION_CASH_RECHARGE            = "/transaction/cashRecharge";
    public static final String UAPI_USER_TRANSACTION_BONUS_WITHDRAW           = "/transaction/bonusWithdraw";
    public static final String UAPI_USER_TRANSACTION_REJECT_BONUS_WITHDRAW    = "/transaction/rejectBonusWithdraw";
    public static final String UAPI_USER_TRANSACTION_APPROVE_BONUS_WITHDRAW   = "/transaction/approveBonusWithdraw";
    public static final String UAPI_USER_TRANSACTION_UMONEY_RECHARGE          = "/transaction/umoneyRecharge";
    /**
     * The two notify paths are the only ones in this group named after a payment channel.
     */
    public static final String UAPI_USER_TRANSACTION_WXPAY_NOTIFY             = "/transaction/wxpayNotify";
    public static final String UAPI_USER_TRANSACTION_ALIPAY_NOTIFY            = "/transaction/alipayNotify";

    /** 用户关注相关接口 */
    public static final String UAPI_USER_FOLLOW_ADD_OR_DEL        = "/follow/addOrDelFollow";
    public static final String UAPI_USER_FOLLOW_QUERY_PAGE_LIST   = "/follow/queryPageList";

    /** 用户分享相关接口 */
    public static final String UAPI_ADD_SHARE_HISTORY_SHARE              = "/share/addShareHistory";
    public static final String UAPI_ADD_SHARE_TEMPLATE_SHARE             = "/share/addShareTemplate";
    public static final String UAPI_QUERY_SHARE_TEMPLATE_PAGE_LIST_SHARE = "/share/queryShareTemplatePageList";
    public static final String UAPI_QUERY_SHARE_TEMPLATE_SHARE           = "/share/queryShareTemplate";
    public static final String UAPI_UPDATE_SHARE_TEMPLATE_SHARE          = "/share/updateShareTemplate";
    public static final String UAPI_DELETE_SHARE_TEMPLATE_SHARE          = "/share/deleteShareTemplate";

    /** 系统参数相关接口 */
    public static final String UAPI_SYSTEM_PARAM_ADD_SYSTEM_PARAM                 = "/system/addSystemParam";
    /**
     * System parameters get add, query, update and delete paths plus a list query.
     */
    public static final String UAPI_SYSTEM_PARAM_QUERY_SYSTEM_PARAM               = "/system/querySystemParam";
    public static final String UAPI_SYSTEM_PARAM_UPDATE_SYSTEM_PARAM              = "/system/updateSystemParam";
    public static final String UAPI_SYSTEM_PARAM_DELETE_SYSTEM_PARAM              = "/system/deleteSystemParam";
    public static final String UAPI_SYSTEM_PARAM_QUERY_SYSTEM_PARAM_LIST          = "/system/querySystemParamList";

    /** 学校相关接口 */
    public static final String UAPI_SCHOOL_ADD_OR_UPDATE      = "/school/addOrUpdateSchool";
    /**
     * School and user-school paths share /school/ and are told apart by the UserSchool part of the
     * value.
     */
    public static final String UAPI_SCHOOL_QUERY              = "/school/query";
    public static final String UAPI_SCHOOL_QUERY_LIST         = "/school/queryList";

    /** 用户学校相关接口 */
    public static final String UAPI_USER_SCHOOL_ADD_OR_UPDATE     = "/school/addOrUpdateUserSchool";
    public static final String UAPI_USER_SCHOOL_QUERY             = "/school/queryUserSchool";
    public static final String UAPI_USER_SCHOOL_QUERY_PAGE_LIST   = "/school/queryUserSchoolPageList";

    /** 图书相关接口 */
    // 书籍
    public static final String UAPI_BOOK_UPDATE_BOOK_INFO               = "/book/uploadBookInfo";
    /**
     * The UPDATE names map to upload values: UAPI_BOOK_UPDATE_BOOK_INFO is /book/uploadBookInfo,
     * and the _AND_COVER variant is /book/uploadBookInfoAndCover.
     */
    public static final String UAPI_BOOK_UPDATE_BOOK_INFO_AND_COVER     = "/book/uploadBookInfoAndCover";
    /**
     * This name has no verb, but its value is the single-book query path.
     */
    public static final String UAPI_BOOK_BOOK_INFO                      = "/book/queryBookInfo";
    public static final String UAPI_BOOK_QUERY_BOOK_INFO_LIST           = "/book/queryBookInfoList";

    public static final String UAPI_BOOK_ADD_BOOK_CATEGORY              = "/book/addCategory";
    public static final String UAPI_BOOK_QUERY_BOOK_CATEGORY_LIST       = "/book/queryCategoryList";
    public static final String UAPI_BOOK_UPDATE_BOOK_CATEGORY           = "/book/updateCategory";
    /**
     * Priority and icon each have their own path apart from the general category update.
     */
    public static final String UAPI_BOOK_UPDATE_BOOK_CATEGORY_PRIORITY  = "/book/updateBookCategoryPriority";
    public static final String UAPI_BOOK_UPDATE_BOOK_CATEGORY_ICON      = "/book/updateCategoryIcon";

    public static final String UAPI_BOOK_REMOVE_BOOK                    = "/book/removeBook";
    // 书籍推荐(热门书籍)
    public static final String UAPI_BOOK_ADD_BOOK_RECOMMEND             = "/book/addBookResommend";
    public static final String UAPI_BOOK_DELETE_BOOK_RECOMMEND          = "/book/deleteBookResommend";
    public static final String UAPI_BOOK_QUERY_BOOK_RECOMMEND_LIST      = "/book/queryBookResommendList";
    /**
     * This pairs a list query with an all-list query as two separate routes.
     */
    public static final String UAPI_BOOK_QUERY_ALL_BOOK_RECOMMEND_LIST  = "/book/queryAllBookResommendList";
    // 书城分页查询全部随便看看
    public static final String UAPI_BOOK_QUERY_BOOK_INFO_LIST_FUZZY     = "/book/queryBookInfoListFuzzy";
    /**
     * Hotkey paths keep delete and clean as separate values, and pair activate with deactivate.
     */
    public static final String UAPI_BOOK_QUERY_HOTKEY_LIST              = "/book/queryHotkeyList";
    public static final String UAPI_BOOK_DELETE_HOTKEY                  = "/book/deleteHotkeyList";
    public static final String UAPI_BOOK_CLEAN_HOTKEY                   = "/book/cleanHotkeyList";
    public static final String UAPI_BOOK_ADD_HOTKEY                     = "/book/addHotkey";
    public static final String UAPI_BOOK_ACTIVE_HOTKEY                  = "/book/activeHotkey";
    public static final String UAPI_BOOK_DEACTIVE_HOTKEY                = "/book/deactiveHotkey";
    /**
     * fuzzySearchBookInfoList and queryBookInfoListFuzzy above are two distinct routes, not one.
     */
    public static final String UAPI_BOOK_FUZZY_SEARCH_BOOK_LIST         = "/book/fuzzySearchBookInfoList";
    public static final String UAPI_BOOK_QUERY_NEW_BOOK_INFO_LIST       = "/book/queryNewBookInfoList";

    /**
     * The value spells Wtih and the name spells QUEYR; both are matched only through the value.
     */
    public static final String UAPI_BOOK_QUEYR_HOT_CATEGORY_WITH_BOOK_LIST   = "/book/queryBookHotCategoryWtihBookList";
    public static final String UAPI_BOOK_BOOK_WITH_EXTRA_INFO                = "/book/queryBookWithExtraInfo";

    // 书籍内容（聚合书籍信息、书籍章节）
    public static final String UAPI_BOOK_UPLOAD_BOOK                    = "/book/uploadBook";
    // 批量上传书籍
    public static final String UAPI_BOOK_UPLOAD_BOOKS                   = "/book/uploadBooks";

    // 书籍-用户关联记录
    public static final String UAPI_BOOK_READIN                         = "/book/readin";
    /**
     * The batch read path value is bathcReadin, next to the single /book/readin.
     */
    public static final String UAPI_BOOK_BATCH_READIN                   = "/book/bathcReadin";
    /**
     * The value ends in Brielf, and anything matching the route must use the same spelling.
     */
    public static final String UAPI_BOOK_QUERY_USER_READ_INFO_BRIEF     = "/book/queryUserReadInfoBrielf";
    public static final String UAPI_BOOK_QUERY_BOOK_READ_INFO           = "/book/queryBookReadInfo";

    // 书架
    public static final String UAPI_BOOK_ADD_BOOKSELF                   = "/book/addBookself";
    /**
     * Bookshelf paths spell bookself in every value.
     */
    public static final String UAPI_BOOK_QUERY_BOOKSELF                 = "/book/queryBookself";
    public static final String UAPI_BOOK_REMOVE_BOOKSELF                = "/book/removeBookself";

    // 书籍章节
    public static final String UAPI_BOOK_ADD_BOOK_CHAPTER               = "/book/addBookChapter";
    public static final String UAPI_BOOK_DELETE_BOOK_CHAPTER            = "/book/deleteBookChapter";
    public static final String UAPI_BOOK_UPDATE_BOOK_CHAPTER            = "/book/updateBookChapter";
    public static final String UAPI_BOOK_QUERY_BOOK_CHAPTER             = "/book/queryBookChapter";
    public static final String UAPI_BOOK_QUERY_BOOK_CHAPTER_LIST        = "/book/queryBookChapterList";
    public static final String UAPI_BOOK_UPLOAD_BOOK_CHAPTER            = "/book/uploadBookChapter";
    /**
     * The declaration spans two lines; its value is on the following line.
     */
    public static final String UAPI_BOOK_QUERY_BOOK_CHAPTER_WITHOUT_CONTENT_LIST
                                                                        = "/book/queryBookChapterWithoutContentList";
    /**
     * The next-chapter query is its own route beside the single and list chapter queries.
     */
    public static final String UAPI_BOOK_QUERY_NEXT_BOOK_CHAPTER        = "/book/queryNextBookChapter";

    // 用户点评
    public static final String UAPI_BOOK_ADD_BOOK_NOTE                  = "/note/addNote";
    /**
     * Note paths use /note/ though named UAPI_BOOK_; queryPageList also appears under /comment/
     * and /praise/, so only the first segment tells them apart.
     */
    public static final String UAPI_BOOK_UPDATE_BOOK_NOTE               = "/note/updateNote";
    public static final String UAPI_BOOK_QUERY_BOOK_NOTE                = "/note/queryNote";
    public static final String UAPI_BOOK_DELETE_BOOK_NOTE               = "/note/deleteNote";
    public static final String UAPI_BOOK_QUERY_PAGE_LIST_NOTE           = "/note/queryPageList";

    // 用户点评评论
    public static final String UAPI_BOOK_ADD_COMMENT                    = "/comment/addNoteComment";
    /**
     * Comments have add, delete and paged-query paths, but no update path.
     */
    public static final String UAPI_BOOK_DELETE_COMMENT                 = "/comment/deleteNoteComment";
    public static final String UAPI_BOOK_QUERY_PAGE_LIST_COMMENT        = "/comment/queryPageList";

    // 用户点评评论点赞赞赏
    public static final String UAPI_BOOK_ADD_OR_DEL_PRAISE              = "/praise/addOrDelNotePraise";
    /**
     * Praise follows the follow group: one addOrDel value plus a paged query.
     */
    public static final String UAPI_BOOK_QUERY_PAGE_LIST_PRAISE         = "/praise/queryPageList";
}
