/*
 * Wraps the inner DataBean in data. DataBean groups an ActivityCgdbInfo, the current and next
 * ActivityCgdbLevel, the full level list, a book list and an ActivityCgdbUser. The wrapper and
 * DataBean both name their field data, so reaching the user part takes getData().getData().
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

//趁钢打铁详情实体类
public class CGDBDetailEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a non-static inner class, so code that builds one by hand needs an enclosing
     * instance, as in entity.new DataBean().
     */
    public class DataBean {

        private ActivityCgdbInfo info;

        /**
         * currentLevel and nextLevel are references separate from levelList. Nothing here keeps
         * them in sync or checks that they appear in it, and either may be null.
         */
        private ActivityCgdbLevel currentLevel;
        private ActivityCgdbLevel nextLevel;

        private List<ActivityCgdbLevel> levelList;

        private List<BookInfo> bookList;

        /**
         * This field shares the name data with the outer wrapper's field, but it holds an
         * ActivityCgdbUser.
         */
        private ActivityCgdbUser data;

        public ActivityCgdbUser getData() {
            return data;
        }

        public void setData(ActivityCgdbUser data) {
            this.data = data;
        }

        public ActivityCgdbInfo getInfo() {
            return info;
        }

        public void setInfo(ActivityCgdbInfo info) {
            this.info = info;
        }

        public ActivityCgdbLevel getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(ActivityCgdbLevel currentLevel) {
            this.currentLevel = currentLevel;
        }

        public ActivityCgdbLevel getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(ActivityCgdbLevel nextLevel) {
            this.nextLevel = nextLevel;
        }

        public List<ActivityCgdbLevel> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<ActivityCgdbLevel> levelList) {
            this.levelList = levelList;
        }

        public List<BookInfo> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookInfo> bookList) {
            this.bookList = bookList;
        }
    }
}
