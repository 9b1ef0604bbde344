/*
 * Wraps one object under data.info whose only field is a name string, read as
 * getData().getInfo().getName().
 */
package com.elvifen.tcjzfp.javabean;

public class VillagegetOneBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            private String name;
            public String getName() { return name; }
        }
    }
}
