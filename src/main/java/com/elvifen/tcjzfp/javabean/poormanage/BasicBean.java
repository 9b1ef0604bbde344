/*
 * Nests records under data.detail. Each has an id, file type, title, year, status and describe as
 * strings, plus a file list whose entries hold only a url. BasicPresenter reads this list and uses
 * its emptiness on page 1 to choose the empty state.
 */
package com.elvifen.tcjzfp.javabean.poormanage;

import java.util.List;

public class BasicBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * BasicPresenter calls isEmpty on this list on page 1, so a null list there throws
         * NullPointerException.
         */
        private List<DetailBean> detail;
        public List<DetailBean> getDetail() { return detail; }

        public static class DetailBean {
            private String id;
            private String file_type;
            private String title;
            private String year;
            private String status;
            private String describe;
            private List<FileBean> file;

            public String getId() { return id; }
            public String getFile_type() { return file_type; }
            public String getTitle() { return title; }
            public String getYear() { return year; }
            public String getStatus() { return status; }
            public String getDescribe() { return describe; }
            public List<FileBean> getFile() { return file; }

            public static class FileBean {
                private String url;

                public String getUrl() { return url; }
            }
        }
    }
}
