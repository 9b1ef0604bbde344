/*
 * Holds a list of yearly income rows, each an id, a year and an income amount, all kept as text.
 */
package com.elvifen.tcjzfp.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InComeEntity {
    /**
     * Gson fills this field from the JSON key "data", even though the field has another name.
     */
    @SerializedName("data")
    private List<IncomeBean> incomeBean;

    public List<IncomeBean> getIncomeBean() { return incomeBean; }

    public static class IncomeBean {
        private String id;
        private String year;
        private String income;

        public String getId() { return id; }
        public String getYear() { return year; }
        public String getIncome() { return income; }
    }
}
