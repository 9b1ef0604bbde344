/*
 * Shows a project passed as the "itemdata" extra: a header view with its name, creation date,
 * amount, count, description and status sits above a paged XRecyclerView of its items.
 * ProjectItemPresenter fetches items by project id, page and keyword. It returns them through
 * showProjectItems, which appends them and refills the header. Pull-to-refresh, load-more and the
 * header's search box all drive the shared page and searchKeyword fields, so later pages keep the
 * current filter. Of the view callbacks implemented here, only showProjectItems and showContent do
 * anything.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.project.ProjectItemListAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.presenter.ProjectItemPresenter;
import com.elvifen.tcjzfp.presenter.ProjectItemView;
import com.elvifen.tcjzfp.presenter.VillageListView;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.view.CustomSearchView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * item项目界面
 */
public class ProjectItemActivity extends BaseActivity implements ProjectItemView, VillageListView {

    private View headerView;
    private CustomSearchView searchView;
    private ProgressDialog loadingDialog;
    private TextView nameText, timeText, moneyText, countText, describeText, statusText;
    private ImageView statusImage;
    private List<ProjectItemBean.DataBean.ListProjectBean> itemList = new ArrayList<>();

    @Bind(R.id.dynamiac_recycle)
    XRecyclerView projectitemRecy;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    private ProjectItemListAdapter adapter;
    private ProjectBean.DataBean.ProjectDataBean projectData;
    private String status, projectId;
    private ProjectItemPresenter presenter;
    /**
     * One-based page number: refresh and search reset it to 1, and each load-more advances it by
     * one.
     */
    private int page = 1;
    /**
     * Defaults to "0" and is replaced only by a non-empty "is_house" extra, so it is never empty
     * and the adapter branch in initData always runs.
     */
    private String isHouse = "0";
    private String searchKeyword = "";

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_title_xrecycle);

        headerView = LayoutInflater.from(this).inflate(R.layout.v_projectheadview, null);
        nameText = (TextView) headerView.findViewById(R.id.projectitem_name);
        timeText = (TextView) headerView.findViewById(R.id.projectitem_time);
        moneyText = (TextView) headerView.findViewById(R.id.projectitem_money);
        countText = (TextView) headerView.findViewById(R.id.projectitem_count);
        describeText = (TextView) headerView.findViewById(R.id.projectitem_describe);
        statusText = (TextView) headerView.findViewById(R.id.projectitem_status);

        statusImage = (ImageView) headerView.findViewById(R.id.projectitem_imgback);
        searchView = (CustomSearchView) headerView.findViewById(R.id.customSearchView);

        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra("is_house"))) {
            isHouse = getIntent().getStringExtra("is_house");
        }


    }

    @Override
    public void initData() {
        projectData = (ProjectBean.DataBean.ProjectDataBean) getIntent().getSerializableExtra("itemdata");
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中，请稍后...");

        // status is captured once here; showProjectItems reads it to choose the header's status
        // text and image.
        projectId = projectData.getId();
        status = projectData.getStatus_id();

        presenter = new ProjectItemPresenter(this, this);
        presenter.loadProjectItems(projectId, 1, "");


        if (EmptyUtils.isNotEmpty(isHouse)) {
            adapter = new ProjectItemListAdapter(this, R.layout.item_villageprojectall, itemList, isHouse);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
            projectitemRecy.setLayoutManager(layoutmanager);
            //使用统一风格
            projectitemRecy.setRefreshProgressStyle(22);
            projectitemRecy.setLoadingMoreProgressStyle(22);
            //为RecyclerView加入头布局
            projectitemRecy.addHeaderView(headerView);

            projectitemRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh starts over by emptying the list first, so the reloaded page 1 does
                    // not pile up behind old rows. refreshComplete is called straight away rather
                    // than when the data arrives.
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    presenter.loadProjectItems(projectId, 1, searchKeyword);
                    projectitemRecy.refreshComplete();
                }

                @Override
                public void onLoadMore() {

                    // The next page is requested 300 ms later on the Timer's own background
                    // thread, not the UI thread, and each load-more creates a new Timer. For
                    // example, after page 2 this sets page to 3 and requests page 3 with the same
                    // keyword.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            page++;
                            presenter.loadProjectItems(projectId, page, searchKeyword);
                        }
                    };
                    Timer timer = new Timer();
                    timer.schedule(task, 300);
                }
            });
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        new TitleBar(this).setTitle("项目概况").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initContent() {
        // adapter is assigned in initData, so this must run after initData for the list to get a
        // real adapter.
        projectitemRecy.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void showProjectItems(List<ProjectItemBean.DataBean.ListProjectBean> projectBeanList) {
        // Items are appended, not replaced; refresh and search clear itemList beforehand.
        // loadMoreComplete ends the footer spinner started by onLoadMore.
        itemList.addAll(projectBeanList);
        adapter.notifyDataSetChanged();
        projectitemRecy.loadMoreComplete();
        // The header is refilled from projectData on every delivered page, and the search listener
        // below is registered again each time.
        nameText.setText(projectData.getName());
        // Keeps the part before the first dot, so a money value of "12.50" is shown as "12万"; a
        // value without a dot is shown whole.
        String money = projectData.getMoney().split("\\.")[0];
        moneyText.setText(money + "万");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // created_time holds seconds, and appending "000" turns it into milliseconds for Date:
        // "123" becomes 123000 ms. The result is then formatted as year-month-day.
        String createdDate = simpleDateFormat.format(new Date(Long.parseLong(projectData.getCreated_time() + "000")));
        timeText.setText(createdDate);

        countText.setText(projectData.getNum() + "个");
        describeText.setText(projectData.getDesc());

        // Statuses "0" to "3" each pick a label and icon; any other value leaves the header's
        // status text and image as the layout sets them.
        if ("0".equals(status)) {
            statusText.setText("未开始");
            statusImage.setImageResource(R.mipmap.status_no);
        } else if ("1".equals(status)) {
            statusText.setText("进行中");
            statusImage.setBackgroundResource(R.mipmap.status_wait);
        } else if ("2".equals(status)) {
            statusText.setText("已结束");
            statusImage.setBackgroundResource(R.mipmap.status_done);
        } else if ("3".equals(status)) {
            statusText.setText("将完工");
            statusImage.setBackgroundResource(R.mipmap.status_ing);
        }


        searchView.setHinttext("只能输入村名进行查询");
        searchView.setOnQueryTextListener(new CustomSearchView.QueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                // Submitting clears the rows and restarts at page 1 with the trimmed query, which
                // later refreshes and load-mores reuse.
                itemList.clear();
                page = 1;
                searchKeyword = query.trim();
                presenter.loadProjectItems(projectId, 1, searchKeyword);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String newText) {
                // Only clearing the box reacts here: once the text becomes blank, the filter is
                // dropped and page 1 is reloaded without a keyword. Other text waits for submit.
                if (EmptyUtils.isEmpty(newText.trim())) {
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    searchKeyword = newText.trim();
                    presenter.loadProjectItems(projectId, 1, searchKeyword);
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showContent() {
        // This is the only callback that changes the loading layout, switching it to its success
        // state; the other state callbacks leave it untouched.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showVillages(List<VillageListbean.Village.VillagesBean> villagesBeen) {

    }

    @Override
    public void showMoreVillages(List<VillageListbean.Village.VillagesBean> villagesBeen) {

    }
}
