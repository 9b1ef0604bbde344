package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.b.b_2;
import com.elvifen.tcjzfp.javabean.poormanage.BasicBean;
import com.elvifen.tcjzfp.supportpoor.PicPagerActivty;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.a.a.a_2;
import com.zhy.a.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表adapter
 */
public class ImageGridAdapter extends a_2<BasicBean.DataBean.DetailBean.FileBean> {
    private Context mContext;
    private List<BasicBean.DataBean.DetailBean.FileBean> fileList;
    /**
     * Built once in the constructor in data order and never rebuilt, so it reflects datas only as
     * it was then.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    public ImageGridAdapter(Context context, int layoutId, List<BasicBean.DataBean.DetailBean.FileBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.fileList = datas;
        //图片地址的list
        for (int i = 0; i < datas.size(); i++) {
            // The raw urls are stored without the server prefix, and these are what
            // PicPagerActivty receives.
            String url = fileList.get(i).getUrl();
            urlList.add(url);
        }

    }

    /**
     * p is the clicked position and is sent with the whole url list, so it indexes urlList in the
     * same order.
     */
    @Override
    protected void a(c holder, final BasicBean.DataBean.DetailBean.FileBean fileList, final int p) {
        String url = fileList.getUrl();
        String url1;
        if (!url.substring(0, 7).equals("http://")) {
            url1 = "http://app.example/FileManager/" + url;
        } else {
            // Absolute urls get resize parameters bounding the image to 800x800.
            url1 = url + "?imageView2/0/w/800/h/800";
        }

        e_2
                .am(mContext)
                .Q(url1)
                .a(b_2.ALL) // 缓存全尺寸
                .ro()
                .eF(R.mipmap.icondefault)
                .eG(R.mipmap.icondefault)
                .a((ImageView) holder.hg(R.id.iv_pic));
        holder.a(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PicPagerActivty.class);
                Bundle bun = new Bundle();
                intent.putStringArrayListExtra("url", urlList);
                intent.putExtra("p", p);
                mContext.startActivity(intent);
            }
        });

    }
}
