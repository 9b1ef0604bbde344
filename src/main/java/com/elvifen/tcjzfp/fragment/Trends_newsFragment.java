/*
 * Shows the news of one type as a paged list. PagedList keeps the rows and the page number and
 * calls load. load asks the server through ApiClient and hands the reply to show with the page it
 * asked for, or stops the spinners and shows a toast on failure.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.news.NewsListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.base.PagedList;
import com.elvifen.tcjzfp.javabean.NewsBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 一种类型的新闻，分页
 */
public class Trends_newsFragment extends BaseFrgment {

    private XRecyclerView mRecycleLayout;
    private LoadingLayout mLayoutLoadinglayout;
    /**
     * load reads typeId when it runs, not when this field is built, so typeId only has to be set
     * before pages.start.
     */
    private final PagedList<NewsBean.DataBean.NewBean> pages = new PagedList<NewsBean.DataBean.NewBean>() {
        @Override
        protected void load(int page) {
            new Reply<NewsBean>(NewsBean.class) {
                @Override
                protected void onData(NewsBean bean) {
                    // page is the page this request asked for, so show changes no rows for a reply
                    // that arrives after a newer request.
                    show(page, bean.getData().getNews());
                }

                @Override
                protected void onFail(String message) {
                    // Only the spinners stop; the rows and the loading status stay as they were.
                    end();
                    ToastUtils.showShortToast(message);
                }
            }.load(new ApiClient(getContext()).getNewsList(typeId, 1, page));
        }
    };
    private String typeId;

    public static Trends_newsFragment newInstance(String typeId) {
        Trends_newsFragment fragment = new Trends_newsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeid", typeId);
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
        // Must come before pages.start, which calls load for page 1 straight away.
        typeId = getArguments().getString("typeid");
        pages.start(mRecycleLayout, mLayoutLoadinglayout, new NewsListAdapter(getContext(), R.layout.item_news, pages.rows));
    }

    @Override
    public void onMyClick(View v) {

    }
}
