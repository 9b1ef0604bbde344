/*
 * Receiver for village list and search results. Each method has a default body, so an implementer
 * overrides only what it needs. All the defaults are empty except addVillages(int, List), which
 * forwards to addVillages(List).
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean.Village.VillagesBean;

import java.util.List;

/**
 * 村列表 (setVillages: page 1, addVillages: later pages) and 村搜索 (onVillagesFound).
 */
public interface VillageListView {
    default void setVillages(List<VillagesBean> villages) {}

    default void addVillages(List<VillagesBean> villages) {}

    /** A later page's villages with the page they answer; by default addVillages above. */
    default void addVillages(int page, List<VillagesBean> villages) {
        // A screen that overrides only addVillages(List) still receives every later page through
        // this forward; a screen that needs the page number overrides this method instead.
        addVillages(villages);
    }

    default void onVillagesFound(List<VillagesBean> villages) {}

    default void showError() {}

    default void onSearchError(String message) {}

    default void showMessage(String msg) {}

    default void showLoading() {}

    default void hideLoading() {}

    default void showEmpty() {}

    default void showNetError() {}

    default void showNoMore() {}

    default void showContent() {}

    default void showVillages(List<VillagesBean> villages) {}

    default void showMoreVillages(List<VillagesBean> villages) {}

    default void onVillageListLoaded(List<VillagesBean> villages) {}

    default void onDataEmpty() {}

    default void onSearchStart() {}

    default void onSearchFinish() {}

    default void onNetworkStart() {}

    default void onNetworkFinish() {}

    default void onRefreshStart() {}

    default void onRefreshFinish() {}
}
