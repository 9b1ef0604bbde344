package com.elvifen.tcjzfp.supportpoor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.SearchResultAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：关注的乡镇、村和户，分页；点击打开详情
 */
public class AttentionActivity extends BaseActivity {

    private XRecyclerView mRecycle;
    private LoadingLayout mLayoutLoadinglayout;
    private List<SearchHistory> follows = new ArrayList<>();
    private SearchResultAdapter adapter;
    private int page = 1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("我的关注").setLeftClickListener(this);
        mRecycle = (XRecyclerView) findViewById(R.id.dynamiac_recycle);
        mLayoutLoadinglayout = (LoadingLayout) findViewById(R.id.layout_loadinglayout);
        adapter = new SearchResultAdapter(this, R.layout.item_popwindow_search, follows);
    }

    @Override
    public void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadFollows();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadFollows();
            }
        });
        mRecycle.setAdapter(adapter);
        loadFollows();
    }

    private void loadFollows() {
        new Reply<JsonObject>(JsonObject.class) {
            @Override
            protected void onData(JsonObject reply) {
                if (page == 1) {
                    follows.clear();
                }
                for (JsonElement element : reply.getAsJsonObject("data").getAsJsonArray("list")) {
                    JsonObject item = element.getAsJsonObject();
                    // favorite types "1"/"2"/"3" are the search-history kinds "2"/"3"/"4"
                    String type = String.valueOf(item.get("type").getAsInt() + 1);
                    follows.add(new SearchHistory(null, type, item.get("code").getAsString(), item.get("name").getAsString(), "", "", "", ""));
                }
                adapter.notifyDataSetChanged();
                mRecycle.refreshComplete();
                mRecycle.loadMoreComplete();
                mLayoutLoadinglayout.setStatus(follows.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            }

            @Override
            protected void onFail(String message) {
                mRecycle.refreshComplete();
                mRecycle.loadMoreComplete();
                ToastUtils.showShortToast(message);
            }
        }.load(new ApiClient(this).getFavoriteList(page));
    }

    @Override
    public void onMyClick(View v) {
        finish();
    }
}
