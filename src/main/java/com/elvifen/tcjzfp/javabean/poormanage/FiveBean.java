package com.elvifen.tcjzfp.javabean.poormanage;

import java.util.List;

public class FiveBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String total_num;
        private List<FivePoorPerson> list;

        public String getTotal_num() { return total_num; }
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
