/*
 * Serializable record of a user's rental figures for one chapter. Book id and chapter number
 * locate the chapter, userId names the user, and rentedNum, renting, rank and rentableNum carry
 * its numbers, all as plain getter and setter pairs.
 */
package com.fensazo.mobile.http.entity.book;

import java.io.Serializable;

public class ChapterRentUser implements Serializable {

	/**
	 * Every field is a boxed Integer, so an absent value stays null instead of 0. Compare these
	 * values with equals, because == on Integer compares references outside the small cached
	 * range.
	 */
	private Integer bookId;
	private Integer chapterNo;
	private Integer userId;
	private Integer rentedNum;
	private Integer renting;
	private Integer rank;
	private Integer rentableNum;

	public Integer getBookId() {
		return bookId;
	}

	public void setBookId(Integer bookId) {
		this.bookId = bookId;
	}

	public Integer getChapterNo() {
		return chapterNo;
	}

	public void setChapterNo(Integer chapterNo) {
		this.chapterNo = chapterNo;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getRentedNum() {
		return rentedNum;
	}

	public void setRentedNum(Integer rentedNum) {
		this.rentedNum = rentedNum;
	}

	public Integer getRenting() {
		return renting;
	}

	public void setRenting(Integer renting) {
		this.renting = renting;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Integer getRentableNum() {
		return rentableNum;
	}

	public void setRentableNum(Integer rentableNum) {
		this.rentableNum = rentableNum;
	}

}
