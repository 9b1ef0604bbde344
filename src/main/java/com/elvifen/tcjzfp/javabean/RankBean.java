/*
 * Nests rows under data.list, each a name and a num. num is a string, so sorting it as text puts
 * "10" before "9".
 */
package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class RankBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private String num;
            public String getName() { return name; }
            public String getNum() { return num; }
        }
    }
}
