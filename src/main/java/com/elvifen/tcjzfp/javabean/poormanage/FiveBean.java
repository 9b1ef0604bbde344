/*
 * Nests people under data.list, each with a name, type name, company, position and mobile as
 * strings. PoorPersonPresenter hands this list to its view and marks it empty only on page 1.
 */
package com.elvifen.tcjzfp.javabean.poormanage;

import java.util.List;

public class FiveBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A null here on page 1 makes PoorPersonPresenter's isEmpty check throw.
         */
        private List<FivePoorPerson> list;
        public List<FivePoorPerson> getList() { return list; }

        public static class FivePoorPerson {
            private String name;
            private String type_name;
            private String company;
            private String position;
            private String mobile;

            public String getName() { return name; }
            public String getType_name() { return type_name; }
            public String getCompany() { return company; }
            public String getPosition() { return position; }
            public String getMobile() { return mobile; }
        }
    }
}
