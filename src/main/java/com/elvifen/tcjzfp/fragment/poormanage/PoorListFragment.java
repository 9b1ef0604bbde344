/*
 * Shows the households of one village as a paged list. PagedList calls load, and load asks
 * HouseSearchPresenter for the village code and page. The presenter's answers come back through
 * replaceHouses and appendHouses, which hand them to PagedList.show.
 */
package com.elvifen.tcjzfp.fragment.poormanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.PoorPersonListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.presenter.HouseSearchCallback;
import com.elvifen.tcjzfp.presenter.HouseSearchPresenter;
import com.elvifen.tcjzfp.supportpoor.R;

import java.util.List;

/**
 * 村里的贫困户列表，分页
 */
public class PoorListFragment extends BaseFrgment implements HouseSearchCallback {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    private HouseSearchPresenter presenter;
    private String villageCode;
    private final PagedList<PoorPerson.DataBean.HousesBean> houses = new PagedList<PoorPerson.DataBean.HousesBean>() {
        @Override
        protected void load(int page) {
            // This presenter takes the code first and the page second.
            presenter.loadHouses(villageCode, page);
        }
    };

    public static PoorListFragment newInstance(String villageCode) {
        PoorListFragment fragment = new PoorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("villagecode", villageCode);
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
        // villageCode and the presenter must be set before houses.start, which calls load for page
        // 1 at once.
        villageCode = getArguments().getString("villagecode");
        presenter = new HouseSearchPresenter(getContext(), this);
        houses.start(mRecycleLayout, mLayoutLoadinglayout, new PoorPersonListAdapter(getContext(), R.layout.poorobject_item, houses.rows));
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void replaceHouses(List<PoorPerson.DataBean.HousesBean> list) {
        // Shown as page 1, so the list is cleared first; if a later page has been asked for since,
        // nothing changes.
        houses.show(1, list);
    }

    @Override
    public void appendHouses(int page, List<PoorPerson.DataBean.HousesBean> list) {
        // For example, page 2 is added after the rows of page 1 only while 2 is the page last
        // asked for.
        houses.show(page, list);
    }
}
