/*
 * Nests households under data.houses beside data.total_num. Each has a code, name, type, town and
 * village names, income, mobile and tuopin_year as strings. HouseSearchPresenter passes the houses
 * list to replaceHouses on page 1, to appendHouses on later pages and to onHousesFound for a
 * search.
 */
package com.elvifen.tcjzfp.javabean.poormanage;

import java.util.List;

public class PoorPerson {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String total_num;
        /**
         * Passed through without a check, so a null list reaches the callback.
         */
        private List<HousesBean> houses;

        public String getTotal_num() { return total_num; }
        public List<HousesBean> getHouses() { return houses; }

        public static class HousesBean {
            private String code;
            private String name;
            private String type;
            private String town_name;
            private String village_name;
            private String income;
            private String mobile;
            private String tuopin_year;

            public String getCode() { return code; }
            public String getName() { return name; }
            public String getType() { return type; }
            public String getTown_name() { return town_name; }
            public String getVillage_name() { return village_name; }
            public String getIncome() { return income; }
            public String getMobile() { return mobile; }
            public String getTuopin_year() { return tuopin_year; }
        }
    }
}
