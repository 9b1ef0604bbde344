package com.elvifen.tcjzfp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments. The view comes from whichever of onCreateView(.., boolean), createView or
 * inflateView the subclass overrides; then the views are bound and the hooks run in a fixed order.
 * Subclasses unbind in their own onDestroyView.
 */
public abstract class BaseFrgment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateView(inflater, container, false);
        if (view == null) {
            view = createView(inflater, container, false);
        }
        if (view == null) {
            view = inflateView(inflater, container, false);
        }
        ButterKnife.bind(this, view);
        initData();
        setupRecyclerView();
        initView();
        initAdapter();
        bindAdapter();
        loadData();
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    public void initData() {
    }

    public void setupRecyclerView() {
    }

    public abstract void initView();

    public void initAdapter() {
    }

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
