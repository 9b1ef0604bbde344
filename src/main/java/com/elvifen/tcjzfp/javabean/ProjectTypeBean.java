package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class ProjectTypeBean {
    private List<TypeBean> data;

    public List<TypeBean> getData() { return data; }

    public static class TypeBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
