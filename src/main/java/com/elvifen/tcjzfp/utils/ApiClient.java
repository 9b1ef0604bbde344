package com.elvifen.tcjzfp.utils;

import a.d_2;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.LoginBean;

public class ApiClient {
    private Context mContext;
    private LoginBean.DataBean loginUser;

    public ApiClient() {
    }

    public ApiClient(Context context) {
        mContext = context;
        loginUser = LoginSession.getInstance(context).getLogin();
    }

    public static d_2<String> login(String username, String pwd) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/user/login").b("username", username).b("password", pwd).a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> tokenLogin() {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/user/tokenlogin").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token())
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> updatePassword(String oldPassword, String newPassword) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/user/updatepwd").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token()).b("oldpwd", oldPassword).b("newpwd", newPassword)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getTownList(int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/town/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token()).b("page", page).b("onlymine", "1")
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getTownDetail(String id) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/town/detail").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token()).b("code", id)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> searchTowns(String name) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/town/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token()).b("name", name).b("onlymine", "1")
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getVillageList(int page, String townCode) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/village/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token()).b("page", page).b("onlymine", "1")
                .b("town_code", townCode).a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getVillageDetail(String code) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/village/detail").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token())
                .b("code", code).a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> searchVillages(String name, String town_code) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/village/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token())
                .b("name", name).b("town_code", town_code).b("onlymine", "1")
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getDetailedProjects(String code, String code_type, String group, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token())
                .b("page", page).b("code_type", code_type).b("code", code).b("page_size", AppConfig.PAGE_SIZE).b("group", group)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getFirstPageDetailedProjects(String code, String code_type, String group) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/lists").b("user_id", loginUser.getUser_id()).b("access_token", loginUser.getAccess_token())
                .b("page", 1).b("code_type", code_type).b("code", code).b("page_size", "100").b("group", group)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getNewsList(String type_id, int status, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/news/lists")
                .b("page", page)
                .b("type_id", type_id)
                .b("status", status)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> refreshToken() {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/user/uptoken")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getHouseList(String village_code, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/house/lists").b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("village_code", village_code)
                .b("page", page)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> searchHouses(String village_code, String name) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/house/lists").b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("village_code", village_code)
                .b("name", name)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getHouseDetail(String code) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/house/detail")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("code", code)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getDetailedTemplate(String code_type, String group) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/template")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("code_type", code_type)
                .b("group", group)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getNoticeList(String status, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/notice/lists")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("status", status)
                .b("page", page)
                .b("page_size", 15)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getFavoriteList(int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/favorite/lists")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> addFavorite(String type, String code) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/favorite/addobject")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("type", type)
                .b("code", code)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> cancelFavorite(String code) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/favorite/cancel")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("code", code)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getSpecialProjects(int page, String type, String year, String name) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/special/listProject")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("onlymine", 1)
                .b("type", type)
                .b("year", year)
                .b("name", name)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getSpecialVillageProjects(String special_funds_id, int page, String village_name) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/special/listVilPro")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("special_funds_id", special_funds_id)
                .b("village_name", village_name)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getSpecialDetailProjects(String village_project_id, int page, String name) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/special/listDetPro")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("village_project_id", village_project_id)
                .b("name", name)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getProjectProgress(String detailed_project_id, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/special/listProgress")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("detailed_project_id", detailed_project_id)
                .b("page", page)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getVillagePrincipals(int page, String village_code, String className) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/principal/vilPriList")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("village_code", village_code)
                .b("class", className)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getHousePrincipals(int page, String house_code, String className) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/principal/vilPriList")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("house_code", house_code)
                .b("class", className)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> editUser(String name, String value, String id) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/user/edit")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("name", name)
                .b("value", value)
                .b("id", id)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getDetailedRanking(String type, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/ranking")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("type", type)
                .b("page", page)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getMyDetailedByStatus(String status, int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/mine")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .b("status", status)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getMyDetailed(int page) {
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/detailed/mine")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("page", page)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getDetPrincipals(String type,int page,String name){
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/Principal/getDetPri")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("type",type)
                .b("page",page)
                .b("name",name)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> addHouseIncome(String house_code,String income,String year){
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/house/addIncome")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("income", income)
                .b("year", year)
                .b("house_code", house_code)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

    public d_2<String> getHouseIncomeList(String house_code){
        return com.a.a.a_2.aG("http://server.example/Server/index.php/api/house/incomeList")
                .b("user_id", loginUser.getUser_id())
                .b("access_token", loginUser.getAccess_token())
                .b("house_code", house_code)
                .a(com.a.a.d.b.BP(), com.a.b.c.Cc());
    }

}
