package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * Both counts are boxed, so they read null, not zero, when absent.
 */
public class BadgeStepUser implements Serializable {

	private Integer todo;
	private Integer awarded;

	public Integer getTodo() {
		return todo;
	}

	public void setTodo(Integer todo) {
		this.todo = todo;
	}

	public Integer getAwarded() {
		return awarded;
	}

	public void setAwarded(Integer awarded) {
		this.awarded = awarded;
	}
}
