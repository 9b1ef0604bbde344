/*
 * Carries one opened search result between SearchHistoryDao and the screens. Fields are set only
 * by the constructor and read only through getters, so an entry never changes after it is built.
 */
package com.elvifen.tcjzfp.entity;

/**
 * A search result the user opened: a town ("2"), village ("3") or household ("4", with its details).
 */
public class SearchHistory {
    private Long id;
    private String type;
    private String code;
    private String name;
    private String income;
    /**
     * Stored in the where_ column.
     */
    private String where;
    private String attr;
    private String mobile;

    /**
     * The argument order matches the column order that SearchHistoryDao.loadAll reads, so both
     * must change together.
     */
    public SearchHistory(Long id, String type, String code, String name, String income, String where, String attr, String mobile) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.name = name;
        this.income = income;
        this.where = where;
        this.attr = attr;
        this.mobile = mobile;
    }

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIncome() {
        return income;
    }

    public String getWhere() {
        return where;
    }

    public String getAttr() {
        return attr;
    }

    public String getMobile() {
        return mobile;
    }
}
