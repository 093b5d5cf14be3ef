/*
 * Sends a book id to the userHasLingKe call of OrganizeService and turns the outcome into a
 * boolean for a CreateListener. The flag is true whenever the request succeeds and false whenever
 * it fails, and the response body is not read. With a null listener the request still runs but
 * nothing is reported.
 */
package com.fensazo.mobile.view.event.organization.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class CreateEvent {
	public static void hasLingke(int bookId, CreateListener createListener)
	{
		new HttpRequest<BaseEntity>()
		{
			@Override
			public String createJson() {
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("lingke_book_id",bookId);
				return JSON.toJSONString(paramMap);
			}

			@Override
			protected void onSuccess(BaseEntity data) {
				if(createListener!=null)
				{
					createListener.create(true);
				}
			}

			@Override
			protected void onFail(int errorCode, String msg, BaseEntity object) {
				super.onFail(errorCode, msg, object);
				if(createListener!=null)
				{
					createListener.create(false);
				}
			}
		}.start(OrganizeService.class,"userHasLingKe");
	}
}
