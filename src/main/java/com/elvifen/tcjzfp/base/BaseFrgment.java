package com.elvifen.tcjzfp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments. The view comes from the subclass's inflateView; then the views are bound
 * and the hooks run in a fixed order.
 * Subclasses unbind in their own onDestroyView.
 */
public abstract class BaseFrgment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, false);
        ButterKnife.bind(this, view);
        initData();
        setupRecyclerView();
        initView();
        bindAdapter();
        loadData();
        return view;
    }

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    public void initData() {
    }

    public void setupRecyclerView() {
    }

    public abstract void initView();

    public void bindAdapter() {
    }

    public void loadData() {
    }

    public abstract void onMyClick(View v);

    @Override
    public void onClick(View v) {
        onMyClick(v);
    }
}
