/*
 * Display contract for the ranking list; RankPresenter calls showRankList, showContent and
 * onLoadFailed, and the other methods are not called by it.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.RankBean;

import java.util.List;

/**
 * 资料排行
 */
public interface RankView {
    void showRankList(List<RankBean.DataBean.ListBean> list);

    void showContent();

    void onLoadFailed();

    void showMessage(String message);

    void showLoading();

    void showEmpty();

    void hideRefresh();

    void onLoadStart();

    void onLoadEnd();
}
