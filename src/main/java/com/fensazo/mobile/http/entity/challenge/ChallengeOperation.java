package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战个人操作记录，存在即表示已操作（如已抢红包）
 */
public class ChallengeOperation implements Serializable {

}
