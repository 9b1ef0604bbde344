/*
 * Shows a paged list of detail items for the code, codeType and group passed to newInstance.
 * BasicPresenter.loadDetails loads the items and a multi-type adapter with two delegates draws
 * them. initData reads the arguments, registers for EventBus events and requests page 1. initView
 * builds the adapter over the details list and sets up pull-to-refresh, load-more and delete on
 * long press. Each page comes back through showDetails and is appended to details. A successful
 * delete, a pull-to-refresh and a RefreshEvent asking for a refresh all run the same reset: empty
 * the list, set page to 1 and request page 1 again.
 */
package com.elvifen.tcjzfp.fragment.poormanage;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elvifen.tcjzfp.adapter.poormanage.ProjectBasicDelegate;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.event.RefreshEvent;
import com.elvifen.tcjzfp.presenter.BasicPresenter;
import com.elvifen.tcjzfp.presenter.BasicView;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class BasicFragment extends BaseFrgment implements BasicView {

    private SensorManager sensorManager;

    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Created in initData; initView wraps this same reference in the adapter, so initData must run
     * first or the adapter is handed null.
     */
    private ArrayList<BasicBean.DataBean.DetailBean> details;
    private MultiItemTypeAdapter<BasicBean.DataBean.DetailBean> adapter;
    private BasicPresenter presenter;
    private String code;
    private String codeType;
    /**
     * Number of the last page requested; load-more raises it only inside its delayed task.
     */
    private int page = 1;
    private String group;

    /**
     * The bundle keys here, including the lowercase "codetype", must match the ones initData reads
     * back.
     */
    public static BasicFragment newInstance(String code, String codeType, String group) {
        BasicFragment fragment = new BasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("codetype", codeType);
        bundle.putString("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, parent, false);
        return view;
    }

    @Override
    public void initData() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        codeType = bundle.getString("codetype");
        group = bundle.getString("group");
        presenter = new BasicPresenter(getContext(), this);
        // Pairs with the unregister in onDestroyView; EventBus throws if the same object registers
        // twice, so initData must not run again before that unregister.
        EventBus.getDefault().register(this);
        details = new ArrayList<>();
        page = 1;
        presenter.loadDetails(code, codeType, group, page);
    }

    @Override
    public void initView() {
        adapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(getContext(), details);
        // Both delegates are added to the one adapter, which chooses per item which of them draws
        // it.
        adapter.addItemViewDelegate(new ProjectBasicDelegate(getContext(), "basic", true));
        adapter.addItemViewDelegate(new BasicItemDelegate(getContext(), "basic", true));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // A long press only asks for confirmation; the delete request goes out from
                // onPositive, and onNegative does nothing.
                DialogUIUtils.showAlertHorizontal(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Supplies the user id, sent as a string, and the access token that go
                        // with the delete request.
                        LoginBean.DataBean loginBean = LoginSession.getInstance(getContext()).getLogin();
                        // list positions are shifted by one for the refresh header
                        OkGo.post("https://poverty-service.example/Server/index.php/api/detailed/remove")
                                .tag(this)
                                .params("id", details.get(position - 1).getId())
                                .params("user_id", loginBean.getUser_id() + "")
                                .params("access_token", loginBean.getAccess_token())
                                .execute(new StringCallback() {
                                    // JsonUtils reads the response code and message from the raw
                                    // body; a JSONException is only printed, so a malformed reply
                                    // shows no toast and leaves the list as it is.
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            // Only the response code "100" counts as success.
                                            // Calling equals on the literal keeps a null code from
                                            // throwing. On success the list is emptied, paging
                                            // restarts and page 1 is requested again so the list
                                            // matches the server.
                                            if ("100".equals(JsonUtils.getCode(s))) {
                                                Toast.makeText(getContext(), "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                details.clear();
                                                adapter.notifyDataSetChanged();
                                                page = 1;
                                                presenter.loadDetails(code, codeType, group, 1);
                                            } else {
                                                // Any other code only shows the server's message and
                                                // leaves the list unchanged.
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


                // Returning true marks the long press as handled.
                return true;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(layoutManager);
        // progress indicator style of the refresh header and load-more footer
        basicRecycle.setRefreshProgressStyle(22);
        basicRecycle.setLoadingMoreProgressStyle(22);
        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same reset as after a delete: the old rows go first so the page 1 result is not
                // added under them.
                details.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadDetails(code, codeType, group, page);
                // The header closes right after the request is sent, not when the data arrives.
                basicRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The Handler posts to the looper of the thread that calls onLoadMore; after 300
                // ms the page goes up and is requested, for example from page 1 to page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        presenter.loadDetails(code, codeType, group, page);
                    }
                }, 300);

            }
        });

    }

    @Override
    public void bindAdapter() {
        basicRecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View view) {
        view.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Ends the EventBus registration made in initData, so the fragment gets no refresh events
        // once its views are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only an event whose isRefresh is true causes the reset and reload; unlike pull-to-refresh,
     * it leaves the refresh header alone.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            details.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.loadDetails(code, codeType, group, page);
        }
    }

    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> data, boolean hasRows) {
        if (hasRows) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        }
        details.addAll(data);
        adapter.notifyDataSetChanged();
        basicRecycle.loadMoreComplete();
    }

    /**
     * This callback and the view callbacks after it have empty bodies, so reports from the
     * presenter of an add, delete, update, load failure or message change nothing on screen.
     */
    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onAddFailed() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateFailed() {

    }

    @Override
    public void onLoadFailed() {

    }

}
