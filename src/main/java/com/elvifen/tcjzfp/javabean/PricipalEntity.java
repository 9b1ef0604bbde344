/*
 * Holds a list of PricipalBean rows. Each row is a class value, village and house codes and a
 * name, all strings.
 */
package com.elvifen.tcjzfp.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PricipalEntity {
    private List<PricipalBean> data;

    public List<PricipalBean> getData() { return data; }

    public static class PricipalBean {
        /**
         * class is a Java keyword, so the field is named classX and this annotation maps the JSON
         * key "class" onto it.
         */
        @SerializedName("class")
        private String classX;
        private String village_code;
        private String house_code;
        private String name;

        public String getClassX() { return classX; }
        public String getVillage_code() { return village_code; }
        public String getHouse_code() { return house_code; }
        public String getName() { return name; }
    }
}
