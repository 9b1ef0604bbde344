/*
 * Shows a paged list of villages and communities in an XRecyclerView. The presenter loads pages
 * and calls back into addVillages, which appends, or setVillages, which replaces. Both change the
 * shared villages list that the adapter displays. Pull-to-refresh resets the page counter, and
 * load-more advances it. The search button opens SearchViewActivity. initData creates the
 * presenter and the adapter, so it must run before initRecycler, which uses both.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;
import com.elvifen.tcjzfp.adapter.poormanage.VillageListAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.presenter.VillageListPresenter;
import com.elvifen.tcjzfp.presenter.VillageListView;
import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;

import java.util.ArrayList;
import java.util.List;

//村/社区列表页面
public class VillageListActivity extends BaseActivity implements VillageListView {

    @Bind(R.id.recycle_acitity)
    XRecyclerView villageListRecycle;
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private LinearLayoutManager layoutManager;
    private VillageListPresenter villagePresenter;
    private VillageListAdapter adapter;//适配器
    /**
     * The adapter is given this same instance in initData. Change it in place and never reassign
     * it, or the adapter will show a stale list.
     */
    private List<VillageListbean.Village.VillagesBean> villages = new ArrayList<>();//存储List
    /**
     * The page number to request. It starts at 1, refresh puts it back to 1, and each load-more
     * adds one.
     */
    private int page = 1;

    @Override
    public void initLayout() {
        setContentView(R.layout.title_search_recycleview);
    }

    @Override
    public void initData() {
        // The activity itself is the listener; onMyClick below handles this button's id.
        mSearchviewBtn.setOnClickListener(this);
        villagePresenter = new VillageListPresenter(this, this);
        // The adapter keeps a reference to villages, so clearing or filling that list and then
        // calling notifyDataSetChanged updates the rows.
        adapter = new VillageListAdapter(this, R.layout.item_villagelist, villages);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        villageListRecycle.setLayoutManager(layoutManager);
        villageListRecycle.setRefreshProgressStyle(22);
        villageListRecycle.setLoadingMoreProgressStyle(22);
        villageListRecycle.setFadingEdgeLength(5);
        villageListRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the rows on screen first, then requests page 1 again with an empty
                // keyword, so the refreshed data replaces the old list instead of being added to
                // it.
                villages.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                villagePresenter.loadVillages(page,"");
                villageListRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms on a Handler tied to the calling thread's looper, then asks for the
                // next page. For example, after the first load, page goes from 1 to 2. addVillages
                // appends the result and ends the load-more indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        villagePresenter.loadVillages(page,"");
                    }
                }, 300);

            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("村/社区列表")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initRecycler() {
        // Requests the current page, which is 1 on first entry, with an empty keyword. Then it
        // attaches the adapter that initData built.
        villagePresenter.loadVillages(page,"");
        villageListRecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {
        // Only the search button's id is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.searchview_btn:
                Intent intent = new Intent(VillageListActivity.this, SearchViewActivity.class);
                // SearchViewActivity receives "typetag" as the string "3".
                intent.putExtra("typetag", "3");//保存typetag 为3
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void addVillages(List<VillageListbean.Village.VillagesBean> villagesBeen) {
        // Appends a loaded page and then calls loadMoreComplete, so the load-more footer stops
        // spinning after each page arrives.
        villages.addAll(villagesBeen);
        adapter.notifyDataSetChanged();
        villageListRecycle.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
    }


    @Override
    public void setVillages(List<VillageListbean.Village.VillagesBean> villagesBeen) {
       // Replaces the contents in place, which keeps the list instance the adapter holds. Unlike
       // addVillages, it does not call loadMoreComplete.
       villages.clear();
        villages.addAll(villagesBeen);
        adapter.notifyDataSetChanged();
    }

    /**
     * These view-state callbacks, like showMessage, are empty, so any state the presenter reports
     * does not change the screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showContent() {

    }


}
