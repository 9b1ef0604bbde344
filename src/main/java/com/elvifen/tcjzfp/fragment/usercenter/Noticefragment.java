package com.elvifen.tcjzfp.fragment.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.notice.NoticeListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.javabean.NoticeListBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表（status "" 全部，"0" 未读，"1" 已读），分页
 */
public class Noticefragment extends BaseFrgment {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    private List<NoticeListBean.DataBean.NoticeBean> noticeList = new ArrayList<>();
    private NoticeListAdapter adapter;
    private String status;
    private int page = 1;

    public static Noticefragment newInstance(String status) {
        Noticefragment fragment = new Noticefragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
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
        status = getArguments().getString("status");
        adapter = new NoticeListAdapter(getContext(), R.layout.item_notice, noticeList);
        mRecycleLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadNotices();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadNotices();
            }
        });
        mRecycleLayout.setAdapter(adapter);
        loadNotices();
    }

    private void loadNotices() {
        new Reply<NoticeListBean>(NoticeListBean.class) {
            @Override
            protected void onData(NoticeListBean bean) {
                if (page == 1) {
                    noticeList.clear();
                }
                noticeList.addAll(bean.getData().getNotice());
                adapter.notifyDataSetChanged();
                mRecycleLayout.refreshComplete();
                mRecycleLayout.loadMoreComplete();
                mLayoutLoadinglayout.setStatus(noticeList.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            }

            @Override
            protected void onFail(String message) {
                mRecycleLayout.refreshComplete();
                mRecycleLayout.loadMoreComplete();
                ToastUtils.showShortToast(message);
            }
        }.load(new ApiClient(getContext()).getNoticeList(status, page));
    }

    @Override
    public void onMyClick(View v) {

    }
}
