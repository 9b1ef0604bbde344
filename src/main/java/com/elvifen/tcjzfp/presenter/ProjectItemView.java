/*
 * Nine abstract methods with no defaults, so every implementer must write all nine.
 * ProjectItemPresenter calls only showProjectItems, showContent and showError.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;

import java.util.List;

/**
 * 项目的村列表
 */
public interface ProjectItemView {
    void showProjectItems(List<ProjectItemBean.DataBean.ListProjectBean> items);

    void showContent();

    void showError();

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showProgress();

    void hideProgress();
}
