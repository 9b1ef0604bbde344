/*
 * Shows a growing list of people that PoorPersonPresenter.loadHelpList fetches page by page,
 * always with the argument code and the type "2", inside a loading-status layout. newInstance
 * stores the code in the arguments. initData reads it, requests page 1 and builds the adapter over
 * the persons list, and initView adds pull-to-refresh and load-more. The presenter hands each page
 * back to showPersons, which appends it to that same list and sets the status.
 */
package com.elvifen.tcjzfp.fragment.detailperson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.FivePoorListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.presenter.PoorPersonPresenter;
import com.elvifen.tcjzfp.presenter.PoorPersonView;
import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PoorHelpFragment extends BaseFrgment implements PoorPersonView {

    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleFragment;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private FivePoorListAdapter adapter;
    /**
     * The one list the adapter shows: refresh empties it and each showPersons appends to it, so
     * the adapter never needs replacing.
     */
    private ArrayList<FiveBean.DataBean.FivePoorPerson> persons = new ArrayList<>();
    private PoorPersonPresenter presenter;
    private String code;
    /**
     * Number of the last page asked for; refresh resets it to 1 and each load-more adds one before
     * requesting.
     */
    private int page = 1;
    public static PoorHelpFragment newInstance(String code) {
        PoorHelpFragment fragment = new PoorHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, parent, false);
        return view;
    }

    @Override
    public void initData() {
        code = getArguments().getString("code");
        presenter = new PoorPersonPresenter(getContext(), this);
        presenter.loadHelpList(1, code, "2");
        // bindAdapter sets this adapter on the list, so initData must have run before it.
        adapter = new FivePoorListAdapter(getActivity(), R.layout.fiveoneitem, persons);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleFragment.setLayoutManager(layoutManager);
        // progress indicator style of the refresh header and load-more footer
        mRecycleFragment.setRefreshProgressStyle(22);
        mRecycleFragment.setLoadingMoreProgressStyle(22);
        mRecycleFragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the reload keeps old rows from staying above the
                // new page 1.
                persons.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadHelpList(1, code, "2");
                // Called right after the request is made, so the refresh header closes without
                // waiting for the reply.
                mRecycleFragment.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // From page 1 this makes page 2, which the timer task reads when it fires.
                page = page + 1;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadHelpList(page, code, "2");
                    }
                };
                // Each load-more makes a new Timer, whose own thread runs the request once after
                // 300 ms.
                Timer timer = new Timer();
                timer.schedule(timerTask, 300);
            }
        });
    }

    @Override
    public void bindAdapter() {
        mRecycleFragment.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showPersons(List<FiveBean.DataBean.FivePoorPerson> newPersons, boolean empty) {
        if (empty) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        persons.addAll(newPersons);
        adapter.notifyDataSetChanged();
        mRecycleFragment.loadMoreComplete();
    }
}
