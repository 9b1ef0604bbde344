/*
 * Nests project rows under data.village_project. Each row carries an id, name, money, creation
 * time and status id as strings.
 */
package com.elvifen.tcjzfp.javabean.Project_Supervision;

import java.io.Serializable;
import java.util.List;

public class VillageProjectBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<VillageProject> village_project;
        public List<VillageProject> getVillage_project() { return village_project; }

        /**
         * Implements Serializable, so a single row can be serialized. No serialVersionUID is
         * declared, so Java derives one from the class shape, and changing the fields stops
         * earlier serialized rows from being read back.
         */
        public static class VillageProject implements Serializable {
            private String id;
            private String name;
            private String money;
            private String created_time;
            private String status_id;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getMoney() { return money; }
            public String getCreated_time() { return created_time; }
            public String getStatus_id() { return status_id; }
        }
    }
}
