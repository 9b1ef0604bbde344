package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.news.NewsListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.javabean.NewsBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种类型的新闻，分页
 */
public class Trends_newsFragment extends BaseFrgment {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    private List<NewsBean.DataBean.NewBean> newsList = new ArrayList<>();
    private NewsListAdapter adapter;
    private String typeId;
    private int page = 1;

    public static Trends_newsFragment newInstance(String typeId) {
        Trends_newsFragment fragment = new Trends_newsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeid", typeId);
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
        typeId = getArguments().getString("typeid");
        adapter = new NewsListAdapter(getContext(), R.layout.item_news, newsList);
        mRecycleLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadNews();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadNews();
            }
        });
        mRecycleLayout.setAdapter(adapter);
        loadNews();
    }

    private void loadNews() {
        new Reply<NewsBean>(NewsBean.class) {
            @Override
            protected void onData(NewsBean bean) {
                if (page == 1) {
                    newsList.clear();
                }
                newsList.addAll(bean.getData().getNews());
                adapter.notifyDataSetChanged();
                mRecycleLayout.refreshComplete();
                mRecycleLayout.loadMoreComplete();
                mLayoutLoadinglayout.setStatus(newsList.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            }

            @Override
            protected void onFail(String message) {
                mRecycleLayout.refreshComplete();
                mRecycleLayout.loadMoreComplete();
                ToastUtils.showShortToast(message);
            }
        }.load(new ApiClient(getContext()).getNewsList(typeId, 1, page));
    }

    @Override
    public void onMyClick(View v) {

    }
}
