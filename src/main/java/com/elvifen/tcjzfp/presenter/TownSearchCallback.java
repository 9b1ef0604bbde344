/*
 * Receiver for town list and town search results. Every method has an empty default body, so an
 * implementer overrides just the ones it reacts to. TownSearchPresenter calls refreshData,
 * addMoreData, showError, onTownsFound and onSearchError; it calls none of the others.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.TownListBean.DataBean.TownBean;

import java.util.List;

/**
 * 乡镇列表 (refreshData: page 1, addMoreData: later pages) and 乡镇搜索 (onTownsFound).
 */
public interface TownSearchCallback {
    default void refreshData(List<TownBean> list) {}

    default void addMoreData(List<TownBean> list) {}

    default void onTownsFound(List<TownBean> towns) {}

    default void showError(String msg) {}

    default void onSearchError(String message) {}

    default void showLoading() {}

    default void hideLoading() {}

    default void showEmpty() {}

    default void showContent() {}

    default void onLoadComplete() {}

    default void onRefreshComplete() {}

    default void onNetworkError() {}

    default void onNetworkStart() {}

    default void onNetworkFinish() {}

    default void onRefreshStart() {}

    default void onRefreshFinish() {}

    default void onTownListLoaded(List<TownBean> towns) {}

    default void onDataEmpty() {}

    default void onSearchStart() {}

    default void onSearchFinish() {}
}
