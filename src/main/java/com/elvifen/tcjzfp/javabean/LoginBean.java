/*
 * Wraps one data object of account fields. Each field has a getter and setter pair, so code can
 * change the values after they are filled in. Every field except role_id is a String.
 */
package com.elvifen.tcjzfp.javabean;

/** Reply of user/login. */
public class LoginBean {
    /**
     * Null until filled in, and getData then returns null, so callers must check it before reading
     * any field.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String position;
        private String mobile;
        private String access_token;
        private String user_id;
        private String principal_id;
        /**
         * The only int field. It stays 0 when never set, while the String fields stay null, so 0
         * cannot tell a missing role id from a role id of zero.
         */
        private int role_id;
        private String remark;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPosition() { return position; }
        public void setPosition(String position) { this.position = position; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getAccess_token() { return access_token; }
        public void setAccess_token(String access_token) { this.access_token = access_token; }
        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getPrincipal_id() { return principal_id; }
        public void setPrincipal_id(String principal_id) { this.principal_id = principal_id; }
        public int getRole_id() { return role_id; }
        public void setRole_id(int role_id) { this.role_id = role_id; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }
}
