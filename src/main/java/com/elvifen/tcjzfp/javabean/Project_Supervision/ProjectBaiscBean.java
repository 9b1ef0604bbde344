/*
 * Wraps one project record as data. It holds the name, money, description, address, content,
 * nature, creation time and status id, all strings with getters only.
 */
package com.elvifen.tcjzfp.javabean.Project_Supervision;

public class ProjectBaiscBean {
    /**
     * A single object rather than a list. It is null until filled in, so getData can return null.
     */
    private ProjectContentBean data;

    public ProjectContentBean getData() { return data; }

    public static class ProjectContentBean {
        private String name;
        /**
         * Kept as text, so sums or comparisons need parsing first.
         */
        private String money;
        private String desc;
        private String address;
        private String content;
        private String nature;
        private String created_time;
        private String status_id;
        public String getName() { return name; }
        public String getMoney() { return money; }
        public String getDesc() { return desc; }
        public String getAddress() { return address; }
        public String getContent() { return content; }
        public String getNature() { return nature; }
        public String getCreated_time() { return created_time; }
        public String getStatus_id() { return status_id; }
    }
}
