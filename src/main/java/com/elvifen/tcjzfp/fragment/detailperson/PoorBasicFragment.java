/*
 * Shows a household's detail items in an XRecyclerView and, when group is "1", adds a
 * family-member list as a header. inflateView reads the house code and group from the arguments
 * newInstance sets. initData asks BasicPresenter for page 1 of the details and PersonPresenter for
 * the members. Their replies arrive in onDetailsLoaded and onPersonsLoaded, which append to
 * detailList and personList and set the LoadingLayout status. initView must run before bindAdapter
 * and before any reply, since it creates both adapters. Pull-to-refresh and a RefreshEvent clear
 * both lists and reload from page 1; a long-press delete posts with OkGo and reloads only the
 * details.
 */
package com.elvifen.tcjzfp.fragment.detailperson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.BasicItemDelegate;
import com.elvifen.tcjzfp.adapter.poormanage.PoorDetailListAdapter;
import com.elvifen.tcjzfp.adapter.poormanage.ProjectBasicDelegate;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.event.RefreshEvent;
import com.elvifen.tcjzfp.presenter.BasicPresenter;
import com.elvifen.tcjzfp.presenter.BasicView;
import com.elvifen.tcjzfp.presenter.DetailListView;
import com.elvifen.tcjzfp.presenter.PersonPresenter;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.javabean.poormanage.PoorDetailBean;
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

public class PoorBasicFragment extends BaseFrgment implements BasicView, DetailListView {


    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    private String houseCode;
    private ArrayList<BasicBean.DataBean.DetailBean> detailList = new ArrayList<>();
    private MultiItemTypeAdapter multiAdapter;
    private String group;
    private View familyHeadView;
    private RecyclerView familyHeadRecycle;
    private PoorDetailListAdapter familyAdapter;
    private BasicPresenter detailPresenter;
    private List<PoorDetailBean.DataBean.PersonBean> personList = new ArrayList<>();
    private PersonPresenter personPresenter;
    /**
     * The next detail page to request. It is reset to 1 whenever detailList is cleared and
     * incremented by onLoadMore.
     */
    private int page = 1;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    /**
     * Stores the values under "code" and "group", the keys inflateView reads back.
     */
    public static PoorBasicFragment newInstance(String houseCode, String group) {

        PoorBasicFragment poorBasicFragment = new PoorBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", houseCode);
        bundle.putString("group", group);
        poorBasicFragment.setArguments(bundle);
        return poorBasicFragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Bundle bundle = getArguments();
        houseCode = bundle.getString("code");
        group = bundle.getString("group");
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        // Must be matched by the unregister in onDestroyView. EventBus throws if an object is
        // registered again while it is still registered.
        EventBus.getDefault().register(this);
        detailPresenter = new BasicPresenter(getContext(), this);
        detailPresenter.loadBasic(houseCode, "4", group, 1);
        personPresenter = new PersonPresenter(this, getContext());
        personPresenter.loadPersons(houseCode);
    }

    @Override
    public void initView() {
        multiAdapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(getContext(),detailList);
        // Both delegates get the same arguments. For each item, MultiItemTypeAdapter uses
        // whichever delegate claims that item's type.
        multiAdapter.addItemViewDelegate(new ProjectBasicDelegate(getContext(), "41", true));
        multiAdapter.addItemViewDelegate(new BasicItemDelegate(getContext(), "41", true));
        multiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                DialogUIUtils.showAlertHorizontal(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {


                    @Override
                    public void onPositive() {
                        LoginBean.DataBean session = LoginSession.getInstance(getContext()).getLogin();
                        // Subtracting 2 maps the click position to a detailList index; for
                        // example, position 4 deletes detailList[2].
                        OkGo.post("https://api.example/Server/index.php/api/detailed/remove")
                                .tag(this)
                                .params("id", detailList.get(position - 2).getId())
                                .params("user_id", session.getUser_id() + "")
                                .params("access_token", session.getAccess_token())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            // On success the details are reloaded from page 1
                                            // instead of removing one row, so any later pages
                                            // already shown are dropped until scrolled to again.
                                            if ("100".equals(JsonUtils.getCode(s))) {
                                                Toast.makeText(getContext(), "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                detailList.clear();
                                                multiAdapter.notifyDataSetChanged();
                                                page = 1;
                                                detailPresenter.loadBasic(houseCode, "4", group, 1);
                                            } else {
                                                Toast.makeText(getContext(), JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(manager);
        basicRecycle.setRefreshProgressStyle(24);
        basicRecycle.setLoadingMoreProgressStyle(1);
        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both lists are cleared before reloading because the load callbacks append.
                // refreshComplete runs right away, not when the replies arrive.
                personList.clear();
                detailList.clear();
                familyAdapter.notifyDataSetChanged();
                multiAdapter.notifyDataSetChanged();
                page = 1;
                detailPresenter.loadBasic(houseCode, "4", group, 1);
                personPresenter.loadPersons(houseCode);
                basicRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the delayed task reads it. The TimerTask runs on the
                // Timer's own background thread 300 ms later. loadMoreComplete is called
                // immediately rather than after the page arrives.
                page += 1;
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        detailPresenter.loadBasic(houseCode, "4", group, page);
                    }
                };
                new Timer().schedule(task, 300);
                basicRecycle.loadMoreComplete();
            }
        });

        // Created last in initView, yet onRefresh, bindAdapter and onPersonsLoaded all use it. It
        // is filled from personList even when no header shows it.
        familyAdapter = new PoorDetailListAdapter(getContext(), R.layout.familyitem, personList);

    }

    @Override
    public void bindAdapter() {
        // Only group "1" gets the family header. The header is attached to basicRecycle before the
        // main adapter is set below.
        if ("1".equals(group)) {
            familyHeadView = LayoutInflater.from(getContext()).inflate(R.layout.familyheadlayout, null);
            familyHeadRecycle = ButterKnife.findById(familyHeadView, R.id.family_head_recycleview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            familyHeadRecycle.setLayoutManager(layoutManager);
            familyHeadRecycle.setAdapter(familyAdapter);
            basicRecycle.addHeaderView(familyHeadView);
        }
        basicRecycle.setAdapter(multiAdapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the bound views and the EventBus registration made in initData. Without the
     * unregister, EventBus would keep calling onEventMainThread on this fragment after its views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.isRefresh()) {
            personList.clear();
            detailList.clear();
            familyAdapter.notifyDataSetChanged();
            multiAdapter.notifyDataSetChanged();
            page = 1;
            detailPresenter.loadBasic(houseCode, "4", group, page);
            personPresenter.loadPersons(houseCode);
        }
    }

    /**
     * These view callbacks are empty; the loading state is shown only through onDetailsLoaded and
     * onPersonsLoaded.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onRefreshDone() {
    }

    @Override
    public void onLoadMoreDone() {

    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Logs and appends the members and marks the LoadingLayout as loaded. onDetailsLoaded also
     * sets the status, so whichever reply arrives last decides whether Empty or Success shows.
     */
    @Override
    public void onPersonsLoaded(List<PoorDetailBean.DataBean.PersonBean> personList) {
        Log.v("deta", personList.toString());
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        this.personList.addAll(personList);
        familyAdapter.notifyDataSetChanged();
    }


    /**
     * The empty flag only chooses between Empty and Success. The beans are appended either way, so
     * page 2 onward extends the pages already in detailList.
     */
    @Override
    public void onDetailsLoaded(List<BasicBean.DataBean.DetailBean> detailBeanList, boolean empty) {
        if (empty) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        this.detailList.addAll(detailBeanList);
        multiAdapter.notifyDataSetChanged();

    }
}
