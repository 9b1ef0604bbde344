/*
 * Shows four counts for the town code passed to newInstance as one block of text. When BaseFrgment
 * calls initView, the view from inflateView already exists, so the request started there writes
 * straight into it. A failure puts its message into the same text view.
 */
package com.elvifen.tcjzfp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvifen.tcjzfp.base.BaseFrgment;
import com.elvifen.tcjzfp.javabean.TowngetOneBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.ApiClient;

/**
 * 乡镇数据：村数、户数、贫困户数、脱贫户数（town/detail）
 */
public class BigDataFragment extends BaseFrgment {

    private TextView mTvBigdata;

    public static BigDataFragment newInstance(String townCode) {
        BigDataFragment fragment = new BigDataFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments, which the fragment gets back if the system recreates it, and read
        // again in initView.
        bundle.putString("towncode", townCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.layout_bigdata, parent, false);
        mTvBigdata = (TextView) view.findViewById(R.id.bigdata_tv);
        return view;
    }

    @Override
    public void initView() {
        new Reply<TowngetOneBean>(TowngetOneBean.class) {
            @Override
            protected void onData(TowngetOneBean bean) {
                TowngetOneBean.DataBean.InfoBean info = bean.getData().getInfo();
                // One string with \n between the counts, so twelve villages reads 行政村：12个 on the
                // first line.
                mTvBigdata.setText("行政村：" + info.getVillage_num() + "个\n总户数：" + info.getHouse_num()
                        + "户\n贫困户：" + info.getPoor_house_num() + "户\n已脱贫：" + info.getTuopin_house_num() + "户");
            }

            @Override
            protected void onFail(String message) {
                mTvBigdata.setText(message);
            }
        }.load(new ApiClient(getContext()).getTownDetail(getArguments().getString("towncode")));
    }

    @Override
    public void onMyClick(View v) {

    }
}
