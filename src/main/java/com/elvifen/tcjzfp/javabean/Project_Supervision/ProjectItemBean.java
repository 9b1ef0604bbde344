/*
 * Nests project rows under data.list_project. Each row has an id, town and village names, money,
 * scale and creation time as strings.
 */
package com.elvifen.tcjzfp.javabean.Project_Supervision;

import java.io.Serializable;
import java.util.List;

public class ProjectItemBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListProjectBean> list_project;
        public List<ListProjectBean> getList_project() { return list_project; }

        /**
         * Serializable rows sit inside wrappers that are not serializable. Each row can still go
         * through Java serialization alone, since all its fields are Strings.
         */
        public static class ListProjectBean implements Serializable {
            private String id;
            private String town_name;
            private String village_name;
            private String money;
            private String scale;
            private String created_time;

            public String getId() { return id; }
            public String getTown_name() { return town_name; }
            public String getVillage_name() { return village_name; }
            public String getMoney() { return money; }
            public String getScale() { return scale; }
            public String getCreated_time() { return created_time; }
        }
    }
}
