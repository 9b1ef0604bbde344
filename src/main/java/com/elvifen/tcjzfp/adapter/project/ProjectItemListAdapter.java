/*
 * Binds rows of projects per town and village, showing the place name, money in 万, scale as a
 * percentage and the creation date. Tapping a row opens VillageProjectActivity. It passes the
 * isHouse flag given at construction and the whole serializable bean.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.VillageProjectActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectItemListAdapter extends CommonAdapter<ProjectItemBean.DataBean.ListProjectBean> {

    /**
     * Holds one value for every row, handed unchanged to the next screen as "is_house".
     */
    private String isHouse;
    Context mContext;

    public ProjectItemListAdapter(Context context, int layoutResId, List<ProjectItemBean.DataBean.ListProjectBean> datas, String isToHouse) {
        super(context, layoutResId, datas);
        this.mContext = context;
        this.isHouse = isToHouse;
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectItemBean.DataBean.ListProjectBean project, int position) {
        // created_time holds seconds, and appending "000" turns it into milliseconds for Date, so
        // "1500000000" becomes 1500000000000. It is formatted as yyyy.MM.dd in the device time
        // zone.
        String time = new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.parseLong(project.getCreated_time() + "000")));
        holder.setText(R.id.projectitemlist_villagename, project.getTown_name() + project.getVillage_name());
        // Shows only the integer part of money, e.g. "8.75" shows "8万" and "8" shows "8万".
        holder.setText(R.id.projectitemlist_money, project.getMoney().split("\\.")[0] + "万");
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);
        // scale is a fraction, so "0.125" gives 12.5 and shows "12.5%". At most three decimals are
        // kept, with the default locale's separators and grouping.
        holder.setText(R.id.projectitemlist_ratio, numberFormat.format(Float.parseFloat(project.getScale()) * 100) + "%");
        holder.setText(R.id.projectitemlist_time, time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VillageProjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("is_house", isHouse);
                bundle.putSerializable("villagedata", project);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
