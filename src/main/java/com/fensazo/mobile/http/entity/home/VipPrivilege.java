package com.fensazo.mobile.http.entity.home;

import java.io.Serializable;

/**
 * VIP特权. Callers only test whether a book or purchase carries one (null or not), so no field of
 * it is read.
 */
public class VipPrivilege implements Serializable {
}
