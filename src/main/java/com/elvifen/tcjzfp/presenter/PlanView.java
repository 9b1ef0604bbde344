/*
 * PlanPresenter calls showPlanList for every page without saying which page it is.
 */
package com.elvifen.tcjzfp.presenter;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;

import java.util.List;

/**
 * 项目进度列表
 */
public interface PlanView {
    void showPlanList(List<ProjectBean_Plan.DataBean.DetailBean> detailList);
}
