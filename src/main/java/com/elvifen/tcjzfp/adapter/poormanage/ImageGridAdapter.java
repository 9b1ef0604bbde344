/*
 * Grid adapter for a record's attached images: each cell loads one file through Glide, and tapping
 * a cell opens PicPagerActivty with all urls and the tapped index. The url list is built once in
 * the constructor from the same list the base adapter displays. Cell positions and url indices
 * therefore line up as long as that list is not changed afterwards.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.supportpoor.PicPagerActivty;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表adapter
 */
public class ImageGridAdapter extends CommonAdapter<BasicBean.DataBean.DetailBean.FileBean> {
    private Context mContext;
    private List<BasicBean.DataBean.DetailBean.FileBean> fileList;
    /**
     * Holds the raw urls as stored in the beans, not the prefixed or resized display urls built in
     * convert; this is the list the pager receives.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    public ImageGridAdapter(Context context, int layoutId, List<BasicBean.DataBean.DetailBean.FileBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.fileList = datas;
        //图片地址的list
        for (int i = 0; i < datas.size(); i++) {
            String url = fileList.get(i).getUrl();
            urlList.add(url);
        }

    }

    /**
     * position is the clicked position and is sent with the whole url list, so it indexes urlList
     * in the same order.
     */
    @Override
    protected void convert(ViewHolder holder, final BasicBean.DataBean.DetailBean.FileBean file, final int position) {
        String url = file.getUrl();
        String displayUrl;
        // Relative paths get the file-manager base prefix; absolute urls get the same 800-by-800
        // sizing query used for news covers.
        if (!url.startsWith("http")) {
            displayUrl = "http://app.example/FileManager/" + url;
        } else {
            displayUrl = url + "?imageView2/0/w/800/h/800";
        }

        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk, and
        // dontAnimate skips Glide's default fade-in when the image arrives.
        Glide
                .with(mContext)
                .load(displayUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存全尺寸
                .dontAnimate()
                .placeholder(R.mipmap.icondefault)
                .error(R.mipmap.icondefault)
                .into((ImageView) holder.getView(R.id.iv_pic));
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PicPagerActivty.class);
                intent.putStringArrayListExtra("url", urlList);
                intent.putExtra("p", position);
                mContext.startActivity(intent);
            }
        });

    }
}
