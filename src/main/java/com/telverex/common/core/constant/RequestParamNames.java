package com.telverex.common.core.constant;

/**
 * 请求参数命名
 */
public class RequestParamNames {

    /** ECHOSTR */
    public static final String ECHOSTR = "echostr";

    /** 签名 */
    public static final String SIGNATURE = "signature";
    /** 内容 */
    public static final String CONTENT = "content";
    /** 时间戳 */
    public static final String TIMESTAMP = "timestamp";
    /** 随机数 */
    public static final String NONCE = "nonce";
    /** 发送方用户ID */
    public static final String FORM_USER_ID = "form_user_id";
    /** 接收方用户ID */
    public static final String TO_USER_ID = "to_user_id";
    /** INDEX */
    public static final String INDEX = "index";

    /** 页码 */
    public static final String PAGE_NO = "page_no";
    /** 页大小 */
    public static final String PAGE_SIZE = "page_size";
    /** 数量 */
    public static final String AMOUNT = "amount";
    /** 起始时间 */
    public static final String BEGIN_TIME = "begin_time";
    /** 截止时间 */
    public static final String END_TIME = "end_time";

    /** 标识 */
    public static final String ID = "id";
    /** 用户标识 */
    public static final String USER_ID = "user_id";
    /** 账号标识 */
    public static final String ACCOUNT_ID = "account_id";
    /** 类型 */
    public static final String TYPE = "type";
    /** 分组 */
    public static final String GROUP = "group";
    /** 状态 */
    public static final String STATUS = "status";
    /** 优先级 */
    public static final String PRIORITY = "priority";

    /** 名称 */
    public static final String NAME = "name";
    /** 标题 */
    public static final String TITLE = "title";
    /** 编号 */
    public static final String CODE = "code";
    /** 值 */
    public static final String VALUE = "value";

    /** 头像 */
    public static final String AVATAR = "avatar";
    /** LOGO */
    public static final String LOGO = "logo";
    /** 座右铭 */
    public static final String MOTTO = "motto";
    /** 性别 */
    public static final String GENDER = "gender";
    /** 生日 */
    public static final String BIRTHDAY = "birthday";
    /** 国家 */
    public static final String COUNTRY = "country";
    /** 省/州 */
    public static final String PROVINCE = "province";
    /** 城市 */
    public static final String CITY = "city";

    /** 密码 */
    public static final String PASSWORD = "password";
    /** 邀请人 */
    public static final String INVITER = "inviter";
    /** 验证码 */
    public static final String VALID_CODE = "validCode";
    /** 新手机 */
    public static final String NEW_MOBILE = "new_mobile";
    /** 新验证码 */
    public static final String NEW_VALID_CODE = "new_validCode";
    /** 微信授权码 */
    public static final String WX_CODE = "wx_code";
    /** 微信联合码 */
    public static final String WX_UNIONID = "wx_unionid";
    /** 微信联合码 */
    public static final String WX_UNION_ID = "wx_unionid";
    /** QQ授权码 */
    public static final String QQ_TOKEN = "qq_token";
    /** QQ联合码 */
    public static final String QQ_UNIONID = "qq_unionid";
    /** QQ联合码 */
    public static final String QQ_UNION_ID = "qq_unionid";

    /** 章节ID */
    public static final String SECTION_CHAPTER_ID = "section_chapter_id";
    /** 段落序号 */
    public static final String SECTION_PARAGRAPH_NO = "section_paragraph_no";
    /** 段落标题 */
    public static final String SECTION_TITLE = "section_title";
    /** 段落内容 */
    public static final String SECTION_CONTENT = "section_content";
    /** 段落索引 */
    public static final String SECTION_INDEX = "section_index";
    /** 章节序号 */
    public static final String CHAPTER_NO = "chapter_no";
    /** 所属单位编号 */
    public static final String SCHOOL_CODE = "school_code";
    /** 所属学院编号 */
    public static final String COLLEGE_ID = "college_id";
    /** 所属班级编号 */
    public static final String CLASS_ID = "class_id";
    /** 所属科系编号 */
    public static final String SUBJECT_CODE = "subject_code";
    /** 是否毕业 */
    public static final String GRADUATED = "graduated";
    /** 入学时间 */
    public static final String ADMISSION_TIME = "admission_time";

    /** 图书封面JPG */
    public static final String BOOK_JPG_COVER = "book_jpg_cover";
    /** 图书分类图标JPG */
    public static final String BOOK_CATEGORY_JPG_ICON = "book_category_jpg_icon";
    /** 图书ZIP文件 */
    public static final String BOOK_ZIP_FILE = "book_zip_file";

    /** 图书ID */
    public static final String BOOK_ID = "book_id";

    /** 分类编号 */
    public static final String CATEGORY_CODE = "category_code";


    /** 父编号 */
    public static final String PARENT_CODE = "parent_code";


    /** 附注ID */
    public static final String NOTE_ID = "note_id";


    /** 附注类型 */
    public static final String NOTE_TYPE = "note_type";
    /** 附注 */
    public static final String NOTE = "note";

    /** 注释 */
    public static final String COMMENT = "comment";

    /** 多本图书ZIP文件 */
    public static final String BOOKS_ZIP_FILE = "books_zip_file";
    /** 批量入库 */
    public static final String BATCH_READIN = "batch_readin";

    /** 作者 */
    public static final String AUTHOR = "author";
    /** 概述 */
    public static final String SUMMARY = "summary";

    /** 网址 */
    public static final String URL = "url";
    /** 毫秒数 */
    public static final String MILLISECONDS = "milliseconds";

    /** 文件片段 */
    public static final String FILE_PART = "filepart";
    /** JSON片段 */
    public static final String JSON_PART = "jsonpart";


    /** 资源ID */
    public static final String RESOURCE_ID = "resource_id";
    /** 资源类型 */
    public static final String RESOURCE_TYPE = "resource_type";
    /** 支付渠道 */
    public static final String PAYMENT_CHANNEL = "payment_channel";
    /** 交易ID */
    public static final String TRANSACTION_ID = "transaction_id";
    /** 支付宝账号 */
    public static final String ALIPAY_USER_ACCOUNT = "alipay_user_account";
    /** 支付宝用户名 */
    public static final String ALIPAY_USER_NAME = "alipay_user_name";

    /** 返回地址 */
    public static final String RETURN_URL = "return_url";

    /** 百分比 */
    public static final String PERCENTAGE = "percentage";

    /** 图片 */
    public static final String PICTURE = "picture";
}
