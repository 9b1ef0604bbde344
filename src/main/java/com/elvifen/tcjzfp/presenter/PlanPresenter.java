/*
 * Fetches one page of a project's progress records and passes the list to PlanView. The view
 * receives no page number, so it must track for itself whether to replace or append.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 项目进度
 */
public class PlanPresenter {
    private Context context;
    private PlanView view;

    public PlanPresenter(Context context, PlanView view) {
        this.context = context;
        this.view = view;
    }

    public void loadPlanList(String projectId, int page) {
        new Reply<ProjectBean_Plan>(ProjectBean_Plan.class) {
            @Override
            protected void onData(ProjectBean_Plan bean) {
                // No onFail override, so a failed load reaches no view method here.
                view.showPlanList(bean.getData().getDetail());
            }
        }.load(new ApiClient(context).getProjectProgress(projectId, page));
    }
}
