package com.elvifen.tcjzfp.supportpoor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.BasicItemDelegate;
import com.elvifen.tcjzfp.adapter.poormanage.ProjectBasicDelegate;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：本人上传的记录，分页
 */
public class MinePublishActivity extends BaseActivity {

    private XRecyclerView mRecycle;
    private LoadingLayout mLayoutLoadinglayout;
    private List<BasicBean.DataBean.DetailBean> details = new ArrayList<>();
    private MultiItemTypeAdapter<BasicBean.DataBean.DetailBean> adapter;
    private int page = 1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("我的发布").setLeftClickListener(this);
        mRecycle = (XRecyclerView) findViewById(R.id.dynamiac_recycle);
        mLayoutLoadinglayout = (LoadingLayout) findViewById(R.id.layout_loadinglayout);
        adapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(this, details);
        adapter.addItemViewDelegate(new ProjectBasicDelegate(this, "basic", true));
        adapter.addItemViewDelegate(new BasicItemDelegate(this, "basic", true));
    }

    @Override
    public void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadDetails();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadDetails();
            }
        });
        mRecycle.setAdapter(adapter);
        loadDetails();
    }

    private void loadDetails() {
        new Reply<BasicBean>(BasicBean.class) {
            @Override
            protected void onData(BasicBean bean) {
                if (page == 1) {
                    details.clear();
                }
                details.addAll(bean.getData().getDetail());
                adapter.notifyDataSetChanged();
                mRecycle.refreshComplete();
                mRecycle.loadMoreComplete();
                mLayoutLoadinglayout.setStatus(details.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            }

            @Override
            protected void onFail(String message) {
                mRecycle.refreshComplete();
                mRecycle.loadMoreComplete();
                ToastUtils.showShortToast(message);
            }
        }.load(new ApiClient(this).getMyDetailed(page));
    }

    @Override
    public void onMyClick(View v) {
        finish();
    }
}
