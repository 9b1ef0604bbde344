/*
 * Shows the villages of one town as a paged list whose requests go through VillageListPresenter.
 * PagedList calls load, load asks the presenter, and the presenter answers through the
 * VillageListView methods here. Those methods pass the rows to PagedList.show or stop the
 * spinners.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.VillageListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.presenter.VillageListPresenter;
import com.elvifen.tcjzfp.presenter.VillageListView;
import com.elvifen.tcjzfp.supportpoor.R;

import java.util.List;

/**
 * 乡镇下的村列表，分页
 */
public class VillageListfragment extends BaseFrgment implements VillageListView {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    private VillageListPresenter presenter;
    private String townCode;
    private final PagedList<VillageListbean.Village.VillagesBean> villages = new PagedList<VillageListbean.Village.VillagesBean>() {
        @Override
        protected void load(int page) {
            // Only asks; the rows arrive later through setVillages, addVillages or showError.
            presenter.loadVillages(page, townCode);
        }
    };

    public static VillageListfragment newInstance(String townCode) {
        VillageListfragment fragment = new VillageListfragment();
        Bundle bundle = new Bundle();
        bundle.putString("towncode", townCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, parent, false);
        mRecycleLayout = (XRecyclerView) view.findViewById(R.id.recycle_layout);
        mLayoutLoadinglayout = (LoadingLayout) view.findViewById(R.id.layout_loadinglayout);
        return view;
    }

    @Override
    public void initView() {
        // townCode and the presenter are set before villages.start, because start calls load for
        // page 1 at once and load uses both.
        townCode = getArguments().getString("towncode");
        presenter = new VillageListPresenter(this, getContext());
        villages.start(mRecycleLayout, mLayoutLoadinglayout, new VillageListAdapter(getContext(), R.layout.item_villagelist, villages.rows));
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void setVillages(List<VillageListbean.Village.VillagesBean> list) {
        // Passed as page 1, so show clears the old rows first; if a load-more has been asked for
        // since, the list is left unchanged.
        villages.show(1, list);
    }

    @Override
    public void addVillages(int page, List<VillageListbean.Village.VillagesBean> list) {
        // For example, a page 3 reply that arrives after a pull has reset the count to 1 is not
        // added.
        villages.show(page, list);
    }

    /**
     * The presenter's failure, also a town without villages (code "204").
     */
    @Override
    public void showError() {
        villages.end();
        // The status follows the rows already shown: a first load that fails shows Empty, while a
        // failed load-more keeps the rows and Success.
        mLayoutLoadinglayout.setStatus(villages.rows.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }
}
