package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response to a keyword search of books (searchBookByKeywords). No caller reads its payload.
 */
public class BookSearchEntity extends BaseEntity {
}
