/*
 * Nests a list of projects under data.project_data. Each item carries an id, name, creation time,
 * is_to_house, money, status id, num and desc as strings.
 */
package com.elvifen.tcjzfp.javabean.Project_Supervision;

import java.io.Serializable;
import java.util.List;

public class ProjectBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ProjectDataBean> project_data;
        public List<ProjectDataBean> getProject_data() { return project_data; }

        /**
         * Only this inner class implements Serializable. Its fields are all Strings, which
         * serialize too. ProjectBean and DataBean do not implement it, so items can be serialized
         * one by one but the wrapper cannot.
         */
        public static class ProjectDataBean implements Serializable {
            private String id;
            private String name;
            private String created_time;
            private String is_to_house;
            private String money;
            private String status_id;
            private String num;
            private String desc;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCreated_time() { return created_time; }
            public String getIs_to_house() { return is_to_house; }
            public String getMoney() { return money; }
            public String getStatus_id() { return status_id; }
            public String getNum() { return num; }
            public String getDesc() { return desc; }
        }
    }
}
