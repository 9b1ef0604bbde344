/*
 * Binds the top-level project list. Each row shows the name, creation date, a marker for
 * to-household projects, money in 万 and a coloured status label. Tapping a row opens
 * ProjectItemActivity with that row's is_to_house value and the whole serializable bean.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.tcjzfp.supportpoor.ProjectItemActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectListAdapter extends CommonAdapter<ProjectBean.DataBean.ProjectDataBean> {

    Context mContext;

    public ProjectListAdapter(Context context, int layoutResId, List<ProjectBean.DataBean.ProjectDataBean> datas) {
        super(context, layoutResId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectBean.DataBean.ProjectDataBean project, int position) {
        holder.setText(R.id.tv_allproject_name, project.getName());
        // Appending "000" turns created_time from seconds into milliseconds, shown as yyyy-MM-dd.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(project.getCreated_time() + "000")));
        // final, so the click listener can capture it. Only "1" shows the marker; null or any
        // other value sets empty text, which a recycled row needs.
        final String isToHouse = project.getIs_to_house();
        if ("1".equals(isToHouse)) {
            holder.setText(R.id.tv_allproject_where, "(到户到人)");
        } else {
            holder.setText(R.id.tv_allproject_where, "");
        }
        holder.setText(R.id.tv_allproject_time, time);
        // Keeps the digits before the first ".", e.g. "12.50" shows "资金:12万"; a value with no "."
        // shows whole.
        holder.setText(R.id.tv_allproject_monny, "资金:" + project.getMoney().split("\\.")[0] + "万");
        // status_id "0" to "3" choose the label and a colour from resources; any other value
        // leaves both untouched.
        if ("0".equals(project.getStatus_id())) {
            holder.setText(R.id.tv_allproject_status, "未开始");
            holder.setTextColor(R.id.tv_allproject_status, mContext.getResources().getColor(R.color.cycle_gray));
        } else if ("1".equals(project.getStatus_id())) {
            holder.setText(R.id.tv_allproject_status, "进行中");
            holder.setTextColor(R.id.tv_allproject_status, mContext.getResources().getColor(R.color.cycle_orange));
        } else if ("2".equals(project.getStatus_id())) {
            holder.setText(R.id.tv_allproject_status, "已结束");
            holder.setTextColor(R.id.tv_allproject_status, mContext.getResources().getColor(R.color.cycle_green));
        } else if ("3".equals(project.getStatus_id())) {
            holder.setText(R.id.tv_allproject_status, "将完工");
            holder.setTextColor(R.id.tv_allproject_status, mContext.getResources().getColor(R.color.cycle_red));
        }
        // Each bind sets a new listener, so the intent carries this row's bean and flag rather
        // than those of an earlier row on the same view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectItemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("is_house", isToHouse);
                bundle.putSerializable("itemdata", project);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
