/*
 * greenDAO entity that UserDao stores in the USER table; id stays null until insert, when UserDao
 * writes the new row id back into it.
 */
package com.fensazo.mobile.cache.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * user 表
 */
@Entity
public class User {

    @Id(autoincrement = true)
    private Long id;

    private String name;

    public User(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves id and name null, and both are stored as SQL NULL.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
