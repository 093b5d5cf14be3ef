package com.telverex.common.core.constant;

/**
 * 加密算法常量
 */
public class EncryptionAlgorithms {

    /** 摘要算法 */
    public static final String ALGORITHM_DIGEST_MD5 = "MD5";

    /** 签名算法：SHA-1 */
    public static final String ALGORITHM_SIGNATURE_SHA_1 = "SHA-1";

    /** 签名算法：SHA-1 with RSA */
    public static final String ALGORITHM_SIGNATURE_SHA1WITHRSA = "SHA1WithRSA";

    /** 签名算法：SHA-256 with RSA */
    public static final String ALGORITHM_SIGNATURE_SHA256WITHRSA = "SHA256WithRSA";

    /** 密码算法 */
    public static final String ALGORITHM_CRYPTOGRAPHY_RSA = "RSA";

}
