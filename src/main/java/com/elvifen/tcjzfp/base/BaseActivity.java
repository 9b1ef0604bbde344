package com.elvifen.tcjzfp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens. onCreate calls the hooks in one order: layout, bind, initViews, initData,
 * initView, title, content. Subclasses override the hooks they need; the others are no-ops.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        initLayout();
        setContentLayout();
        ButterKnife.bind(this);
        initViews();
        initData();
        initView();
        initToolbar();
        initTitleBar();
        initTitle();
        initContent();
        initTabs();
        bindAdapter();
        initRecycler();
    }

    public void setLayout() {
    }

    public void initLayout() {
    }

    public void setContentLayout() {
    }

    public void initViews() {
    }

    public abstract void initData();

    public abstract void initView();

    public void initToolbar() {
    }

    public void initTitleBar() {
    }

    public void initTitle() {
    }

    public void initContent() {
    }

    public void initTabs() {
    }

    public void bindAdapter() {
    }

    public void initRecycler() {
    }

    public abstract void onMyClick(View v);

    @Override
    public void onClick(View v) {
        onMyClick(v);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
