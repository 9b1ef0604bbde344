package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class RankBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String total_num;
        private List<ListBean> list;

        public String getTotal_num() { return total_num; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String code;
            private String name;
            private String num;

            public String getCode() { return code; }
            public String getName() { return name; }
            public String getNum() { return num; }
        }
    }
}
