/*
 * Lists the projects under one village, which arrives in the "villagedata" extra, below a header
 * that summarises that village. The presenter's loadProjects(projectId, page, keyword) delivers
 * each page to onProjectsLoaded. That method appends rows, rebuilds the header text from the
 * intent item, and installs the search listener. Refresh, load-more and search all share the page
 * and searchKeyword fields. A separate POST request fills the header's count field. The "is_house"
 * extra switches the header labels and the search hint, and it is also passed to the adapter.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.blankj.utilcode.utils.EmptyUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;
import com.elvifen.tcjzfp.adapter.project.VillageProjectAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.presenter.VillageProjectPresenter;
import com.elvifen.tcjzfp.presenter.VillageProjectView;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.elvifen.tcjzfp.view.CustomSearchView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VillageProjectActivity extends BaseActivity implements VillageProjectView {

    @Bind(R.id.villagepro_recy)
    XRecyclerView mVillageXrecycleView;
    @Bind(R.id.mytitle)
    TextView mytitle;
    private VillageProjectAdapter adapter;//VillageProjectActivity适配器
    /**
     * Shared with the adapter by reference, so every refresh and search mutates this instance
     * rather than replacing it.
     */
    private List<VillageProjectBean.DataBean.VillageProject> projects = new ArrayList<>();
    private VillageProjectPresenter presenter;//村下面的项目列表的presenter
    /**
     * The page number to request. Refresh and search put it back to 1, and load-more increments it
     * before the delayed request runs.
     */
    private int page = 1;
    /**
     * The last query that was searched. Refresh and load-more reuse it, so later pages keep the
     * same filter; an empty string is the starting value.
     */
    private String searchKeyword = "";

    /**
     * The header views are inflated once in initLayout and attached to the recycler in initData.
     * onProjectsLoaded refills them on every page.
     */
    private View headerView;
    private TextView villageNameView;
    private TextView moneyView;
    private TextView nameLabelView;
    private TextView numView;
    private TextView numLabelView;
    private TextView ratioView;
    private TextView timeView;
    /**
     * This stays null unless the "is_house" extra is non-empty. The value "1" selects the
     * household labels and hint in onProjectsLoaded.
     */
    private String isHouse;
    private ProjectItemBean.DataBean.ListProjectBean projectItem;
    private String projectId;//项目编号
    private CustomSearchView mCustomSearchView;
    private ProgressDialog progressDialog;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_village_project);

        // The header is inflated with no parent, so it is not shown until addHeaderView attaches
        // it in initData.
        headerView = LayoutInflater.from(this).inflate(R.layout.v_villageprojectheadview, null);
        villageNameView = (TextView) headerView.findViewById(R.id.projectvillage_villagename);
        moneyView = (TextView) headerView.findViewById(R.id.projectvillage_money);
        timeView = (TextView) headerView.findViewById(R.id.projectvillage_time);
        ratioView = (TextView) headerView.findViewById(R.id.projectvillage_ratio);
        numView = (TextView) headerView.findViewById(R.id.projectvillage_num);
        numLabelView = (TextView) headerView.findViewById(R.id.projectvillage_tv_num);
        nameLabelView = (TextView) headerView.findViewById(R.id.projectvillage_tv_name);
        mCustomSearchView = (CustomSearchView) headerView.findViewById(R.id.customSearchView);

        // The extra is copied only when it is non-empty, so a missing or blank "is_house" leaves
        // isHouse null and selects the project branch.
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra("is_house"))) {
            isHouse = getIntent().getStringExtra("is_house");
        }
    }

    @Override
    public void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍...");
        // This extra must be present, because getId is called on it straight away. projectId and
        // all header text come from this object.
        projectItem = (ProjectItemBean.DataBean.ListProjectBean) getIntent().getSerializableExtra("villagedata");
        projectId = projectItem.getId();
        presenter = new VillageProjectPresenter(this, this);
        // The adapter receives the shared projects list and the isHouse flag, both fixed at this
        // point.
        adapter = new VillageProjectAdapter(this, R.layout.item_villageprojectlist, projects, isHouse);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVillageXrecycleView.setLayoutManager(layoutManager);
        // The header is added before initRecycler sets the adapter.
        mVillageXrecycleView.addHeaderView(headerView);
        mVillageXrecycleView.setRefreshProgressStyle(22);
        mVillageXrecycleView.setLoadingMoreProgressStyle(22);
        mVillageXrecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the rows and requests page 1 again with the current
                // searchKeyword, so an active filter survives a pull-to-refresh.
                projects.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadProjects(projectId, page, searchKeyword);
                mVillageXrecycleView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page advances at once, and the request runs 300 ms later through a
                // java.util.Timer. It reads page and searchKeyword when it fires, so a search made
                // within that delay changes what is fetched.
                page++;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadProjects(projectId, page, searchKeyword);
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 300);

            }
        });

        // The logged-in session supplies user_id and access_token; the request's id is the same
        // projectId used for the list.
        LoginBean.DataBean bean = LoginSession.getInstance(VillageProjectActivity.this).getLogin();
        OkGo.post("https://api.example/Server/index.php/api/Special/detailVilPro")
                .params("id", projectId)
                .params("user_id", bean.getUser_id())
                .params("access_token", bean.getAccess_token())
                .execute(new StringCallback() {
                          @Override
                          public void onSuccess(String s, Call call, Response response) {
                              try {
                                  JSONObject jsonObject = new JSONObject(s);
                                  String code = jsonObject.optString("code");
                                  // The body is read only when "code" equals "100"; any other code
                                  // leaves the count field untouched. A missing son_nums gives an
                                  // empty string, so the field shows just 个. A value of "12" shows
                                  // as "12个".
                                  if ("100".equals(code)) {
                                      JSONObject data = jsonObject.getJSONObject("data");
                                      String sonNums = data.optString("son_nums");
                                      numView.setText(sonNums + "个");
                                  }
                              } catch (JSONException e) {
                                  // A body that cannot be parsed is only logged, and the header
                                  // count keeps its layout text.
                                  e.printStackTrace();
                              }
                          }
                      }
                );

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("村的项目")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @Override
    public void initRecycler() {
        // The first load always asks for page 1 with no keyword, passed directly rather than read
        // from the page and searchKeyword fields.
        presenter.loadProjects(projectId, 1, "");
        mVillageXrecycleView.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onProjectsLoaded(List<VillageProjectBean.DataBean.VillageProject> villageProjects) {
        // The load-more indicator is ended first, on every result, including results from refresh
        // and search.
        mVillageXrecycleView.loadMoreComplete();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(3);
        // Keeps only the text before the first dot, so "125.50" becomes "125" and is shown as
        // "125万". A value without a dot is used whole.
        String money = projectItem.getMoney().split("\\.")[0];

        // The scale is a fraction, multiplied by 100 and formatted with at most three decimals in
        // the default locale. For example, "0.5" gives 50.0, which is shown as "50%".
        double scale = Double.parseDouble(projectItem.getScale());
        String ratioPercent = nf.format(scale * 100);
        mytitle.setText(projectItem.getVillage_name() + "的项目");
        villageNameView.setText(projectItem.getTown_name() + projectItem.getVillage_name());
        ratioView.setText( ratioPercent+ "%");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // created_time holds seconds. Appending "000" turns it into milliseconds before
        // formatting, so "1500000000" becomes 1500000000000.
        String date = sdf.format(new Date(Long.parseLong(projectItem.getCreated_time() + "000")));
        timeView.setText(date);

        moneyView.setText(money + "万");
        // This method only appends. Callers that want a fresh list clear projects before they
        // request page 1.
        projects.addAll(villageProjects);
        adapter.notifyDataSetChanged();
        // A new search listener is installed on every page load, each replacing the one before.
        // Only the "1" branch also rewrites the two header labels.
        if ("1".equals(isHouse)) {
            numLabelView.setText("贫困户个数:");
            nameLabelView.setText("贫困户列表");
            mCustomSearchView.setHinttext("请输入户主名进行查询");
            mCustomSearchView.setOnQueryTextListener(new CustomSearchView.QueryTextListener() {
                @Override
                public void onQueryTextSubmit(String query) {
                    // A submit clears the rows, resets page, and stores the trimmed query so that
                    // later load-more pages use the same filter.
                    projects.clear();
                    page = 1;
                    searchKeyword = query.trim();
                    presenter.loadProjects(projectId, 1, searchKeyword);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onQueryTextChange(String newText) {
                    // This listener acts only when the text trims to empty. Clearing the box
                    // reloads page 1 with no filter, while typing other text waits for a submit.
                    if (EmptyUtils.isEmpty(newText.trim())) {
                        projects.clear();
                        page = 1;
                        searchKeyword = newText.trim();
                        presenter.loadProjects(projectId, 1, searchKeyword);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // This branch behaves the same as the household branch. It differs only in its hint
            // text, and it leaves the header labels as they are in the layout.
            mCustomSearchView.setHinttext("请输入项目名进行查询");
            mCustomSearchView.setOnQueryTextListener(new CustomSearchView.QueryTextListener() {
                @Override
                public void onQueryTextSubmit(String query) {
                    projects.clear();
                    page = 1;
                    searchKeyword = query.trim();
                    presenter.loadProjects(projectId, 1, searchKeyword);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onQueryTextChange(String newText) {
                    if (EmptyUtils.isEmpty(newText.trim())) {
                        projects.clear();
                        page = 1;
                        searchKeyword = newText.trim();
                        presenter.loadProjects(projectId, 1, searchKeyword);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * All view-state callbacks here are empty, so loading, empty, error and no-more states show
     * nothing extra.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showContent() {

    }
}
