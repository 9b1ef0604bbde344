/*
 * Fills each household row of the poor-population list with name, type, location, income, mobile
 * and the tuopin_year value. Each row's click is registered to open the household detail screen.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * 贫困人口列表
 */

public class PoorPersonListAdapter extends CommonAdapter<PoorPerson.DataBean.HousesBean> {
    private Context mContext;

    public PoorPersonListAdapter(Context context, int layoutId, List<PoorPerson.DataBean.HousesBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, PoorPerson.DataBean.HousesBean house, int position) {
        holder.setText(R.id.poorlist_tv_name, house.getName());
        holder.setText(R.id.poorlist_tv_type, house.getType());
        // Town and village names are joined with no separator, e.g. "A" and "B" show as "AB".
        holder.setText(R.id.poorlist_tv_postin, house.getTown_name() + house.getVillage_name());
        holder.setText(R.id.poorlist_tv_income, house.getIncome());
        holder.setText(R.id.poorlist_tv_phone, house.getMobile());
        // "0" shows as "-". Putting the constant first in equals also keeps a null year from
        // throwing.
        if ("0".equals(house.getTuopin_year())) {
            holder.setText(R.id.projectitemlist_time, "-");
        } else {
            holder.setText(R.id.projectitemlist_time, house.getTuopin_year());
        }
        // The click opens PoorListDetailActivity with this row's code as the "housecode" extra on the
        // intent.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PoorListDetailActivity.class);
                intent.putExtra("housecode", house.getCode());
                mContext.startActivity(intent);
            }
        });

    }


}
