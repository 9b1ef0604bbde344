package com.elvifen.tcjzfp.fragment.poormanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.PoorPersonListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.presenter.HouseSearchCallback;
import com.elvifen.tcjzfp.presenter.HouseSearchPresenter;
import com.elvifen.tcjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 村里的贫困户列表，分页
 */
public class PoorListFragment extends BaseFrgment implements HouseSearchCallback {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    private List<PoorPerson.DataBean.HousesBean> houses = new ArrayList<>();
    private PoorPersonListAdapter adapter;
    private HouseSearchPresenter presenter;
    private String villageCode;
    private int page = 1;

    public static PoorListFragment newInstance(String villageCode) {
        PoorListFragment fragment = new PoorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("villagecode", villageCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parent, boolean refactor) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, parent, false);
        mRecycleLayout = (XRecyclerView) view.findViewById(R.id.recycle_layout);
        mLayoutLoadinglayout = (LoadingLayout) view.findViewById(R.id.layout_loadinglayout);
        return view;
    }

    @Override
    public void initView() {
        villageCode = getArguments().getString("villagecode");
        presenter = new HouseSearchPresenter(getContext(), this);
        adapter = new PoorPersonListAdapter(getContext(), R.layout.poorobject_item, houses);
        mRecycleLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadHouses(villageCode, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadHouses(villageCode, page);
            }
        });
        mRecycleLayout.setAdapter(adapter);
        presenter.loadHouses(villageCode, page);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void replaceHouses(List<PoorPerson.DataBean.HousesBean> list) {
        houses.clear();
        appendHouses(list);
        mRecycleLayout.refreshComplete();
        mLayoutLoadinglayout.setStatus(houses.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void appendHouses(List<PoorPerson.DataBean.HousesBean> list) {
        houses.addAll(list);
        adapter.notifyDataSetChanged();
        mRecycleLayout.loadMoreComplete();
    }
}
