/*
 * Wraps each server endpoint in a method that posts form parameters with OkGo and returns an
 * RxJava Observable carrying the raw response body as a String, leaving JSON parsing to
 * subscribers. The Context constructor reads the stored login once from LoginSession and keeps
 * that DataBean in loginUser. Almost every instance method then adds its user_id and access_token
 * to the request. The static login call needs no stored session, and getNewsList sends no
 * credentials. All endpoints share one base path and differ only in the trailing segment and the
 * form fields.
 */
package com.elvifen.tcjzfp.utils;

import rx.Observable;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.LoginBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;

public class ApiClient {
    private Context mContext;
    /**
     * Snapshot of the session taken at construction. getLogin builds a new DataBean on each call,
     * so later saveLogin or clearLogin calls do not change this object, and a new ApiClient is
     * needed to send updated credentials.
     */
    private LoginBean.DataBean loginUser;

    /**
     * Leaves loginUser null, so with this constructor only the static login and getNewsList can be
     * used; every other method dereferences loginUser and throws NullPointerException.
     */
    public ApiClient() {
    }

    public ApiClient(Context context) {
        mContext = context;
        // If nothing has been saved yet, getLogin fills user_id and access_token with empty
        // strings rather than null, so requests are still built, with empty credential fields.
        loginUser = LoginSession.getInstance(context).getLogin();
    }

