/*
 * Nests a list of news items under data.news. Each item carries an id, title, town name, creation
 * time and cover as plain strings, read through getters only.
 */
package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class NewsBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * getNews returns this list itself, not a copy, so edits made by a caller change the bean.
         */
        private List<NewBean> news;
        public List<NewBean> getNews() { return news; }

        public static class NewBean {
            private String id;
            private String title;
            private String town_name;
            private String created_time;
            private String cover;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getTown_name() { return town_name; }
            public String getCreated_time() { return created_time; }
            public String getCover() { return cover; }
        }
    }
}
