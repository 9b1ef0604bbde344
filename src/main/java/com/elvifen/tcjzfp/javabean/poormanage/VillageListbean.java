/*
 * Nests villages with total_num under the JSON key data. Each village has a code, name, type,
 * poor_house_num, house_num and tuopin_year as strings.
 */
package com.elvifen.tcjzfp.javabean.poormanage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageListbean {
    /**
     * Gson fills this field from the key "data". Without the annotation it would look for a key
     * named village.
     */
    @SerializedName("data")
    private Village village;

    public Village getVillage() { return village; }

    /**
     * Despite its name this is the wrapper of the whole list, not one village. Each entry is a
     * VillagesBean.
     */
    public static class Village {
        private String total_num;
        private List<VillagesBean> villages;

        public String getTotal_num() { return total_num; }
        public List<VillagesBean> getVillages() { return villages; }

        public static class VillagesBean {
            private String code;
            private String name;
            private String type;
            private String poor_house_num;
            private String house_num;
            private String tuopin_year;

            public String getCode() { return code; }
            public String getName() { return name; }
            public String getType() { return type; }
            public String getPoor_house_num() { return poor_house_num; }
            public String getHouse_num() { return house_num; }
            public String getTuopin_year() { return tuopin_year; }
        }
    }
}
