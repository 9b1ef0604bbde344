/*
 * Display contract for the special-fund project list; ProjectListPresenter calls only showProjects
 * and showMessage, and none of the other methods are called by that presenter.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;

import java.util.List;

/**
 * 专项资金项目列表
 */
public interface ProjectListView {
    void showProjects(List<ProjectBean.DataBean.ProjectDataBean> projects);

    void showMessage(String message);

    void onLoadStart();

    void onLoadFinish();

    void onNoData();

    void onNetworkError();

    void onRetry();

    void onDismissLoading();

    void onReset();
}
