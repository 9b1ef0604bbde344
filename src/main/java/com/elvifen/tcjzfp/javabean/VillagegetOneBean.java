package com.elvifen.tcjzfp.javabean;

public class VillagegetOneBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            private String code;
            private String name;
            private String town_name;

            public String getCode() { return code; }
            public String getName() { return name; }
            public String getTown_name() { return town_name; }
        }
    }
}
