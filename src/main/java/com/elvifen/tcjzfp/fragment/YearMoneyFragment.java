/*
 * Shows a house's yearly income entries in a vertical XRecyclerView and lets the user add or
 * delete them. The house code arrives through the fragment arguments that newInstance sets.
 * initData reads it, builds a reusable add dialog and asks IncomePresenter for the list; the reply
 * comes back through onIncomeLoaded and is appended to incomeList, the list incomeAdapter shows.
 * Adding goes through AddIncomePresenter, and a "100" code in onIncomeAdded clears and reloads the
 * list; deleting posts directly with OkGo from a long-press confirm and removes the row locally on
 * success. initView must create incomeAdapter before any load reply arrives, because both
 * callbacks notify it.
 */
package com.elvifen.tcjzfp.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.tcjzfp.adapter.IncomeAdapter;
import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.presenter.AddIncomePresenter;
import com.elvifen.tcjzfp.presenter.IncomePresenter;
import com.elvifen.tcjzfp.javabean.InComeEntity;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YearMoneyFragment extends BaseFrgment implements AddIncomePresenter.AddIncomeView, IncomePresenter.IncomeView {
    @Bind(R.id.layout_ll_addmoney)
    LinearLayout mLayoutLlAddmoney;
    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    /**
     * Read from the "housecode" argument in initData and sent with each load and add request; it
     * stays null until initData runs.
     */
    private String houseCode;
    /**
     * Shared with incomeAdapter. Load replies append to it, so every reload has to clear it first
     * or each entry would appear twice.
     */
    private List<InComeEntity.IncomeBean> incomeList = new ArrayList<>();
    private IncomeAdapter incomeAdapter;
    private AddIncomePresenter addIncomePresenter;
    private IncomePresenter incomePresenter;
    private int page = 1;
    private EditText moneyEdit;
    private EditText yearEdit;
    /**
     * Built once in initData and reused, so the two EditTexts keep whatever was typed the last
     * time the dialog was shown.
     */
    private Dialog addDialog;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_yearmoney, container, false);
    }


    /**
     * Stores the code under "housecode", the key initData reads back, so the fragment should be
     * created through this factory.
     */
    public static YearMoneyFragment newInstance(String code) {
        YearMoneyFragment frgment = new YearMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("housecode", code);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public void initData() {
        addIncomePresenter = new AddIncomePresenter(this, getContext());
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.yearmoneydialogview, null);
        moneyEdit = (EditText) dialogView.findViewById(R.id.dailog_edt_money);
        yearEdit = (EditText) dialogView.findViewById(R.id.dailog_edt_year);
        dialog.setView(dialogView);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both fields must be non-empty. For example, money "500" with an empty year shows
                // the toast and sends nothing. Values are passed on as the raw typed strings.
                if (EmptyUtils.isNotEmpty(moneyEdit.getText().toString()) && EmptyUtils.isNotEmpty(yearEdit.getText().toString())) {
                    addIncomePresenter.addIncome(houseCode, moneyEdit.getText().toString(), yearEdit.getText().toString());
                } else {
                    ToastUtils.showShortToast("内容不能为空");
                }

            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Created here but shown only from onMyClick, after the add row is tapped.
        addDialog = dialog.create();
        // The dialog's listener reads houseCode only when clicked, so setting it after building
        // the dialog is enough. It must be set before loadIncomes below.
        houseCode = getArguments().getString("housecode");
        mLayoutLlAddmoney.setOnClickListener(this);
        incomePresenter = new IncomePresenter(this, getContext());
        incomePresenter.loadIncomes(houseCode);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(manager);
        mRecycleLayout.setLoadingMoreEnabled(false);
        mRecycleLayout.setPullRefreshEnabled(false);
        mRecycleLayout.setRefreshProgressStyle(22);
        mRecycleLayout.setLoadingMoreProgressStyle(22);
        mRecycleLayout.setFadingEdgeLength(5);
        incomeAdapter = new IncomeAdapter(getContext(), R.layout.item_yearmoney, incomeList);
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cleared first because onIncomeLoaded appends. refreshComplete runs at once here,
                // and onIncomeLoaded calls it again when the data arrives.
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomePresenter.loadIncomes(houseCode);
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        incomePresenter.loadIncomes(houseCode);
                    }
                }, 300);
            }
        });
        mRecycleLayout.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage("您确认要删除此年份收入？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginBean.DataBean session = LoginSession.getInstance(getContext()).getLogin();
                        // The id is taken from position-1 because XRecyclerView counts its refresh
                        // header as position 0. For example, a long-press reported at position 3
                        // deletes incomeList[2]. The same final position is reused in onSuccess to
                        // drop the row.
                        OkGo.post("https://api.example/Server/index.php/api/house/removeIncome")
                                .params("user_id", session.getUser_id())
                                .params("access_token", session.getAccess_token())
                                .params("id", incomeList.get(position-1).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            JSONObject json = new JSONObject(s);
                                            // Only code "100" counts as success. The row is
                                            // removed locally without reloading the list; any
                                            // other code shows the server's message as a toast.
                                            if ("100".equals(json.optString("code"))){
                                                incomeList.remove(position-1);
                                                incomeAdapter.notifyDataSetChanged();
                                            }else{
                                                ToastUtils.showShortToast(json.optString("message"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });
                    }
                });
                dialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
                return true;
            }
        });
    }

    @Override
    public void bindAdapter() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.layout_ll_addmoney:
                addDialog.show();
                break;
        }
    }


    /**
     * On code "100" the list is cleared and reloaded, so the new entry shows as the server returns
     * it, and the dialog is dismissed. Other codes leave the list untouched. A body whose code
     * can't be read only prints the stack trace.
     */
    @Override
    public void onIncomeAdded(String s) {
        try {
            if (JsonUtils.getCode(s).equals("100")) {
                incomeList.clear();
                incomePresenter.loadIncomes(houseCode);
                incomeAdapter.notifyDataSetChanged();
                addDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the parsed entries instead of replacing them, which is why every caller clears
     * incomeList before reloading. A code other than "100" changes nothing, not even the refresh
     * indicator.
     */
    @Override
    public void onIncomeLoaded(String s) {
        try {
            if (JsonUtils.getCode(s).equals("100")) {
                InComeEntity entity = new Gson().fromJson(s, InComeEntity.class);
                incomeList.addAll(entity.getIncomeBean());
                incomeAdapter.notifyDataSetChanged();
                mRecycleLayout.refreshComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
