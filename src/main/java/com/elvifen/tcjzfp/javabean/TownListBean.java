/*
 * Nests data.town, a list of code and name pairs, beside data.total_num.
 */
package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class TownListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Held as text, so parse it before any arithmetic.
         */
        private String total_num;
        private List<TownBean> town;

        public String getTotal_num() { return total_num; }
        public List<TownBean> getTown() { return town; }

        public static class TownBean {
            private String code;
            private String name;

            public String getCode() { return code; }
            public String getName() { return name; }
        }
    }
}
