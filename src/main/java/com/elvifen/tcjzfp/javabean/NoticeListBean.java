/*
 * Nests a list of notices under data.notice. Each has an id, title, status, creation time and type
 * id held as strings, so any numeric check on status or type_id needs parsing first.
 */
package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class NoticeListBean {
    /**
     * Stays null when no data was filled in, and getData then returns null.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<NoticeBean> notice;
        public List<NoticeBean> getNotice() { return notice; }

        public static class NoticeBean {
            private String id;
            private String title;
            private String status;
            private String created_time;
            private String type_id;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getStatus() { return status; }
            public String getCreated_time() { return created_time; }
            public String getType_id() { return type_id; }
        }
    }
}
