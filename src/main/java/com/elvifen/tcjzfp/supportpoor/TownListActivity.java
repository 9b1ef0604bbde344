/*
 * Shows a paged town list with pull-to-refresh, fed by TownSearchPresenter, which reports back
 * through the TownSearchCallback methods below. initViews builds the presenter, the adapter over
 * the shared townList, and the refresh and load-more listeners. initData then requests page 1 and
 * attaches the adapter. The page field holds the last page requested: refresh resets it to 1 and
 * load-more increments it. refreshData replaces the list contents, addMoreData appends to them,
 * and the search button opens SearchViewActivity.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.presenter.TownSearchPresenter;
import com.elvifen.tcjzfp.presenter.TownSearchCallback;
import com.elvifen.tcjzfp.javabean.TownListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 乡镇列表
 */
public class TownListActivity extends BaseActivity implements TownSearchCallback {
    @Bind(R.id.recycle_acitity)
    XRecyclerView townlistRecycle;
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private TownSearchPresenter townListPresenter;
    private com.elvifen.tcjzfp.adapter.town.TownListAdapter townListAdapter;
    /**
     * The adapter is given this exact list instance in initViews. Every change must therefore be
     * made in place on it, never by assigning a new list to the field.
     */
    private List<TownListBean.DataBean.TownBean> townList = new ArrayList<>();
    private int page = 1;

    @Override
    public void initLayout() {
        setContentView(R.layout.title_search_recycleview);
    }

    @Override
    public void initViews() {
        mSearchviewBtn.setOnClickListener(this);
        townListPresenter=new TownSearchPresenter(this,this);
        townListAdapter = new com.elvifen.tcjzfp.adapter.town.TownListAdapter(this, R.layout.item_townlist, townList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        townlistRecycle.setLayoutManager(manager);
        townlistRecycle.setLoadingMoreProgressStyle(22);
        townlistRecycle.setRefreshProgressStyle(22);
        townlistRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before page 1 is requested, so old
                // rows vanish at once instead of lingering until the reply.
                townList.clear();
                townListAdapter.notifyDataSetChanged();
                page = 1;
                townListPresenter.getTownList(page);
                // The refresh header is dismissed right after the request is issued, without
                // waiting for refreshData to run.
                townlistRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is incremented inside the task that runs after 300 ms. After
                        // the first load (page 1), the first load-more asks for page 2 and the
                        // next for page 3.
                        page = page + 1;
                        townListPresenter.getTownList(page);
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
        TitleBar title = new TitleBar(this);
        title.setTitle("乡镇列表").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
            townListPresenter.getTownList(page);
        townlistRecycle.setAdapter(townListAdapter);

    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.searchview_btn:
                Intent intent=new Intent(this,SearchViewActivity.class);
                intent.putExtra("typetag","2");
                startActivity(intent);
                break;
            default:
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void addMoreData(List<TownListBean.DataBean.TownBean> list) {
        //加载更多
        townList.addAll(list);
        // New rows go after the existing ones, so earlier pages stay in place. An empty list
        // leaves townList unchanged but still ends the load-more state.
        townListAdapter.notifyDataSetChanged();
        //结束加载更多
        townlistRecycle.loadMoreComplete();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void refreshData(List<TownListBean.DataBean.TownBean> list) {
        // Clearing and refilling in place keeps the adapter's reference to the same list valid.
        townList.clear();
        townList.addAll(list);
        townListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onNetworkError() {

    }
}
