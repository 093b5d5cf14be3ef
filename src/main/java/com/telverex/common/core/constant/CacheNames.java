package com.telverex.common.core.constant;

/**
 * 缓存名称常量
 */
public class CacheNames {

    /** 访问令牌ID */
    public static final String ACCESS_TOKEN_ID = "access_token_id";

    /** 访问令牌密钥 */
    public static final String ACCESS_TOKEN_KEY = "access_token_key";

    /** 访问临时票据 */
    public static final String ACCESS_TEMP_TICKET = "access_temp_ticket";

    /** 角色菜单实例 */
    public static final String ROLE_MENU_INST = "role_menu_inst";

    /** 角色权限实例 */
    public static final String ROLE_PERMISSION_INST = "role_permission_inst";

    /** 手机验证码 */
    public static final String MOBILE_VALID_CODE = "mobile_valid_code";

    /** 请求地址键 */
    public static final String REQUEST_URL_KEY = "request_url_key";

    /** 系统参数信息 */
    public static final String SYSTEM_PARAM_INFO = "system_param_info";

    /** 系统参数文件内容 */
    public static final String SYSTEM_PARAM_FILE_CONTENT = "system_param_file_content";
}
