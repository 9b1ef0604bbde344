package com.elvifen.tcjzfp.javabean;

/** The signed-in user's name, position and phone, kept in the "userdata" preferences. */
public class UserInfoBean {
    private String name;
    private String postion;
    private String phone;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPostion() { return postion; }
    public void setPostion(String postion) { this.postion = postion; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