    /**
     * Static so it can run before any session exists. ApiClient instances only see its result
     * after it has been stored through LoginSession.saveLogin, since the constructor reads
     * credentials from there.
     */
    public static Observable<String> login(String username, String pwd) {
        return OkGo.post("https://server.example/Server/index.php/api/user/login").params("username", username).params("password", pwd).getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Re-authenticates with the stored user_id and access_token instead of a username and
     * password.
     */
    public Observable<String> tokenLogin() {
        return OkGo.post("https://server.example/Server/index.php/api/user/tokenlogin").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token())
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Sends oldpwd and newpwd along with the stored credentials; the access_token held in
     * loginUser is not changed by this call.
     */
    public Observable<String> updatePassword(String oldPassword, String newPassword) {
        return OkGo.post("https://server.example/Server/index.php/api/user/updatepwd").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token()).params("oldpwd", oldPassword).params("newpwd", newPassword)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Pages through towns with onlymine set to 1; page is sent as given and no page size is sent,
     * so the server's default applies.
     */
    public Observable<String> getTownList(int page) {
        return OkGo.post("https://server.example/Server/index.php/api/town/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token()).params("page", page).params("onlymine", "1")
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getTownDetail(String code) {
        return OkGo.post("https://server.example/Server/index.php/api/town/detail").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token()).params("code", code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Same endpoint as getTownList, but filters by name and sends no page parameter.
     */
    public Observable<String> searchTowns(String name) {
        return OkGo.post("https://server.example/Server/index.php/api/town/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token()).params("name", name).params("onlymine", "1")
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getVillageList(int page, String townCode) {
        // townCode narrows the village list to one town; onlymine is set to 1 as for towns.
        return OkGo.post("https://server.example/Server/index.php/api/village/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token()).params("page", page).params("onlymine", "1")
                .params("town_code", townCode).getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getVillageDetail(String code) {
        return OkGo.post("https://server.example/Server/index.php/api/village/detail").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token())
                .params("code", code).getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Same endpoint as getVillageList, filtering by name within town_code and sending no page.
     */
    public Observable<String> searchVillages(String name, String town_code) {
        return OkGo.post("https://server.example/Server/index.php/api/village/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token())
                .params("name", name).params("town_code", town_code).params("onlymine", "1")
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * page_size comes from AppConfig.PAGE_SIZE, so any caller counting pages must use that same
     * constant; code, code_type and group are passed through unchanged.
     */
    public Observable<String> getDetailedProjects(String code, String code_type, String group, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token())
                .params("page", page).params("code_type", code_type).params("code", code).params("page_size", AppConfig.PAGE_SIZE).params("group", group)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Fixed to page 1 with page_size 100, so one call asks for up to 100 rows whatever
     * AppConfig.PAGE_SIZE is. Its rows only line up with getDetailedProjects pages when that
     * constant is also 100.
     */
    public Observable<String> getFirstPageDetailedProjects(String code, String code_type, String group) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/lists").params("user_id", loginUser.getUser_id()).params("access_token", loginUser.getAccess_token())
                .params("page", 1).params("code_type", code_type).params("code", code).params("page_size", "100").params("group", group)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * The only instance method that sends no user_id or access_token, so it also works when
     * loginUser is null.
     */
    public Observable<String> getNewsList(String type_id, int status, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/news/lists")
                .params("page", page)
                .params("type_id", type_id)
                .params("status", status)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * The new token in the response is not stored here. This instance keeps sending the old
     * loginUser token until a new ApiClient is created from an updated LoginSession.
     */
    public Observable<String> refreshToken() {
        return OkGo.post("https://server.example/Server/index.php/api/user/uptoken")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Lists the houses of one village, page by page.
     */
    public Observable<String> getHouseList(String village_code, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/house/lists").params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("village_code", village_code)
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Same endpoint as getHouseList, filtered by name and sent without a page parameter.
     */
    public Observable<String> searchHouses(String village_code, String name) {
        return OkGo.post("https://server.example/Server/index.php/api/house/lists").params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("village_code", village_code)
                .params("name", name)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getHouseDetail(String code) {
        return OkGo.post("https://server.example/Server/index.php/api/house/detail")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("code", code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Requests the template for the given code_type and group; no code or page is sent.
     */
    public Observable<String> getDetailedTemplate(String code_type, String group) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/template")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("code_type", code_type)
                .params("group", group)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Unlike the other lists, page_size is fixed here at 15; status is passed as a String.
     */
    public Observable<String> getNoticeList(String status, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/notice/lists")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("status", status)
                .params("page", page)
                .params("page_size", 15)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getFavoriteList(int page) {
        return OkGo.post("https://server.example/Server/index.php/api/favorite/lists")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Sends type and code together to add the object; cancelFavorite removes by code alone.
     */
    public Observable<String> addFavorite(String type, String code) {
        return OkGo.post("https://server.example/Server/index.php/api/favorite/addobject")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("type", type)
                .params("code", code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> cancelFavorite(String code) {
        return OkGo.post("https://server.example/Server/index.php/api/favorite/cancel")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("code", code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Filters special projects by type, year and name in one paged call, restricted with onlymine.
     */
    public Observable<String> getSpecialProjects(int page, String type, String year, String name) {
        return OkGo.post("https://server.example/Server/index.php/api/special/listProject")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("onlymine", 1)
                .params("type", type)
                .params("year", year)
                .params("name", name)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Lists the village projects for one special_funds_id, filtered by village_name and paged.
     */
    public Observable<String> getSpecialVillageProjects(String special_funds_id, int page, String village_name) {
        return OkGo.post("https://server.example/Server/index.php/api/special/listVilPro")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("special_funds_id", special_funds_id)
                .params("village_name", village_name)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Lists the detailed projects under one village_project_id, filtered by name and paged.
     */
    public Observable<String> getSpecialDetailProjects(String village_project_id, int page, String name) {
        return OkGo.post("https://server.example/Server/index.php/api/special/listDetPro")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("village_project_id", village_project_id)
                .params("name", name)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Returns progress records for one detailed_project_id, paged.
     */
    public Observable<String> getProjectProgress(String detailed_project_id, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/special/listProgress")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("detailed_project_id", detailed_project_id)
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * className goes out under the form key class, because class is a reserved word and cannot be
     * a Java parameter name.
     */
    public Observable<String> getVillagePrincipals(int page, String village_code, String className) {
        return OkGo.post("https://server.example/Server/index.php/api/principal/vilPriList")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("village_code", village_code)
                .params("class", className)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Posts to the same vilPriList endpoint as getVillagePrincipals, keyed by house_code instead
     * of village_code.
     */
    public Observable<String> getHousePrincipals(int page, String house_code, String className) {
        return OkGo.post("https://server.example/Server/index.php/api/principal/vilPriList")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("house_code", house_code)
                .params("class", className)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Sends name, value and id unchanged; which record and field they select is decided by the
     * server.
     */
    public Observable<String> editUser(String name, String value, String id) {
        return OkGo.post("https://server.example/Server/index.php/api/user/edit")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("name", name)
                .params("value", value)
                .params("id", id)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Returns the ranking for the given type, paged.
     */
    public Observable<String> getDetailedRanking(String type, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/ranking")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("type", type)
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Same endpoint as getMyDetailed, with an extra status filter.
     */
    public Observable<String> getMyDetailedByStatus(String status, int page) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/mine")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .params("status", status)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    public Observable<String> getMyDetailed(int page) {
        return OkGo.post("https://server.example/Server/index.php/api/detailed/mine")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * type, page and name are passed straight through, together with the stored credentials.
     */
    public Observable<String> getDetPrincipals(String type,int page,String name){
        return OkGo.post("https://server.example/Server/index.php/api/Principal/getDetPri")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("type",type)
                .params("page",page)
                .params("name",name)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * income and year are taken as strings, so any formatting or validation happens before the
     * call or on the server.
     */
    public Observable<String> addHouseIncome(String house_code,String income,String year){
        return OkGo.post("https://server.example/Server/index.php/api/house/addIncome")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("income", income)
                .params("year", year)
                .params("house_code", house_code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * Returns the income entries of one house; no paging parameter is sent.
     */
    public Observable<String> getHouseIncomeList(String house_code){
        return OkGo.post("https://server.example/Server/index.php/api/house/incomeList")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("house_code", house_code)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

}
