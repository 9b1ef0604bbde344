/*
 * Nests progress records under data.detail. Each record has an id, file type, creation time,
 * status and progress as strings. It also has a list of files, and each file holds only a url.
 */
package com.elvifen.tcjzfp.javabean.Project_Supervision;

import java.util.List;

public class ProjectBean_Plan {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<DetailBean> detail;
        public List<DetailBean> getDetail() { return detail; }

        public static class DetailBean {
            private String id;
            private String file_type;
            private String created_time;
            private String status;
            private String progress;
            /**
             * Null when never set, and getFile returns the stored list as it is, so check for null
             * before iterating.
             */
            private List<FileBean> file;

            public String getId() { return id; }
            public String getFile_type() { return file_type; }
            public String getCreated_time() { return created_time; }
            public String getStatus() { return status; }
            public String getProgress() { return progress; }
            public List<FileBean> getFile() { return file; }

            public static class FileBean {
                private String url;

                public String getUrl() { return url; }
            }
        }
    }
}
