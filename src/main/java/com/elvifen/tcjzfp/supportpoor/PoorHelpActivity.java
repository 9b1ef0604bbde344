/*
 * Lists help categories fetched once from the server in an XRecyclerView. initData builds the
 * adapter over helpTypes and posts the request with the logged-in user's id and access token.
 * initView needs that adapter, so initData has to run first. When the response arrives, the parsed
 * items are appended to the shared list and the adapter is notified.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.elvifen.tcjzfp.adapter.HelpTypeAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.HelpTypeEntity;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.utils.LoginSession;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PoorHelpActivity extends BaseActivity{

    @Bind(R.id.recycleview)
    XRecyclerView mRecycleview;
    /**
     * The adapter is built over this list, so adding to it and calling notifyDataSetChanged is how
     * rows appear.
     */
    private List<HelpTypeEntity.HelpType> helpTypes = new ArrayList<>();
    private HelpTypeAdapter helpAdapter;
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_poor_help);
    }

    @Override
    public void initData() {
        helpAdapter = new HelpTypeAdapter(PoorHelpActivity.this, R.layout.item_poorhelp, helpTypes);
        // Requires a stored login; the user's id and token are read directly from getLogin's
        // result.
        LoginBean.DataBean user = LoginSession.getInstance(PoorHelpActivity.this).getLogin();
        OkGo.post("https://app.example/Server/index.php/api/Principal/getType")
                .params("user_id", user.getUser_id())
                .params("access_token", user.getAccess_token()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is parsed as a HelpTypeEntity and its data list is appended. Only
                // onSuccess is overridden, so if the request fails the list stays empty.
                List<HelpTypeEntity.HelpType> list = new Gson().fromJson(s, HelpTypeEntity.class).getData();
                helpTypes.addAll(list);
                helpAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PoorHelpActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(layoutManager);
        // Both gestures are turned off because the data is loaded only once, in initData.
        mRecycleview.setLoadingMoreEnabled(false);
        mRecycleview.setPullRefreshEnabled(false);
        mRecycleview.setAdapter(helpAdapter);
    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("5+2+3帮扶力量")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PoorHelpActivity.this.finish();
                    }
                });
    }

    /**
     * All loading happens in initData, so nothing is added here.
     */
    @Override
    public void initContent() {

    }

    @Override
    public void onMyClick(View view) {

    }
}
