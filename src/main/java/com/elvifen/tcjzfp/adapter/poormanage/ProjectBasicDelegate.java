/*
 * Binds items whose file_type is "1" exactly as PoorBasicDelegate does: title with an optional
 * year, audit badge, description and image grid. The only difference is the layout it inflates,
 * item_poorproject_basic. The multi-type adapter picks it through isForViewType and binds it
 * through convert, which casts and calls bindBasic. tag and auditMode, set once in the
 * constructor, control the income-year suffix and badge display.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.view.CustomGridView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 基本信息展示
 */
public class ProjectBasicDelegate implements ItemViewDelegate {
    private boolean auditMode;
    private Context mContext;
    private String tag;

    public ProjectBasicDelegate(Context context, String tag, boolean auditMode) {
        this.mContext = context;
        this.tag = tag;
        this.auditMode = auditMode;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_poorproject_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Casts without checking, so only DetailBean items may be in the list this delegate is
        // registered on.
        return matchesFileType((BasicBean.DataBean.DetailBean) item, position);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindBasic(holder, (BasicBean.DataBean.DetailBean) item, position);
    }

    public boolean matchesFileType(BasicBean.DataBean.DetailBean bean, int position) {
        return bean.getFile_type().equals("1");//文件类型
    }

    public void bindBasic(ViewHolder holder, BasicBean.DataBean.DetailBean datum, int position) {
        List<BasicBean.DataBean.DetailBean.FileBean> fileList = datum.getFile();
        // With tag "41", the title "家庭收入" plus a non-empty year "Y" reads "家庭收入(Y年)". Any other
        // tag, title or empty year leaves the plain title.
        if (tag.equals("41")) {//家庭收入单独拎出来
            if (datum.getTitle().equals("家庭收入")) {
                if (EmptyUtils.isNotEmpty(datum.getYear())) {
                    holder.setText(R.id.tv_project_name, datum.getTitle() + "(" + datum.getYear() + "年)");
                } else {
                    holder.setText(R.id.tv_project_name, datum.getTitle());
                }
            } else {
                holder.setText(R.id.tv_project_name, datum.getTitle());
            }
        } else {
            holder.setText(R.id.tv_project_name, datum.getTitle());
        }
        //角标
        if (!EmptyUtils.isEmpty(datum.getStatus())) {
            // Only "0" and "1" change the badge; other statuses leave it untouched. When auditMode
            // is false, both badge views are hidden whenever a status is present.
            if (auditMode) {//审核模式下显示角标
                if ("0".equals(datum.getStatus())) {//状态：0待审核，1通过
                    holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_wait);
                    holder.setText(R.id.tv_project_status, "待审核");
                } else if ("1".equals(datum.getStatus())) {
                    holder.setText(R.id.tv_project_status, "已通过");
                    holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_done);
                }
            } else {
                holder.setVisible(R.id.img_background, false);
                holder.setVisible(R.id.tv_project_status, false);
            }
        }
        //文字和图片
        if (!EmptyUtils.isEmpty(datum.getDescribe())) {
            holder.setText(R.id.tv_project_describe, datum.getDescribe());
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }
        // The grid gets a fresh ImageGridAdapter on each bind, which also rebuilds the url list
        // passed to the picture pager. With no files the grid is gone.
        CustomGridView imageGrid = holder.getView(R.id.gridview_imgs);
        if (fileList.size() > 0) {
            imageGrid.setAdapter(new ImageGridAdapter(mContext, R.layout.imgs_item, datum.getFile()));
            imageGrid.setVisibility(View.VISIBLE);
        } else {
            imageGrid.setVisibility(View.GONE);
        }
    }

}
