/*
 * Binds list rows for basic detail entries whose file_type is "2" in a multi-type RecyclerView
 * adapter. The adapter asks isForViewType which rows belong here, inflates item_projectplan_basic,
 * then calls convert, which hands off to bindBasicItem. That method fills the title, status badge
 * and description, then sets up the video player from the first attached file and loads its
 * thumbnail with Glide. The tag and showStatus given at construction stay fixed for the delegate's
 * life and steer how every row is bound.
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

public class BasicItemDelegate implements ItemViewDelegate<BasicBean.DataBean.DetailBean> {

    private Context mContext;
    /**
     * Compared with "41" on each bind; only then can a row titled 家庭收入 get its year appended. It
     * must be non-null, since equals is called on it.
     */
    private String tag;
    /**
     * Holds one value for every row this delegate binds, so rows never switch between shown and
     * hidden status within one list.
     */
    private boolean showStatus;

    public BasicItemDelegate(Context mContext, String tag, boolean showStatus) {
        this.mContext = mContext;
        this.tag = tag;
        this.showStatus = showStatus;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_projectplan_basic;
    }

    @Override
    public boolean isForViewType(BasicBean.DataBean.DetailBean item, int position) {
        return isVideoItem(item, position);
    }

    public boolean isVideoItem(BasicBean.DataBean.DetailBean item, int position) {
        // file_type must be non-null, since equals is called on it. Rows of type "2" are claimed
        // here; any other type is left to other delegates.
        return item.getFile_type().equals("2");
    }

    @Override
    public void convert(ViewHolder holder, BasicBean.DataBean.DetailBean basicBean, int position) {
        bindBasicItem(holder, basicBean, position);
    }

    /**
     * Public, so the same binding can run outside convert. getFile() must be non-null, since its
     * size is read below.
     */
    public void bindBasicItem(ViewHolder holder, BasicBean.DataBean.DetailBean basicBean, int position) {
        List<BasicBean.DataBean.DetailBean.FileBean> files = basicBean.getFile();
        if (tag.equals("41")) {
            if (basicBean.getTitle().equals("家庭收入")) {
                // A year value "Y" gives the title "家庭收入(Y年)"; an empty or null year leaves the
                // bare title.
                if (EmptyUtils.isNotEmpty(basicBean.getYear())) {
                    holder.setText(R.id.tv_project_name, basicBean.getTitle() + "(" + basicBean.getYear() + "年)");
                } else {
                    holder.setText(R.id.tv_project_name, basicBean.getTitle());
                }
            } else {
                holder.setText(R.id.tv_project_name, basicBean.getTitle());
            }
        } else {
            holder.setText(R.id.tv_project_name, basicBean.getTitle());
        }
        // Only "0" and "1" set the badge and text; any other non-empty status changes neither.
        if (!EmptyUtils.isEmpty(basicBean.getStatus())) {
            if (showStatus) {
                if ("0".equals(basicBean.getStatus())) {
                    holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_wait);
                    holder.setText(R.id.tv_project_status, "待审核");
                } else if ("1".equals(basicBean.getStatus())) {
                    holder.setText(R.id.tv_project_status, "已通过");
                    holder.setBackgroundRes(R.id.img_background, R.mipmap.status_s_done);
                }
            } else {
                holder.setVisible(R.id.img_background, false);
                holder.setVisible(R.id.tv_project_status, false);
            }
        }
        if (!EmptyUtils.isEmpty(basicBean.getDescribe())) {
            holder.setText(R.id.tv_project_describe, basicBean.getDescribe());
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }
        // The layout must hold a JZVideoPlayerStandard under this id.
        JZVideoPlayerStandard videoPlayerStandard = holder.getView(R.id.bacic_JCVideo);
        // Only the first file is set up and shown; further files in the list are not used.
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
                // An absolute URL gets a fixed query suffix for its thumbnail. A relative one uses
                // the prefixed path with ".jpg" appended, so "v/a.mp4" becomes the prefixed
                // "v/a.mp4.jpg".
                thumbUrl = url + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // DiskCacheStrategy.ALL keeps both source and resized images on disk, so scrolling
            // back can reuse them. dontAnimate skips the fade when a reused row gets a new
            // thumbnail.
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
