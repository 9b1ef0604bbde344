/*
 * Runs town list paging and town name search against the server and routes the results to a
 * TownSearchCallback. Both methods parse the reply into TownListBean and pass on its town list.
 * Failures go to showError for the list and to onSearchError for the search, each with Reply's
 * message.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.TownListBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 乡镇列表 / 乡镇搜索
 */
public class TownSearchPresenter {
    private Context context;
    private TownSearchCallback callback;

    public TownSearchPresenter(Context context, TownSearchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getTownList(final int page) {
        new Reply<TownListBean>(TownListBean.class) {
            @Override
            protected void onData(TownListBean bean) {
                // Page 1 replaces the shown list and any later page appends to it, so page 2
                // arrives through addMoreData.
                if (page == 1) {
                    callback.refreshData(bean.getData().getTown());
                } else {
                    callback.addMoreData(bean.getData().getTown());
                }
            }

            @Override
            protected void onFail(String message) {
                callback.showError(message);
            }
        }.load(new ApiClient(context).getTownList(page));
    }

    public void searchTown(String name) {
        new Reply<TownListBean>(TownListBean.class) {
            @Override
            protected void onData(TownListBean bean) {
                // Search results always arrive through onTownsFound, whichever page the list was
                // showing.
                callback.onTownsFound(bean.getData().getTown());
            }

            @Override
            protected void onFail(String message) {
                callback.onSearchError(message);
            }
        }.load(new ApiClient(context).searchTowns(name));
    }
}
