/*
 * Binds image entries of a project plan in a multi-type RecyclerView. Rows whose file_type is "1"
 * use item_poorproject_basic, showing the creation date as title, a status badge, the progress
 * text and a grid of attached images. The grid gets a fresh PlanImageAdapter per bind, and that
 * adapter does the image loading and opens the pager. It pairs with ProjectPlanVideoDelegate,
 * which claims "2" rows of the same bean type.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.view.CustomGridView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectPlanPicDelegate implements ItemViewDelegate<ProjectBean_Plan.DataBean.DetailBean> {

    private Context mContext;

    public ProjectPlanPicDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_poorproject_basic;
    }

    @Override
    public boolean isForViewType(ProjectBean_Plan.DataBean.DetailBean item, int position) {
        return isImageItem(item, position);
    }

    public boolean isImageItem(ProjectBean_Plan.DataBean.DetailBean item, int position) {
        // file_type must be non-null; only "1" is claimed, leaving "2" to the video delegate.
        return item.getFile_type().equals("1");
    }

    @Override
    public void convert(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean basicBean, int position) {
        bindImageItem(holder, basicBean, position);
    }

    public void bindImageItem(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean basicBean, int position) {
        // Must be non-null, since its size is read below.
        List<ProjectBean_Plan.DataBean.DetailBean.FileBean> files = basicBean.getFile();
        // created_time is in seconds
        holder.setText(R.id.tv_project_name, new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.parseLong(basicBean.getCreated_time() + "000"))));
        // Status "0" and "1" set the text and background. An empty or other value shows no status
        // text.
        holder.setText(R.id.tv_project_status, "");
        if (!EmptyUtils.isEmpty(basicBean.getStatus())) {
            if ("0".equals(basicBean.getStatus())) {
                holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_wait);
                holder.setText(R.id.tv_project_status, "待审核");
            } else if ("1".equals(basicBean.getStatus())) {
                holder.setText(R.id.tv_project_status, "已通过");
                holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_done);
            }
        }
        // Progress text, when present, fills the description line; otherwise that line is hidden.
        if (!EmptyUtils.isEmpty(basicBean.getProgress())) {
            holder.setText(R.id.tv_project_describe, basicBean.getProgress());
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }
        // The layout must hold a CustomGridView under this id, since the result is assigned to
        // that type.
        CustomGridView gridview = holder.getView(R.id.gridview_imgs);
        if (files.size() > 0) {
            // A new adapter on each bind ties the grid to this row's file list and replaces
            // whatever a recycled row showed.
            gridview.setAdapter(new PlanImageAdapter(mContext, R.layout.imgs_item, basicBean.getFile()));
            gridview.setVisibility(View.VISIBLE);
        } else {
            gridview.setVisibility(View.GONE);
        }
    }

}
