package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Hot book categories (书库分类) with a few books of each. Only its DataBean is used.
 */
public class BookHotTypeEntity extends BaseEntity {

    /**
     * One category: name, icon, how many books it has and the books shown for it.
     */
    public static class DataBean {

        private String name;
        private String icon;
        private int bookNum;
        private List<BookInfo> bookList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getBookNum() {
            return bookNum;
        }

        public void setBookNum(int bookNum) {
            this.bookNum = bookNum;
        }

        public List<BookInfo> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookInfo> bookList) {
            this.bookList = bookList;
        }
    }
}
