/*
 * Shows each project type's name in a RecyclerView row. The layout passed in must contain
 * item_projecttype_tvname, and this adapter adds no click handling.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.ProjectTypeBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProjectTypeAdapter extends CommonAdapter<ProjectTypeBean.TypeBean> {

    public ProjectTypeAdapter(Context context, int layoutResId, List<ProjectTypeBean.TypeBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectTypeBean.TypeBean typeBean, int position) {
        holder.setText(R.id.item_projecttype_tvname, typeBean.getName());
    }
}
