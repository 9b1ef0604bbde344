/*
 * Shows a ranking list for the code type given to newInstance, loaded page by page through
 * RankPresenter. setupRecyclerView reads code_type, creates the presenter and adapter, and wires
 * up refresh and load-more. loadData asks for page 1 and attaches the adapter. The presenter
 * answers through RankView: showRankList appends a page, and showContent switches the loading
 * layout to its content state.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.rank.RankAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.presenter.RankPresenter;
import com.elvifen.tcjzfp.presenter.RankView;
import com.elvifen.tcjzfp.javabean.RankBean;
import com.elvifen.tcjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RankFragment extends BaseFrgment implements RankView {

    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    private RankAdapter adapter;
    /**
     * Read once from the arguments and passed to the adapter and to every presenter request.
     */
    private String codeType;
    private List<RankBean.DataBean.ListBean> rankList = new ArrayList<>();
    /**
     * Last page requested; onRefresh resets it to 1 and onLoadMore increments it before asking.
     */
    private int page = 1;
    private RankPresenter presenter;

    public static RankFragment newInstance(String codeType) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("code_type", codeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);

        return view;
    }

    @Override
    public void setupRecyclerView() {
        // Must run before loadData, which uses the presenter, codeType and adapter set up here.
        presenter = new RankPresenter(getContext(), this);
        codeType = getArguments().getString("code_type");
        adapter = new RankAdapter(getContext(), R.layout.item_rank, rankList, codeType);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(manager);
        mRecycleLayout.setRefreshProgressStyle(22);
        mRecycleLayout.setLoadingMoreProgressStyle(22);

        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because showRankList appends, and the refresh spinner
                // stops right away rather than when data arrives.
                rankList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadRankList(codeType, page);
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1, the first load-more sets page to 2 and asks for it 300 ms
                // later on a new Timer's thread.
                page++;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadRankList(codeType, page);
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 300);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

        presenter.loadRankList(codeType, 1);
        mRecycleLayout.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showRankList(List<RankBean.DataBean.ListBean> ranks) {
        // Appends, which is why refresh must clear rankList first; this call also ends the
        // load-more footer.
        rankList.addAll(ranks);
        adapter.notifyDataSetChanged();
        mRecycleLayout.loadMoreComplete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void showContent() {
        // The loading layout changes state only here, so the list appears when the presenter calls
        // showContent.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onLoadFailed() {

    }
}
