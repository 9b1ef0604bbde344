/*
 * Fills each notice row with its title, read state, date and source label, and makes the whole row
 * open WebViewActivity for that notice. Each group of fields is written only when its source
 * string is non-empty. An empty value therefore leaves that view as the recycled row last had it.
 */
package com.elvifen.tcjzfp.adapter.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.tcjzfp.javabean.NoticeListBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.WebViewActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 通知adapter
 */
public class NoticeListAdapter extends CommonAdapter<NoticeListBean.DataBean.NoticeBean> {
    private Context mContext;

    public NoticeListAdapter(Context context, int layoutId, List<NoticeListBean.DataBean.NoticeBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final NoticeListBean.DataBean.NoticeBean notice, int position) {

        // Status "0" shows as unread and any other non-empty value as read. The title is set only
        // inside this check.
        if (!notice.getStatus().isEmpty()) {
            holder.setText(R.id.tv_noticetitle, notice.getTitle());
            if (notice.getStatus().equals("0")) {
                holder.setText(R.id.tv_noticestatus, "未读");
                holder.setVisible(R.id.tv_noticestatus, true);
            } else {
                holder.setVisible(R.id.tv_noticestatus, true);
                holder.setText(R.id.tv_noticestatus, "已读");
            }
        }
        if (!notice.getCreated_time().isEmpty()) {
            // Seconds become milliseconds by appending "000", as in NewsListAdapter; e.g.
            // "1500000000" becomes 1500000000000.
            long createdMillis = Long.parseLong(notice.getCreated_time() + "000");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            holder.setText(R.id.tv_noticetime,df.format(new Date(createdMillis)));
        }

        // Type ids "8", "9" and "10" map to three fixed source labels; any other id leaves the
        // label untouched.
        if (!notice.getType_id().isEmpty()) {
            if (notice.getType_id().equals("8")) {
                holder.setText(R.id.tv_noticepingtai, "扶贫局通知");
            } else if (notice.getType_id().equals("9")) {
                holder.setText(R.id.tv_noticepingtai, "平台通知");
            } else if (notice.getType_id().equals("10")) {
                holder.setText(R.id.tv_noticepingtai, "其他通知");
            }
        }

        // The listener goes on itemView, so the whole row is tappable. It sends datatype "2",
        // where news rows send "1".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("newdata", notice.getId());
                intent.putExtra("datatype", "2");
                mContext.startActivity(intent);
            }
        });

    }


}
