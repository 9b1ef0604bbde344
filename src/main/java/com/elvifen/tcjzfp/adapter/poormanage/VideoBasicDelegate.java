/*
 * Row type for video items, those with file_type "2", in the same multi-type list as the basic
 * delegates. It binds the title, audit badge and description the same way they do, then sets up a
 * JZVideoPlayerStandard with the first attached file and a Glide-loaded cover frame. isForViewType
 * selects it; convert casts the item and calls bindVideo. tag and auditMode are set at
 * construction and control the income-year suffix and badge display.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 基本信息展示
 */
public class VideoBasicDelegate implements ItemViewDelegate {
    private boolean auditMode;
    private String tag;
    private Context mContext;

    public VideoBasicDelegate(Context context, String tag, boolean auditMode) {
        this.mContext = context;
        this.tag = tag;
        this.auditMode = auditMode;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_poorvedio_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Casts without checking, so every item offered must be a DetailBean.
        return matchesFileType((BasicBean.DataBean.DetailBean) item, position);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindVideo(holder, (BasicBean.DataBean.DetailBean) item, position);
    }

    public boolean matchesFileType(BasicBean.DataBean.DetailBean bean, int position) {
        // Type "2" routes video items here; the basic delegates match "1" instead.
        return bean.getFile_type().equals("2");//文件类型
    }

    public void bindVideo(ViewHolder holder, BasicBean.DataBean.DetailBean datum, int position) {
        List<BasicBean.DataBean.DetailBean.FileBean> fileList = datum.getFile();
        // Only with tag "41" and the title "家庭收入" is a non-empty year appended, e.g. "家庭收入(Y年)";
        // otherwise the plain title shows.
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
            // Statuses other than "0" and "1" leave the badge unchanged. When not in audit mode,
            // both badge views are hidden.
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
        JZVideoPlayerStandard jzVideoPlayerStandard = holder.getView(R.id.bacic_JCVideo);
        // Only the first file is used; any further entries are ignored.
        if (fileList.size() > 0) {
            jzVideoPlayerStandard.setVisibility(View.VISIBLE);
            String url = datum.getFile().get(0).getUrl();
            String videoUrl;
            String imageUrl;
            // A relative path gets the file-manager base prefix, and the cover is the same url
            // plus ".jpg". An absolute url plays as is, and the cover asks for the frame at offset
            // 0, scaled to 400 by 400.
            if (!url.startsWith("http")) {//服务器相对路径
                videoUrl = "http://app.example/FileManager/" + url;
                jzVideoPlayerStandard.setUp(videoUrl, 1, "");
                imageUrl = videoUrl + ".jpg";
            } else {
                videoUrl = url;
                jzVideoPlayerStandard.setUp(videoUrl, 1, "");
                imageUrl = videoUrl + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // The cover is loaded into jzVideoPlayerStandard.thumbImageView after the player url is set, in
            // both branches.
            Glide
                    .with(mContext)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存全尺寸
                    .dontAnimate()
                    .into(jzVideoPlayerStandard.thumbImageView);

        } else {
            // With no files the whole player is hidden.
            jzVideoPlayerStandard.setVisibility(View.GONE);
        }
    }
}
