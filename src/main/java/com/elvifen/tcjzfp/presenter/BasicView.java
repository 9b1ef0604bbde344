/*
 * Every method has an empty default body, so an implementer overrides only what it needs.
 * BasicPresenter reaches four of them: showDetails, onLoadFailed, onDetailsLoaded and showError.
 * It calls none of the others.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.poormanage.BasicBean.DataBean.DetailBean;

import java.util.List;

/**
 * 基础资料列表: showDetails(list, true) shows the rows, false the empty state (BasicFragment);
 * onDetailsLoaded(list, empty) the other way round (PoorBasicFragment).
 */
public interface BasicView {
    default void showDetails(List<DetailBean> data, boolean hasRows) {}

    /**
     * Reached when loadDetails fails; unlike showError, it carries no message.
     */
    default void onLoadFailed() {}

    default void showMessage(String message) {}

    default void onAddSuccess() {}

    default void onAddFailed() {}

    default void onDeleteSuccess() {}

    default void onDeleteFailed() {}

    default void onUpdateSuccess() {}

    default void onUpdateFailed() {}

    default void onDetailsLoaded(List<DetailBean> details, boolean empty) {}

    default void showError(String message) {}

    default void showLoading() {}

    default void hideLoading() {}

    default void showEmpty() {}

    default void showNetworkError() {}

    default void onRefreshDone() {}

    default void onLoadMoreDone() {}

    default void onDataCleared() {}
}
