/*
 * Shows a paged, pull-to-refresh list of projects of the type given in the intent, narrowed by a
 * year chosen in a picker and a keyword typed in the search view. A submitted search, an emptied
 * search box, a new year and pull-to-refresh each clear the list, set page to 1 and ask
 * ProjectListPresenter for page 1 with the current type, year and keyword. Load-more raises page
 * and requests that page 300 ms later. Results come back through showProjects, which appends them
 * to projectList, the list the adapter draws, and every request carries both shared filters,
 * yearFilter and searchKeyword.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.adapter.project.ProjectListAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.presenter.ProjectListPresenter;
import com.elvifen.tcjzfp.presenter.ProjectListView;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.tcjzfp.view.CustomSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SpecialProjectActivity extends BaseActivity implements ProjectListView{

    @Bind(R.id.project_recy)
    XRecyclerView projectRecy;

    @Bind(R.id.customSearchView)
    CustomSearchView mCustomSearchView;

    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.image_heart)
    Button mImageHeart;


    /**
     * Backing list shared with projectAdapter: it is cleared before each page-1 request and grown
     * by showProjects, so a reset replaces rows and load-more appends them.
     */
    private ArrayList<ProjectBean.DataBean.ProjectDataBean> projectList;
    private ProjectListAdapter projectAdapter;
    private ProgressDialog progressDialog;
    /**
     * Last requested page: 1 after any reset, raised by one before each load-more request.
     */
    private int page=1;

    private ProjectListPresenter presenter;
    private String projectType;
    /**
     * Empty means no year filter; otherwise it holds the chosen picker entry minus its last
     * character.
     */
    private String yearFilter = "";
    private String searchKeyword = "";
    private List<String> timeOptions = new ArrayList<>();

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_specialproject);
    }

    @Override
    public void initData() {
        String[] timeArray = getResources().getStringArray(R.array.timelist);
        for (String str : timeArray) {
            timeOptions.add(str);
        }

        mImageBack.setOnClickListener(this);
        mImageHeart.setOnClickListener(this);

        // The type extra is passed unchanged with every loadProjects call.
        projectType = getIntent().getStringExtra("type");
        presenter = new ProjectListPresenter(this,this);
        presenter.loadProjects(1,projectType,yearFilter,searchKeyword);

        mCustomSearchView.setHinttext("请输入项目名称进行查询");
        mCustomSearchView.setOnQueryTextListener(new CustomSearchView.QueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                //用户回车
                searchKeyword = query.trim();
                // Clearing the list and resetting page before loading makes the results replace
                // the list instead of appending to it.
                projectList.clear();
                page = 1;
                presenter.loadProjects(1,projectType,yearFilter,searchKeyword);
                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String newText) {
                searchKeyword = newText.trim();
                // Only an emptied box reloads, restoring the unfiltered list; other typing just
                // updates searchKeyword, which the next submit, refresh, year change or load-more
                // sends.
                if (EmptyUtils.isEmpty(searchKeyword)) {
                    projectList.clear();
                    projectAdapter.notifyDataSetChanged();
                    page = 1;
                    presenter.loadProjects(1,projectType,yearFilter,searchKeyword);
                }
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍后...");

        projectList = new ArrayList<>();
        projectAdapter = new ProjectListAdapter(this, R.layout.item_projectall, projectList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        projectRecy.setLayoutManager(manager);
        projectRecy.setRefreshProgressStyle(22);  //下拉刷新动画
        projectRecy.setLoadingMoreProgressStyle(22);  //上拉加载动画
        projectRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                projectList.clear();
                projectAdapter.notifyDataSetChanged();
                page = 1;
                presenter.loadProjects(1,projectType,yearFilter,searchKeyword);
                // The refresh indicator is closed right after the request is issued, not when
                // showProjects receives the data.
                projectRecy.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is raised first and the task reads the field when it runs, so from page
                // 1 this requests page 2 after 300 ms.
                page=page+1;

                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadProjects(page,projectType,yearFilter,searchKeyword);
                    }
                };
                // Each load-more creates its own Timer, and the task runs on that Timer's thread
                // rather than the UI thread.
                Timer timer = new Timer();
                timer.schedule(task, 300);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initRecycler() {
        // Uses the adapter created in initData, so initData must have run first.
        projectRecy.setAdapter(projectAdapter);
    }

    @Override
    public void onMyClick(View v) {
        // Handles the back button, which finishes the activity, and the year button, which opens
        // the year picker.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_heart:
                //查询条件
                new DataPickerDialog.Builder(this)
                        .setData(timeOptions)
                        .setSelection(0)
                        .setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String content, int position) {
                                // Spaces are removed before the text is shown and compared, so the
                                // check below and the sliced year see no blanks.
                                content = content.replaceAll(" ", "");
                                mImageHeart.setText(content);
                                page = 1;
                                // The '全部年份' entry clears the year filter; any other entry keeps
                                // all but its last character, so a five-character entry gives a
                                // four-character yearFilter.
                                if (content.equals("全部年份")) {
                                    projectList.clear();
                                    projectAdapter.notifyDataSetChanged();
                                    yearFilter = "";
                                    presenter.loadProjects(1,projectType,yearFilter,searchKeyword);
                                } else {
                                    projectList.clear();
                                    projectAdapter.notifyDataSetChanged();
                                    yearFilter = content.substring(0, content.length() - 1);
                                    presenter.loadProjects(1,projectType,yearFilter,searchKeyword);
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .create().show();
                break;
        }
    }

    //数据加载
    @Override
    public void onLoadStart() {

    }

    /**
     * onLoadStart, this callback and every one after showProjects are empty, so loading state,
     * messages, no-data and network errors cause no visible change here.
     */
    @Override
    public void onLoadFinish() {

    }

    @Override
    public void showProjects(List<ProjectBean.DataBean.ProjectDataBean> projectDataBeanList) {
        // Appends rather than replaces; callers that start over clear projectList first.
        // loadMoreComplete ends the load-more indicator after each batch.
        projectList.addAll(projectDataBeanList);
        projectAdapter.notifyDataSetChanged();
        projectRecy.loadMoreComplete();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onDismissLoading() {

    }

    @Override
    public void onReset() {

    }

}
