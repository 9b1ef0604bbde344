/*
 * Feeds a grid of images for one plan entry through a list-view CommonAdapter. Each cell loads its
 * file's image with Glide. When tapped, a cell opens PicPagerActivty with every URL of the entry
 * and the tapped index. The URL list is built once in the constructor from the same list the
 * adapter shows, so index i in the pager matches cell i.
 */
package com.elvifen.tcjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.tcjzfp.supportpoor.PicPagerActivty;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlanImageAdapter extends CommonAdapter<ProjectBean_Plan.DataBean.DetailBean.FileBean> {

    private Context mContext;
    /**
     * Holds each file's url exactly as given, without the prefix or size suffix added for display.
     * The cast to ArrayList in the intent holds because the list is created as one.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<ProjectBean_Plan.DataBean.DetailBean.FileBean> files;


    public PlanImageAdapter(Context mContext, int layoutId, List<ProjectBean_Plan.DataBean.DetailBean.FileBean> datas) {
        super(mContext, layoutId, datas);
        this.mContext = mContext;
        this.files = datas;
        for (int i = 0; i < datas.size(); i++) {
            imageUrls.add(datas.get(i).getUrl());
        }
    }

    @Override
    protected void convert(ViewHolder helper, final ProjectBean_Plan.DataBean.DetailBean.FileBean item, final int position) {
        String url;
        String rawUrl = item.getUrl();
        // relative paths are served from the file server
        if (!rawUrl.startsWith("http")) {
            url = "http://media.example/FileManager/" + rawUrl;
        } else {
            // Absolute URLs get a fixed query suffix before loading; relative ones only get the
            // server prefix.
            url = rawUrl + "?imageView2/0/w/800/h/800";
        }
        // icondefault shows while loading and on failure; dontAnimate avoids a fade when a cell is
        // reused.
        Glide
                .with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.mipmap.icondefault)
                .error(R.mipmap.icondefault)
                .into((ImageView) helper.getView(R.id.iv_pic));
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PicPagerActivty.class);
                intent.putStringArrayListExtra("url", (ArrayList<String>) imageUrls);
                // Opens the pager on the tapped image; position is final so the listener can
                // capture it.
                intent.putExtra("p", position);
                mContext.startActivity(intent);
            }
        });
    }
}
