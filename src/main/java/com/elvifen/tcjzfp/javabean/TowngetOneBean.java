/*
 * Wraps a single object under data.info. It holds name, village_num, house_num, poor_house_num and
 * tuopin_house_num, all strings.
 */
package com.elvifen.tcjzfp.javabean;

public class TowngetOneBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A single object, not a list. Both data and info can be null when absent, so
         * getData().getInfo() needs two checks.
         */
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            private String name;
            private String village_num;
            private String house_num;
            private String poor_house_num;
            private String tuopin_house_num;
            public String getName() { return name; }
            public String getVillage_num() { return village_num; }
            public String getHouse_num() { return house_num; }
            public String getPoor_house_num() { return poor_house_num; }
            public String getTuopin_house_num() { return tuopin_house_num; }
        }
    }
}
