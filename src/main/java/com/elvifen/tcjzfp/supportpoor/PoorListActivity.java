/*
 * Shows a village's poor households in a paged XRecyclerView with pull-to-refresh and load-more.
 * HouseSearchPresenter fetches each page and reports back through appendHouses or replaceHouses,
 * which change the shared houses list behind the adapter. initData creates the presenter and
 * adapter, and initView wires the loading listener. initContent asks for page 1 and attaches the
 * adapter. The search button opens SearchViewActivity.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.adapter.poormanage.PoorPersonListAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.presenter.HouseSearchCallback;
import com.elvifen.tcjzfp.presenter.HouseSearchPresenter;
import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;

import java.util.ArrayList;
import java.util.List;

public class PoorListActivity extends BaseActivity implements HouseSearchCallback {


    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    @Bind(R.id.recycleview)
    XRecyclerView mRecycleview;
    private PoorPersonListAdapter houseAdapter;
    /**
     * Shared with the adapter; every change is made on this same list and followed by
     * notifyDataSetChanged.
     */
    private List<PoorPerson.DataBean.HousesBean> houses = new ArrayList<>();
    private HouseSearchPresenter presenter;
    /**
     * Last page requested. A refresh resets it to 1, and each load-more increments it before
     * requesting, so requests go 1, 2, 3 and so on.
     */
    private int page = 1;
    /**
     * Nothing here assigns it, so every request and the search intent carry an empty string.
     */
    private String villageCode = "";

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_poor_list);
    }

    @Override
    public void initData() {
        mSearchviewBtn.setOnClickListener(this);
        presenter = new HouseSearchPresenter(PoorListActivity.this, this);
        houseAdapter = new PoorPersonListAdapter(PoorListActivity.this, R.layout.poorobject_item, houses);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PoorListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.setRefreshProgressStyle(22);
        mRecycleview.setLoadingMoreProgressStyle(22);
        mRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the rows at once and asks again for page 1. refreshComplete is called
                // straight away rather than when the response arrives.
                page = 1;
                houses.clear();
                houseAdapter.notifyDataSetChanged();
                presenter.loadHouses(villageCode, 1);
                mRecycleview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms, then requests the next page. The load-more spinner is stopped
                // later, in appendHouses.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        presenter.loadHouses(villageCode, page);
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("贫困户列表")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PoorListActivity.this.finish();
                    }
                });
    }

    @Override
    public void initContent() {
        // The adapter was already built in initData, so results can arrive before or after
        // setAdapter and still land in the list the adapter shows.
        presenter.loadHouses(villageCode, 1);
        mRecycleview.setAdapter(houseAdapter);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.searchview_btn:
                Intent i = new Intent(PoorListActivity.this, SearchViewActivity.class);
                // The search screen receives typetag "4" and the current village code.
                i.putExtra("typetag", "4");
                i.putExtra("villagecode", villageCode);
                startActivity(i);
                break;
        }

    }

    @Override
    public void appendHouses(List<PoorPerson.DataBean.HousesBean> houses) {
        this.houses.addAll(houses);
        houseAdapter.notifyDataSetChanged();
        mRecycleview.loadMoreComplete();
    }

    @Override
    public void replaceHouses(List<PoorPerson.DataBean.HousesBean> houses) {
        this.houses.clear();
        this.houses.addAll(houses);
        houseAdapter.notifyDataSetChanged();
    }

}
