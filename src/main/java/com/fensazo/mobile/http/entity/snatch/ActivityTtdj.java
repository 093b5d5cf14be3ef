/*
 * Groups the parts of one activity into a single object. These are award, info, data and log
 * parts, a book list, an image list, the winning user as a LoginEntity.DataBean, and a remaining
 * count. ActivityTtdjEntity carries one instance in its data field, and each part here is read or
 * replaced independently.
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.user.LoginEntity;

import java.util.List;

//天天刀架
public class ActivityTtdj {
    private ActivityTtdjAward award;
    /**
     * bookList and imgList are held as given, and their getters return the same list instances, so
     * callers that modify a list change this object's state.
     */
    private List<BookInfo> bookList;
    private ActivityTtdjData data;
    private ActivityTtdjInfo info;
    private ActivityTtdjLog log;
    /**
     * luckNumRest is a boxed count with no bounds kept here, and it is null when unset, so
     * unboxing it can throw.
     */
    private Integer luckNumRest;
    private LoginEntity.DataBean currenter;//  中奖用户信息
    private List<ActivityTtdjImg> imgList;

    public ActivityTtdjAward getAward() {
        return award;
    }

    public void setAward(ActivityTtdjAward award) {
        this.award = award;
    }

    public List<BookInfo> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookInfo> bookList) {
        this.bookList = bookList;
    }

    public ActivityTtdjData getData() {
        return data;
    }

    public void setData(ActivityTtdjData data) {
        this.data = data;
    }

    public ActivityTtdjInfo getInfo() {
        return info;
    }

    public void setInfo(ActivityTtdjInfo info) {
        this.info = info;
    }

    public ActivityTtdjLog getLog() {
        return log;
    }

    public void setLog(ActivityTtdjLog log) {
        this.log = log;
    }

    public Integer getLuckNumRest() {
        return luckNumRest;
    }

    public void setLuckNumRest(Integer luckNumRest) {
        this.luckNumRest = luckNumRest;
    }

    public LoginEntity.DataBean getCurrenter() {
        return currenter;
    }

    public void setCurrenter(LoginEntity.DataBean currenter) {
        this.currenter = currenter;
    }

    public List<ActivityTtdjImg> getImgList() {
        return imgList;
    }

    public void setImgList(List<ActivityTtdjImg> imgList) {
        this.imgList = imgList;
    }
}
