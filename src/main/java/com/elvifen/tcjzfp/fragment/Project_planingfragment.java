/*
 * Lists a project's plan entries with paging, pull-to-refresh, long-press deletion and a reload
 * when a RefreshEvent arrives. setupRecyclerView reads the project id, creates the PlanPresenter
 * and registers for events. loadData then asks the presenter for page 1, and the presenter answers
 * through showPlanList, which appends to planList. Every path that starts over clears planList,
 * notifies the adapter, sets page to 1 and asks for page 1 again, because showPlanList only ever
 * appends.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.project.ProjectPlanPicDelegate;
import com.elvifen.tcjzfp.adapter.project.ProjectPlanVideoDelegate;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.event.RefreshEvent;
import com.elvifen.tcjzfp.presenter.PlanPresenter;
import com.elvifen.tcjzfp.presenter.PlanView;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 规划列表
 */
public class Project_planingfragment extends BaseFrgment  implements PlanView{

    @Bind(R.id.recycle_layout)
    XRecyclerView proXrecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    private MultiItemTypeAdapter  adapter;
    /**
     * Shared by the adapter and showPlanList; it grows by one page per reply and is cleared before
     * any reload.
     */
    private List<ProjectBean_Plan.DataBean.DetailBean> planList = new ArrayList<>();
    /**
     * Last page requested; onLoadMore increments it before asking, and every reload resets it to
     * 1.
     */
    private int page=1;
    private String projectId;
    private PlanPresenter presenter;

    public static Project_planingfragment newInstance(String newid) {
        Project_planingfragment fragment = new Project_planingfragment();
        Bundle args = new Bundle();
        args.putString("newid",newid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);

        return view;
    }

    @Override
    public void setupRecyclerView() {
        // Must run before loadData, which uses the adapter, presenter and projectId set up here.
        adapter = new MultiItemTypeAdapter<>(getContext(), planList);
        adapter.addItemViewDelegate(new ProjectPlanPicDelegate(getContext()));
        adapter.addItemViewDelegate(new ProjectPlanVideoDelegate(getContext()));

        //“newid”传进来的id;
        Bundle args = getArguments();
        this.projectId = args.getString("newid");

        presenter = new PlanPresenter(getContext(),this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // EventBus rejects a second register of the same subscriber, so this method must run only
        // once between onDestroyView calls.
        EventBus.getDefault().register(this);
        proXrecycle.setLayoutManager(manager);
        proXrecycle.setRefreshProgressStyle(22);
        proXrecycle.setLoadingMoreProgressStyle(22);

        proXrecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because showPlanList appends, and the refresh spinner
                // ends at once rather than when the reply arrives.
                planList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadPlanList(projectId,1);
                proXrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, page becomes 3 and page 3 is requested
                // 300 ms later on the Timer's own thread. The footer spinner stops in
                // showPlanList, and each call creates a new Timer.
                page++;
                TimerTask timerTask=new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadPlanList(projectId,page);
                    }
                };
                Timer timer=new Timer();
                timer.schedule(timerTask,300);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

        // Asks for page 1 using the id read in setupRecyclerView; page already starts at 1.
        presenter.loadPlanList(projectId, 1);

        proXrecycle.setAdapter(adapter);
        // A short click does nothing. A long press asks for confirmation and, if the user
        // confirms, deletes that entry on the server; returning true consumes the long press.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, final int position) {
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, final int position) {
                DialogUIUtils.showAlertHorizontal(getContext(), "删除", "您确定要删除此条项目", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // The login is read when the user confirms, so the request uses whatever
                        // session is current at that moment.
                        final LoginBean.DataBean data = LoginSession.getInstance(getContext()).getLogin();
                        // The click position runs one ahead of planList, so the entry at position
                        // p is planList.get(p - 1); that index must stay within the list.
                        OkGo.post("https://api.example/Server/index.php/api/special/removeProgress").tag(this)
                                .params("id", planList.get(position-1).getId())
                                .params("user_id", data.getUser_id()+"")
                                .params("user_token", data.getAccess_token())
                                .params("type","3")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            // Code "100" is treated as success. On success the
                                            // list is emptied, the adapter notified and page 1
                                            // requested.
                                            if ("100".equals(JsonUtils.getCode(s))){
                                                Toast.makeText(getContext(),"删除"+JsonUtils.getMessage(s),Toast.LENGTH_SHORT).show();
                                                planList.clear();
                                                adapter.notifyDataSetChanged();
                                                page = 1;
                                                presenter.loadPlanList(projectId,1);
                                            }else {
                                                Toast.makeText(getContext(),JsonUtils.getMessage(s),Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not the expected JSON is only
                                            // logged, and the user sees no message.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Matches the EventBus.getDefault().register(this) call in setupRecyclerView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

        // Reloads only when the event asks for it, in the same way as pull-to-refresh.
        if (event.isRefresh()){
            planList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.loadPlanList(projectId,1);
        }
    }

    @Override
    public void showPlanList(List<ProjectBean_Plan.DataBean.DetailBean> detailList) {
        // Appends the page and stops the load-more footer; the loading layout switches to content
        // on every delivery, even when the page is empty.
        planList.addAll(detailList);
        adapter.notifyDataSetChanged();
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        proXrecycle.loadMoreComplete();
    }
}
