package com.fensazo.mobile.http.entity.habit;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;

/**
 * 当前用户
 */
public class UserBaseEntity implements Serializable {
}
