/*
 * Binds the projects of one village, showing the name, money in 万, creation date and a coloured
 * status label. Tapping a row opens ProjectDetailsActivity with the is_house flag from the
 * constructor and the bean under "ProjectVillageBean".
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvifen.tcjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.tcjzfp.supportpoor.ProjectDetailsActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VillageProjectAdapter extends CommonAdapter<VillageProjectBean.DataBean.VillageProject> {

    Context mContext;
    /**
     * Passed in once and sent with every row's click as "is_house".
     */
    private String isHouse;

    public VillageProjectAdapter(Context context, int layoutResId, List<VillageProjectBean.DataBean.VillageProject> datas, String isHouse) {
        super(context, layoutResId, datas);
        this.mContext = context;
        this.isHouse = isHouse;
    }

    @Override
    protected void convert(ViewHolder holder, final VillageProjectBean.DataBean.VillageProject villageProject, int position) {
        holder.setText(R.id.tv_villageproname, villageProject.getName());
        // Appending "000" turns created_time from seconds into milliseconds, shown as yyyy-MM-dd.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(villageProject.getCreated_time() + "000")));
        // Shows the first four characters of money, and never fewer than its whole part, e.g.
        // "12.345" gives "12.3万", "1234.5" gives "1234万", "8" gives "8万" and "12345" gives "12345万".
        String money = villageProject.getMoney();
        // With no ".", indexOf returns -1 and the length is capped at four, so "12345" gives
        // "1234万". An empty string gives "万".
        holder.setText(R.id.tv_villagepromoney, money.substring(0, Math.max(money.indexOf("."), Math.min(4, money.length()))) + "万");
        holder.setText(R.id.tv_villageprotime, time);
        // status_id "0" to "3" map to text and colour. Any other value shows no status.
        if ("0".equals(villageProject.getStatus_id())) {
            holder.setText(R.id.tv_villageprostaus, "未开始");
            holder.setTextColor(R.id.tv_villageprostaus, mContext.getResources().getColor(R.color.cycle_gray));
        } else if ("1".equals(villageProject.getStatus_id())) {
            holder.setText(R.id.tv_villageprostaus, "进行中");
            holder.setTextColor(R.id.tv_villageprostaus, mContext.getResources().getColor(R.color.cycle_orange));
        } else if ("2".equals(villageProject.getStatus_id())) {
            holder.setText(R.id.tv_villageprostaus, "已结束");
            holder.setTextColor(R.id.tv_villageprostaus, mContext.getResources().getColor(R.color.cycle_green));
        } else if ("3".equals(villageProject.getStatus_id())) {
            holder.setText(R.id.tv_villageprostaus, "将完工");
            holder.setTextColor(R.id.tv_villageprostaus, mContext.getResources().getColor(R.color.cycle_red));
        } else {
            // Clears the text so a recycled row shows no old label; the colour keeps its last
            // value.
            holder.setText(R.id.tv_villageprostaus, "");
        }
        // Each bind sets a new listener, so the intent carries this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("is_house", isHouse);
                bundle.putSerializable("ProjectVillageBean", villageProject);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
