/*
 * Binds each news item to a RecyclerView row: title, optional town name, the creation time as a
 * date, and a cover image loaded with Glide. The row then opens WebViewActivity for that item when
 * tapped. CommonAdapter calls convert once per bound position. Each branch either sets or clears
 * the town and cover views, so a recycled row does not keep the last item's town or cover.
 */
package com.elvifen.tcjzfp.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.elvifen.tcjzfp.javabean.NewsBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.WebViewActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 新闻adapter
 */
public class NewsListAdapter extends CommonAdapter<NewsBean.DataBean.NewBean> {

    /**
     * Kept for Glide loads and for starting the activity from the click listener.
     */
    private Context mContext;

    public NewsListAdapter(Context context, int layoutId, List<NewsBean.DataBean.NewBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final NewsBean.DataBean.NewBean news, int position) {
        holder.setText(R.id.tv_newstitle, news.getTitle());
        TextView newstownname = holder.getView(R.id.tv_newstownname);
        if (EmptyUtils.isEmpty(news.getTown_name())) {
            newstownname.setVisibility(View.GONE);
        } else {
            newstownname.setVisibility(View.VISIBLE);
            newstownname.setText(news.getTown_name());
        }
        // created_time holds seconds; appending "000" as text multiplies by 1000, e.g.
        // "1500000000" becomes 1500000000000 ms.
        long createdMillis = Long.parseLong(news.getCreated_time() + "000");
        // A new formatter is built for each row, and the output uses the device's default time
        // zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式
        holder.setText(R.id.tv_newstime, df.format(new Date(createdMillis)));
        if (EmptyUtils.isNotEmpty(news.getCover()) && !news.getCover().isEmpty() && news.getCover().length() != 0) {
            String url = news.getCover();
            String coverUrl;
            // Relative paths get the app server's base path in front; absolute http(s) urls
            // instead get a sizing query (w 800, h 800) after them. Only one of the two is ever
            // applied.
            if (!url.startsWith("http")) {
                coverUrl = "http://app.example/Server/index.php/api/../../../" + url;
            } else {
                coverUrl = url + "?imageView2/0/w/800/h/800";
            }
            // thumbnail(0.1f) shows a tenth-size version first; the default icon covers both the
            // loading state and failure.
            Glide.with(mContext).load(coverUrl).thumbnail(0.1f).placeholder(R.mipmap.icondefault).error(R.mipmap.icondefault).into((ImageView) holder.getView(R.id.iv_newspic));
        } else {
            // a reused row drops the cover it showed for another item
            ImageView cover = holder.getView(R.id.iv_newspic);
            Glide.clear(cover);
            cover.setImageDrawable(null);
        }
        holder.setOnClickListener(R.id.ll_newesitem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The id goes out as "newdata" with datatype "1". NoticeListAdapter sends datatype
                // "2" to the same activity, so the two adapters differ only in that extra.
                intent.putExtra("newdata", news.getId());
                intent.putExtra("datatype", "1");
                mContext.startActivity(intent);
            }
        });

    }


}
