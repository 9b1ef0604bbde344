/*
 * Display contract for a village's project list; VillageProjectPresenter calls only
 * onProjectsLoaded and showError, and no other method here is called by it.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;

import java.util.List;

/**
 * 村的项目列表
 */
public interface VillageProjectView {
    void onProjectsLoaded(List<VillageProjectBean.DataBean.VillageProject> projects);

    void showError();

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showNetError();

    void showNoMore();

    void showContent();
}
