/*
 * Lets the user choose which kind of poor-relief object to browse: towns, villages or households.
 * Each row's click sends a one-page probe request to the matching lists endpoint, using the
 * logged-in user's id and token. The list activity opens only when the reply reports a non-zero
 * total; otherwise a toast says there is no linked data. roleId from the launching intent decides
 * whether the town row is shown, and initData sets up the title bar.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.TownListBean;
import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TypeActivity extends BaseActivity {

    @Bind(R.id.ll_type_town)
    LinearLayout mLlTypeTown;
    @Bind(R.id.ll_type_village)
    LinearLayout mLlTypeVillage;
    @Bind(R.id.ll_type_house)
    LinearLayout mLlTypeHouse;
    /**
     * Filled from LoginSession in initViews and read by every request to supply user_id and
     * access_token.
     */
    private LoginBean.DataBean userInfo;
    private String roleId;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_type);
    }

    @Override
    public void initViews() {
        mLlTypeTown.setOnClickListener(this);
        mLlTypeVillage.setOnClickListener(this);
        mLlTypeHouse.setOnClickListener(this);
        // roleId comes from the "roleid" intent extra and is read by initView, so initViews must
        // run first for the visibility check to see it.
        roleId = getIntent().getStringExtra("roleid");
        userInfo= LoginSession.getInstance(this).getLogin();
    }

    @Override
    public void initView() {
        // Role "4" hides the town entry; any other role sees all three rows.
        if(roleId.equals("4")){
            mLlTypeTown.setVisibility(View.GONE);
        }else{
            mLlTypeTown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {
        // The title bar is built here rather than in initTitleBar, which is left empty.
        TitleBar title = new TitleBar(this);
        title.setTitle("贫困对象类型").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type_town:
                //乡镇列表
                requestTownList();
                break;
            case R.id.ll_type_village:
                //村级列表
                requestVillageList();
                break;
            case R.id.ll_type_house:
                //户列表
                requestHouseList();
                break;
            default:
                break;
        }
    }
    private void requestTownList() {

        // Only page 1 is fetched, with onlymine set. The reply is used just to read the total
        // count before navigating.
        OkGo.get("https://server.example/Server/index.php/api/town/lists")
                .params("user_id", userInfo.getUser_id())
                .params("access_token", userInfo.getAccess_token())
                .params("page", "1")
                .params("onlymine", "1")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                        // On code "100" the JSON is parsed into TownListBean and total_num is
                        // compared as a string: "0" shows the toast and any other value opens
                        // TownListActivity. Code "204" shows the same toast, and any other code
                        // does nothing.
                        if ("100".equals(JsonUtils.getCode(s))) {

                           TownListBean townListBean=new Gson().fromJson(s,TownListBean.class);


                                if (townListBean.getData().getTotal_num().equals("0")){
                                    ToastUtils.showShortToast("无关联乡镇数据");
                                }
                                else {
                                    // openActivity is given only the class, so the parsed bean is
                                    // discarded and TownListActivity requests page 1 itself in
                                    // initData.
                                    openActivity(TownListActivity.class);
                                }


                        } else if ("204".equals(JsonUtils.getCode(s))) {

                                ToastUtils.showShortToast("无关联乡镇数据");


                            }
                        } catch (JSONException e) {
                            // A JSONException from JsonUtils.getCode is only printed, so a
                            // malformed reply leaves the screen unchanged with no message.
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void requestVillageList() {

        OkGo.get("https://server.example/Server/index.php/api/village/lists")
                .params("user_id", userInfo.getUser_id())
                .params("access_token", userInfo.getAccess_token())
                .params("page", "1")
                .params("onlymine", "1")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                        if ("100".equals(JsonUtils.getCode(s))) {


                            VillageListbean villageListbean=new Gson().fromJson(s,VillageListbean.class);
                            // Unlike the town reply, the village count is read through
                            // getVillage() instead of getData(), following VillageListbean's
                            // shape.
                            if (villageListbean.getVillage().getTotal_num().equals("0")){
                                ToastUtils.showShortToast("无关联村数据");
                            }
                            else {
                                openActivity(VillageListActivity.class);
                            }

                        } else if ("204".equals(JsonUtils.getCode(s))) {
                                ToastUtils.showShortToast("无关联村数据");


                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void requestHouseList() {

        // The household probe sends a village_code parameter and no onlymine flag, unlike the town
        // and village requests.
        OkGo.get("https://server.example/Server/index.php/api/house/lists")
                .params("user_id", userInfo.getUser_id())
                .params("access_token", userInfo.getAccess_token())
                .params("village_code", "")
                .params("page", "1")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                        if ("100".equals(JsonUtils.getCode(s))) {

                            PoorPerson poorPerson=new Gson().fromJson(s,PoorPerson.class);
                                // Same rule as the other two probes: "0" gives the toast, any
                                // other total opens PoorListActivity, and code "204" gives the
                                // same toast.
                                if (poorPerson.getData().getTotal_num().equals("0")){
                                    ToastUtils.showShortToast("无关联户数据");
                                }
                                else {
                                    openActivity(PoorListActivity.class);
                                }


                        } else if ("204".equals(JsonUtils.getCode(s))) {
                                ToastUtils.showShortToast("无关联户数据");


                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}
