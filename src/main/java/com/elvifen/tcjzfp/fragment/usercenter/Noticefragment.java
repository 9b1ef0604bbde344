/*
 * Shows the notices for one status as a paged list. PagedList keeps the rows and the page and
 * calls load. load asks ApiClient for that status and page and passes the notices to show, or
 * stops the spinners and shows a toast on failure.
 */
package com.elvifen.tcjzfp.fragment.usercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.notice.NoticeListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.javabean.NoticeListBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 通知列表（status "" 全部，"0" 未读，"1" 已读），分页
 */
public class Noticefragment extends BaseFrgment {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    /**
     * load reads status when it runs, so status only needs to be set before pages.start.
     */
    private final PagedList<NoticeListBean.DataBean.NoticeBean> pages = new PagedList<NoticeListBean.DataBean.NoticeBean>() {
        @Override
        protected void load(int page) {
            new Reply<NoticeListBean>(NoticeListBean.class) {
                @Override
                protected void onData(NoticeListBean bean) {
                    // page is the page this request asked for, which lets show skip a reply
                    // overtaken by a pull.
                    show(page, bean.getData().getNotice());
                }

                @Override
                protected void onFail(String message) {
                    // Only the spinners stop; the rows and the loading status stay as they were.
                    end();
                    ToastUtils.showShortToast(message);
                }
            }.load(new ApiClient(getContext()).getNoticeList(status, page));
        }
    };
    private String status;

    public static Noticefragment newInstance(String status) {
        Noticefragment fragment = new Noticefragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        // Read back in initView; the arguments come back if the system rebuilds the fragment.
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
        // Must come before pages.start, which loads page 1 at once.
        status = getArguments().getString("status");
        pages.start(mRecycleLayout, mLayoutLoadinglayout, new NoticeListAdapter(getContext(), R.layout.item_notice, pages.rows));
    }

    @Override
    public void onMyClick(View v) {

    }
}
