/*
 * Shows the basic details of one project in a header above a list. newInstance stores the project
 * id and a household flag as arguments. inflateView builds the header and keeps its text views,
 * and setupRecyclerView attaches that header to the list. loadData then posts the id with the
 * logged-in user's credentials and fills the header from the parsed reply. setupRecyclerView and
 * loadData both use views and the adapter created earlier, so inflateView must run before
 * setupRecyclerView, which must run before loadData.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.adapter.poormanage.FivePoorListAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBaiscBean;
import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.LoginSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 基本资料
 */
public class Project_baiscfragment extends BaseFrgment {
    /**
     * Both bound fields are package-private so the binder in this package can assign them
     * directly; bind sets them and unbind nulls them.
     */
    @Bind(R.id.recycle_layout)
    XRecyclerView proXrecycle;

    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    /**
     * Inflated once per view and added to the list as a header row, so the details scroll together
     * with the list.
     */
    private View headerView;
    private TextView nameView;
    private TextView moneyView;
    private TextView descView;
    private TextView addressView;
    private TextView natureView;
    private TextView statusView;
    private TextView contentView;
    private TextView timeView;
    private TextView ownerView;
    private FivePoorListAdapter adapter;
    private ArrayList<FiveBean.DataBean.FivePoorPerson> poorPersonList = new ArrayList<>();

    /**
     * The values go into the arguments Bundle so they are still there if the system re-creates the
     * fragment; loadData reads both keys back.
     */
    public static Project_baiscfragment newInstance(String newid,String is_house) {
        Project_baiscfragment fragment = new Project_baiscfragment();
        Bundle args = new Bundle();
        args.putString("newid",newid);
        args.putString("is_house",is_house);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);

        // Inflated with no parent, so it is attached nowhere until setupRecyclerView hands it to
        // addHeaderView.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.pro_basiclhead, null);
        nameView = (TextView) headerView.findViewById(R.id.project_detailname);
        ownerView = (TextView)headerView. findViewById(R.id.project_detailusername);
        descView = (TextView) headerView.findViewById(R.id.project_detaildesic);
        addressView = (TextView)headerView. findViewById(R.id.project_detaildwhere);
        natureView = (TextView)headerView. findViewById(R.id.project_detaildtype);
        moneyView = (TextView)headerView. findViewById(R.id.project_detailmoney);
        statusView = (TextView)headerView. findViewById(R.id.project_detaildstatus);
        contentView = (TextView) headerView.findViewById(R.id.project_detaildcontent);
        timeView = (TextView)headerView. findViewById(R.id.project_detailtime);

        return view;
    }

    @Override
    public void setupRecyclerView() {

        adapter = new FivePoorListAdapter(getActivity(),R.layout.fiveoneitem,poorPersonList);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        proXrecycle.setLayoutManager(manager);
        proXrecycle.setRefreshProgressStyle(22);
        proXrecycle.setLoadingMoreProgressStyle(22);
        proXrecycle.addHeaderView(headerView);

        // Neither gesture loads anything: each callback ends its spinner at once, so
        // pull-to-refresh and load-more show no new data.
        proXrecycle.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                proXrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                proXrecycle.loadMoreComplete();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        //“newid”传进来的id;"is_house"是否是农户，为1就是农户
        Bundle args = getArguments();
        // Relies on the arguments set by newInstance; a key that was never put comes back as null.
        String newId = args.getString("newid");
        String is_house = args.getString("is_house");
        // The stored login supplies user_id and access_token for the request, so the calls on data
        // below assume a user is logged in.
        LoginBean.DataBean data = LoginSession.getInstance(getContext()).getLogin();
        //网络请求获取数据
        OkGo.post("https://api.example/Server/index.php/api/special/detail")
                .tag(this)
                .params("user_id", data.getUser_id())
                .params("access_token", data.getAccess_token())
                .params("id", newId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The loading layout switches to its content state before parsing starts,
                        // so the header shows while its fields are still being filled.
                        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                        // The reply JSON maps onto ProjectBaiscBean, whose data object carries
                        // every field the header shows.
                        ProjectBaiscBean projectBaiscBean = new Gson().fromJson(s, ProjectBaiscBean.class);
                        ProjectBaiscBean.ProjectContentBean data = projectBaiscBean.getData();
                        nameView.setText(data.getName());
                        String money = data.getMoney();
                        // Keeps the first four characters of the amount, and never fewer than its
                        // whole part, before appending 万: "12.5000" shows as "12.5万", "8" as "8万"
                        // and "12345.00" as "12345万".
                        String formatMoney = money.substring(0, Math.max(money.indexOf("."), Math.min(4, money.length())));
                        moneyView.setText(formatMoney+"万");
                        descView.setText(data.getDesc());
                        addressView.setText(data.getAddress());
                        contentView.setText(data.getContent());
                        natureView.setText(data.getNature());
                        // Only for a household, where is_house is "1", is the owner label replaced
                        // with 户主名：; otherwise the layout's own label stays.
                        if ("1".equals(is_house)){
                            ownerView.setText("户主名：");
                        }
                        // SimpleDateFormat uses the device's default time zone, so the same
                        // timestamp can show a different day on devices set to other zones.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // 接口返回秒级时间戳，补三个零转成毫秒
                        Date date = new Date(Long.parseLong(data.getCreated_time() + "000"));
                        String time = dateFormat.format(date);
                        timeView.setText(time);
                        Log.v("xx", String.valueOf(data.getStatus_id()));
                        // status_id is compared as a string; any value other than "0" to "3"
                        // leaves the status text and colour as the layout set them.
                        if ("0".equals(data.getStatus_id())) {
                            statusView.setText("未开始");
                            statusView.setTextColor(getResources().getColor(R.color.cycle_gray));
                        } else if ("1".equals(data.getStatus_id())) {
                            statusView.setText("进行中");
                            statusView.setTextColor(getResources().getColor(R.color.cycle_orange));
                        } else if ("2".equals(data.getStatus_id())) {
                            statusView.setText("已经结束");
                            statusView.setTextColor(getResources().getColor(R.color.cycle_green));
                        } else if ("3".equals(data.getStatus_id())) {
                            statusView.setText("即将完工");
                            statusView.setTextColor(getResources().getColor(R.color.cycle_red));
                        }
                    }
                });
        // This runs as soon as the request is queued, before the reply arrives, because execute
        // returns at once and onSuccess fires later.
        proXrecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which nulls both bound view fields.
        ButterKnife.unbind(this);
    }
}
