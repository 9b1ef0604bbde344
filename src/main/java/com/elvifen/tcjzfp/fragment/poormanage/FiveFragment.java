/*
 * Shows a growing list of people that PoorPersonPresenter.loadFiveList fetches page by page, with
 * the argument code and the type "1", inside a loading-status layout. newInstance passes the code
 * in the arguments. initData reads it, requests page 1 and builds the adapter over the persons
 * list, and bindAdapter then attaches that adapter. initView sets up pull-to-refresh, which
 * empties the list and reloads page 1, and load-more, which asks for the next page after a delay.
 * showPersons appends each result.
 */
package com.elvifen.tcjzfp.fragment.poormanage;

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

public class FiveFragment extends BaseFrgment implements PoorPersonView {
    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleFragment;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private FivePoorListAdapter adapter;
    /**
     * The one list the adapter wraps; only refresh clears it and only showPersons appends to it,
     * so rows from all loaded pages build up here.
     */
    private ArrayList<FiveBean.DataBean.FivePoorPerson> persons = new ArrayList<>();
    private PoorPersonPresenter presenter;
    private String code;
    /**
     * Number of the last page requested, reset to 1 on refresh.
     */
    private int page = 1;
    public static FiveFragment newInstance(String code) {
        FiveFragment fragment = new FiveFragment();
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
        presenter.loadFiveList(1, code, "1");
        // bindAdapter attaches this adapter, so initData must run before it.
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
                // Clearing and notifying before the reload keeps rows from earlier pages from
                // sitting above the new page 1.
                persons.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadFiveList(1, code, "1");
                // Closes the refresh header as soon as the request is made, not when the data
                // comes back.
                mRecycleFragment.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page goes up at once, so from page 1 the request sent after 300 ms asks for
                // page 2.
                page = page + 1;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadFiveList(page, code, "1");
                    }
                };
                // Every load-more builds a new Timer, whose own background thread runs the request
                // once.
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


    /**
     * The parameter hides the field of the same name, so this.persons is the list the adapter
     * shows. The status comes only from empty.
     */
    @Override
    public void showPersons(List<FiveBean.DataBean.FivePoorPerson> persons, boolean empty) {
        if (empty) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        this.persons.addAll(persons);
        adapter.notifyDataSetChanged();
        // Ends the load-more footer's spinner for the page just added.
        mRecycleFragment.loadMoreComplete();
    }
}
