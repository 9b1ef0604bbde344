/*
 * Loads one page of special-fund projects for a list screen. loadProjects builds the request from
 * the page, type, year and name filters and runs it through a new Reply. On success the Reply
 * hands the parsed ProjectBean's project_data list to showProjects; on a server failure or network
 * error it hands the failure text to showMessage.
 */
package com.elvifen.tcjzfp.presenter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 专项资金项目列表
 */
public class ProjectListPresenter {
    private Context context;
    private ProjectListView view;

    public ProjectListPresenter(Context context, ProjectListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadProjects(int page, String type, String year, String name) {
        new Reply<ProjectBean>(ProjectBean.class) {
            @Override
            protected void onData(ProjectBean bean) {
                view.showProjects(bean.getData().getProject_data());
            }

            @Override
            protected void onFail(String message) {
                view.showMessage(message);
            }
        }.load(new ApiClient(context).getSpecialProjects(page, type, year, name));
    }
}
