package com.telverex.common.core.constant;

/**
 * 系统参数命名
 */
public class SystemParamNames {
    /** 接口加密算法 */
    public static final String ALGORITHM_ENCRYPTION_API = "algorithm_encryption_api";

    /** 密码加密算法 */
    public static final String ALGORITHM_ENCRYPTION_PASSWORD = "algorithm_encryption_password";

    /** SECRET_KEY_APP */
    public static final String SECRET_ENCRYPTION_API_APP = "secret_encryption_api_app";

    /** SECRET_KEY_H5 */
    public static final String SECRET_ENCRYPTION_API_H5 = "secret_encryption_api_h5";

    /** APP_NAME */
    public static final String APP_NAME = "app_name";

    /** APP_HOME_URL */
    public static final String APP_HOME_URL = "app_home_url";

    /** APP_USER_ID */
    public static final String APP_USER_ID = "app_user_id";

    /** ALI_OSS_ENDPOINT */
    public static final String THIRDPARTY_ALI_OSS_APP_ENDPOINT = "ali_oss_app_endpoint";

    /** ALI_OSS_KEY_ID */
    public static final String THIRDPARTY_ALI_OSS_APP_KEY_ID = "ali_oss_app_key_id";

    /** ALI_OSS_KEY_SECRET */
    public static final String THIRDPARTY_ALI_OSS_APP_KEY_SECRET = "ali_oss_app_key_secret";

    /** 百度地图主机服务访问密钥 */
    public static final String THIRDPARTY_BAIDU_MAP_SRV_AK = "baidu_map_srv_ak";

    /** 百度地图网页服务访问密钥 */
    public static final String THIRDPARTY_BAIDU_MAP_WEB_AK = "baidu_map_web_ak";

    /** JPUSH_SMS_APPKEY */
    public static final String THIRDPARTY_JPUSH_SMS_APPKEY = "jpush_sms_appkey";

    /** JPUSH_SMS_SECRET */
    public static final String THIRDPARTY_JPUSH_SMS_SECRET = "jpush_sms_secret";

    /** JPUSH_SMS_TPL_VALIDCODE */
    public static final String THIRDPARTY_JPUSH_TPL_VALIDCODE = "jpush_sms_tpl_validcode";

    /** ALI_PAY_APP_ID */
    public static final String ALI_PAY_APP_ID = "ali_pay_app_id";
    /** ALI_PAY_SIGN_TYPE */
    public static final String ALI_PAY_SIGN_TYPE = "ali_pay_sign_type";
    /** ALI_PAY_PRIVATE_KEY_PATH */
    public static final String ALI_PAY_PRIVATE_KEY_PATH = "ali_pay_private_key_path";
    /** ALI_PAY_PUBLIC_KEY_PATH */
    public static final String ALI_PAY_PUBLIC_KEY_PATH = "ali_pay_public_key_path";
    /** ALI_PAY_PARTNER_ID */
    public static final String ALI_PAY_PARTNER_ID = "ali_pay_partner_id";
    /** ALI_PAY_PARTNER_EMAIL */
    public static final String ALI_PAY_PARTNER_EMAIL = "ali_pay_partner_email";
    /** ALI_PAY_NOTIFY_URL */
    public static final String ALI_PAY_NOTIFY_URL = "ali_pay_notify_url";

    /** WX_SRV_APP_ID */
    public static final String THIRDPARTY_WX_SRV_APP_ID = "wx_srv_app_id";
    /** WX_SRV_APP_SECRET */
    public static final String THIRDPARTY_WX_SRV_APP_SECRET = "wx_srv_app_secret";
    /** WX_SRV_TOKEN */
    public static final String THIRDPARTY_WX_SRV_TOKEN = "wx_srv_token";

    /** QQ_H5_APP_ID */
    public static final String THIRDPARTY_QQ_H5_APP_ID = "qq_h5_app_id";
    /** QQ_H5_APP_SECRET */
    public static final String THIRDPARTY_QQ_H5_APP_SECRET = "qq_h5_app_secret";

    /** WX_H5_APP_ID */
    public static final String THIRDPARTY_WX_H5_APP_ID = "wx_h5_app_id";
    /** WX_H5_APP_SECRET */
    public static final String THIRDPARTY_WX_H5_APP_SECRET = "wx_h5_app_secret";

    /** QQ_APP_APP_ID */
    public static final String THIRDPARTY_QQ_APP_APP_ID = "qq_app_app_id";
    /** QQ_APP_APP_SECRET */
    public static final String THIRDPARTY_QQ_APP_APP_SECRET = "qq_app_app_secret";

    /** WX_APP_APP_ID */
    public static final String THIRDPARTY_WX_APP_APP_ID = "wx_app_app_id";
    /** WX_APP_APP_SECRET */
    public static final String THIRDPARTY_WX_APP_APP_SECRET = "wx_app_app_secret";

    /** 检查接口开关 */
    public static final String SWITCHER_CHECK_API = "check_api_switcher";
    /** 检查令牌开关 */
    public static final String SWITCHER_CHECK_TOKEN = "check_token_switcher";
    /** 检查凭证开关 */
    public static final String SWITCHER_CHECK_TICKET = "check_ticket_switcher";
    /** 检查操作权限开关 */
    public static final String SWITCHER_CHECK_OP_PERMISSION = "check_op_permission_switcher";

    /** 数据检索结果页大小 - 最小 */
    public static final String PAGE_SIZE_DEFAULT_MIN = "default_page_size_min";
    /** 数据检索结果页大小 - 最多 */
    public static final String PAGE_SIZE_DEFAULT_MORE = "default_page_size_more";
    /** 数据检索结果页大小 - 常用 */
    public static final String PAGE_SIZE_DEFAULT_USUAL = "default_page_size_usual";

    /** 令牌保活时间 */
    public static final String TIMEOUT_TOKEN_EXPIRE_TIME = "token_expire_time";
    /** 图书保持新书状态天数 */
    public static final String TIMEOUT_BOOK_KEEP_NEW_DAYS = "book_keep_new_days";
    /** 验证码保活时间 */
    public static final String TIMEOUT_VALID_CODE_EXPIRE_TIME = "valid_code_expire_time";

    /** 请求地址等待时间 */
    public static final String TIMEOUT_REQUEST_URL_WAIT_TIME = "request_url_wait_time";
    /** 请求地址有效时间 */
    public static final String TIMEOUT_REQUEST_URL_LIVE_TIME = "request_url_live_time";

    /** 微信支付应用商户号 **/
    public static final String WX_PAY_APP_MCH_ID = "wx_pay_app_mch_id";
    /** 微信支付公共平台商户号 **/
    public static final String WX_PAY_SRV_MCH_ID = "wx_pay_srv_mch_id";

    /** 微信支付API密钥 **/
    public static final String WX_PAY_API_KEY = "wx_pay_api_key";

    /** 微信支付签名类型 **/
    public static final String WX_PAY_SIGN_TYPE = "wx_pay_sign_type";

    /** 微信支付证书路径 **/
    public static final String WX_PAY_API_CERT_PATH = "wx_pay_api_cert_path";

    /** 微信支付通知路径 **/
    public static final String WX_PAY_NOTIFY_URL = "wx_pay_notify_url";
}
