/*
 * Binds each village row of a RecyclerView list. A row shows the name, its first character, and
 * the poor household count with its share of all households. Villages typed 贫困村 also show the year
 * text and a status image. Tapping a row opens VillgeDetailActivity with the village code and name
 * as extras.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.VillgeDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class VillageListAdapter extends CommonAdapter<VillageListbean.Village.VillagesBean> {
    private Context mContext;

    public VillageListAdapter(Context context, int layoutResId, List<VillageListbean.Village.VillagesBean> datas) {
        super(context, layoutResId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final VillageListbean.Village.VillagesBean villageBean, int position) {
        holder.setText(R.id.tv_villagename, villageBean.getName());
        // The name must be non-empty; substring(0, 1) throws on an empty string.
        holder.setText(R.id.tv_villagename_one, villageBean.getName().substring(0, 1));
        if ("贫困村".equals(villageBean.getType())) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            // Both counts are strings parsed as floats, so a non-numeric value throws
            // NumberFormatException. For example, 30 poor out of 120 houses gives 0.25 * 100 = 25,
            // shown as "30户(25%)". The formatter keeps at most two decimals.
            String poorpercent = numberFormat.format(Float.parseFloat(villageBean.getPoor_house_num()) / Float.parseFloat(villageBean.getHouse_num()) * 100);
            holder.setText(R.id.tv_village_percent, villageBean.getPoor_house_num() + "户(" + poorpercent + "%)");
            holder.setText(R.id.tv_village_tuopinyear, villageBean.getTuopin_year() + "年脱贫");
            holder.setVisible(R.id.tv_village_tuopinyear, true);
            holder.setVisible(R.id.img_poorstasus, true);
        } else {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            String poorpercent = numberFormat.format(Float.parseFloat(villageBean.getPoor_house_num()) / Float.parseFloat(villageBean.getHouse_num()) * 100);
            holder.setText(R.id.tv_village_percent, villageBean.getPoor_house_num() + "户(" + poorpercent + "%)");
            holder.setVisible(R.id.tv_village_tuopinyear, false);
            holder.setVisible(R.id.img_poorstasus, false);
        }
        // A new listener is set on each bind, so a click uses the bean now bound to this recycled
        // view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VillgeDetailActivity.class);
                intent.putExtra("code", villageBean.getCode());
                intent.putExtra("name", villageBean.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
