/*
 * Binds video entries of a project plan. Rows whose file_type is "2" use item_projectplan_basic,
 * showing the creation date as title, a status badge, the progress text and a video player. The
 * player is set up from the first attached file and gets a Glide thumbnail. convert only forwards
 * to bindVideoItem, which is public. The image counterpart is ProjectPlanPicDelegate on the same
 * bean type, so a row whose file_type is neither "1" nor "2" is claimed by neither of the two.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectPlanVideoDelegate implements ItemViewDelegate<ProjectBean_Plan.DataBean.DetailBean> {

    private Context mContext;

    public ProjectPlanVideoDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_projectplan_basic;
    }

    @Override
    public boolean isForViewType(ProjectBean_Plan.DataBean.DetailBean item, int position) {
        return isVideoItem(item, position);
    }

    public boolean isVideoItem(ProjectBean_Plan.DataBean.DetailBean item, int position) {
        // file_type must be non-null, since equals is called on it.
        return item.getFile_type().equals("2");
    }

    @Override
    public void convert(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean basicBean, int position) {
        bindVideoItem(holder, basicBean, position);
    }

    public void bindVideoItem(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean basicBean, int position) {
        List<ProjectBean_Plan.DataBean.DetailBean.FileBean> files = basicBean.getFile();
        // created_time is in seconds; appending "000" gives milliseconds, so "1500000000" becomes
        // 1500000000000, shown as yyyy年MM月dd日.
        holder.setText(R.id.tv_project_name, new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.parseLong(basicBean.getCreated_time() + "000"))));
        // Unlike the image delegate, this one does not clear the status text first, so an empty
        // status or one other than "0" or "1" changes nothing here.
        if (!EmptyUtils.isEmpty(basicBean.getStatus())) {
            if ("0".equals(basicBean.getStatus())) {
                holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_wait);
                holder.setText(R.id.tv_project_status, "待审核");
            } else if ("1".equals(basicBean.getStatus())) {
                holder.setText(R.id.tv_project_status, "已通过");
                holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_done);
            }
        }
        if (!EmptyUtils.isEmpty(basicBean.getProgress())) {
            holder.setText(R.id.tv_project_describe, basicBean.getProgress());
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }
        // The layout must hold a JZVideoPlayerStandard under this id.
        JZVideoPlayerStandard videoPlayerStandard = holder.getView(R.id.bacic_JCVideo);
        // files must be non-null; only the first file is set up, and an empty list hides the
        // player.
        if (files.size() > 0) {
            videoPlayerStandard.setVisibility(View.VISIBLE);
            String url = basicBean.getFile().get(0).getUrl();
            String thumbUrl;
            // relative paths are served from the file server
            if (!url.startsWith("http")) {
                videoPlayerStandard.setUp("http://media.example/FileManager/" + url, 1, "");
                thumbUrl = "http://media.example/FileManager/" + url + ".jpg";
            } else {
                videoPlayerStandard.setUp(url, 1, "");
                // An absolute URL gets a fixed query suffix for its thumbnail; a relative one gets
                // the prefix plus ".jpg".
                thumbUrl = url + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // Caches source and resized thumbnails on disk and skips the fade when a reused row is
            // rebound.
            Glide.with(mContext)
                    .load(thumbUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(videoPlayerStandard.thumbImageView);
        } else {
            videoPlayerStandard.setVisibility(View.GONE);
        }
    }

}
