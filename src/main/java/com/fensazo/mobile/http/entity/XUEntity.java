/*
 * Mutable holder that pairs an EntityTypeEnum tag with either a single fastjson JSONObject or a
 * list of them, plus a title, summary and receiver id. Each field is read and written only through
 * its plain getter and setter.
 */
package com.fensazo.mobile.http.entity;

import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;

import java.util.List;

public class XUEntity {

	private EntityTypeEnum entityType;
	/**
	 * The single value and the list can both be set, or both left null. No code here picks one of
	 * them or checks either against entityType.
	 */
	private JSONObject entityValue;
	private List<JSONObject> entityValueList;
	private String title;
	private String summary;
	/**
	 * This is a boxed Integer, so an unset receiver stays null and unboxing it to int would throw
	 * NullPointerException.
	 */
	private Integer receiverId;

	public EntityTypeEnum getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityTypeEnum entityType) {
		this.entityType = entityType;
	}

	public JSONObject getEntityValue() {
		return entityValue;
	}

	public void setEntityValue(JSONObject entityValue) {
		this.entityValue = entityValue;
	}

	public List<JSONObject> getEntityValueList() {
		return entityValueList;
	}

	public void setEntityValueList(List<JSONObject> entityValueList) {
		this.entityValueList = entityValueList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Integer getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(Integer receiverId) {
		this.receiverId = receiverId;
	}
}
