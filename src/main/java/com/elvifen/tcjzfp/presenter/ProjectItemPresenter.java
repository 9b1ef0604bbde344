/*
 * Loads one page of a project's village rows, passing a village name along with the request. It
 * then switches the view to content on success or to error on failure.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 项目的村列表
 */
public class ProjectItemPresenter {
    private Context context;
    private ProjectItemView view;

    public ProjectItemPresenter(Context context, ProjectItemView view) {
        this.context = context;
        this.view = view;
    }

    public void loadProjectItems(String projectId, int page, String villageName) {
        new Reply<ProjectItemBean>(ProjectItemBean.class) {
            @Override
            protected void onData(ProjectItemBean bean) {
                // Items reach the view before showContent, so the list is filled by the time
                // content shows. An empty or null list still shows content, and this presenter
                // never calls showEmpty.
                view.showProjectItems(bean.getData().getList_project());
                view.showContent();
            }

            @Override
            protected void onFail(String message) {
                view.showError();
            }
        }.load(new ApiClient(context).getSpecialVillageProjects(projectId, page, villageName));
    }
}
