/*
 * Loads one page of the projects under a given project id, filtered by name. The parsed
 * village_project list goes to onProjectsLoaded, and any failure, including a network error, calls
 * showError without the message. The presenter keeps no page state, so the caller tracks which
 * page to ask for.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 村的项目列表
 */
public class VillageProjectPresenter {
    private Context context;
    private VillageProjectView view;

    public VillageProjectPresenter(Context context, VillageProjectView view) {
        this.context = context;
        this.view = view;
    }

    public void loadProjects(String projectId, int page, String name) {
        new Reply<VillageProjectBean>(VillageProjectBean.class) {
            @Override
            protected void onData(VillageProjectBean bean) {
                view.onProjectsLoaded(bean.getData().getVillage_project());
            }

            @Override
            protected void onFail(String message) {
                view.showError();
            }
        }.load(new ApiClient(context).getSpecialDetailProjects(projectId, page, name));
    }
}
