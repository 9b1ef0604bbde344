package com.elvifen.tcjzfp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens. onCreate calls the hooks in one order: layout, bind, initViews, initData,
 * initView, title bar, content, recycler. Subclasses override the hooks they need; the others are
 * no-ops.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        ButterKnife.bind(this);
        initViews();
        initData();
        initView();
        initTitleBar();
        initContent();
        initRecycler();
    }

    public void initLayout() {
    }

    public void initViews() {
    }

    public abstract void initData();

    public abstract void initView();

    public void initTitleBar() {
    }

    public void initContent() {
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
