/*
 * Shows a vertical list of the entries that the getHelpObj endpoint returns for the stored login,
 * inside a LoadingLayout that switches between no-network, error and success states. initData
 * checks connectivity and starts loadData. loadData posts the session's user id, token and
 * principal id. On a response code of "100" it parses the JSON with Gson, appends the entries to
 * pricipalList and refreshes the adapter. The layout's reload button repeats the request when
 * online. Tapping a row opens either a village detail or a household detail screen, chosen by the
 * entry's class value.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.PrincipalAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.PricipalEntity;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 第一书记我的结对
 */
public class PrincipalActivity extends BaseActivity {


    /**
     * Both view fields are filled by ButterKnife.bind in onCreate and must not be touched before
     * that.
     */
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;


    /**
     * Backing list shared with the adapter; loadData only appends to it, so each successful load
     * adds its entries after any already present.
     */
    private List<PricipalEntity.PricipalBean> pricipalList = new ArrayList<>();
    private PrincipalAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("我的结对").setLeftClickListener(this);
        // Without a connection no request is made and the layout shows its no-network state, from
        // which the reload listener below can retry.
        if (NetworkUtils.isConnected(this)) {
            loadData();
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.No_Network);
        }

        // The adapter holds pricipalList itself, so the rows shown are whatever later addAll calls
        // put into the list once notifyDataSetChanged runs.
        adapter = new PrincipalAdapter(this, R.layout.item_principal, pricipalList);

        mLayoutLoadinglayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (NetworkUtils.isConnected(PrincipalActivity.this)) {
                    loadData();
                } else {
                    ToastUtils.showShortToast("无网络连接！");
                }
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(layoutmanager);
        // Pull-to-refresh and load-more are both off, so the whole list comes from a single
        // getHelpObj response.
        mDynamiacRecycle.setLoadingMoreEnabled(false);
        mDynamiacRecycle.setPullRefreshEnabled(false);
        mDynamiacRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Click positions are one ahead of list indices here: position 1 reads
                // pricipalList index 0.
                PricipalEntity.PricipalBean data = pricipalList.get(position - 1);
                // Class "1" opens VillgeDetailActivity keyed by village_code and class "2" opens
                // PoorListDetailActivity keyed by house_code; both pass scanTag "yes", and any
                // other class value ignores the tap.
                if (data.getClassX().equals("1")) {
                    Intent intent = new Intent(PrincipalActivity.this, VillgeDetailActivity.class);
                    intent.putExtra("code", data.getVillage_code());
                    intent.putExtra("scanTag", "yes");
                    startActivity(intent);
                } else if (data.getClassX().equals("2")) {
                    Intent intent = new Intent(PrincipalActivity.this, PoorListDetailActivity.class);
                    intent.putExtra("housecode", data.getHouse_code());
                    intent.putExtra("scanTag", "yes");
                    startActivity(intent);
                }
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void initView() {

    }

    private void loadData() {
        LoginBean.DataBean data = LoginSession.getInstance(this).getLogin();

        OkGo.post("https://api.example/Server/index.php/api/principal/getHelpObj")
                .params("user_id", data.getUser_id())
                .params("access_token", data.getAccess_token())
                .params("id", data.getPrincipal_id())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP failures switch the layout to its error view, whose
                        // reload button calls loadData again.
                        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A body whose code is not "100" counts as a failure even though the
                            // HTTP call succeeded. If JsonUtils throws JSONException, the result
                            // is the same error state.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                PricipalEntity pricipalEntity = new Gson().fromJson(s, PricipalEntity.class);
                                pricipalList.addAll(pricipalEntity.getData());
                                adapter.notifyDataSetChanged();
                                mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                            } else {
                                mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                            }
                        } catch (JSONException e) {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                        }
                    }
                });
    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("我的结对").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initContent() {

    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
