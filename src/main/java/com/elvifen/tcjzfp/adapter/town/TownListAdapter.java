/*
 * Shows a list of towns by name in a RecyclerView. convert is the only binding step; for each
 * position it sets one text view and one row-wide click listener.
 */
package com.elvifen.tcjzfp.adapter.town;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.tcjzfp.javabean.TownListBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.TownDetailActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * One row per town. Clicking it opens TownDetailActivity with the town code and name.
 */
public class TownListAdapter extends CommonAdapter<TownListBean.DataBean.TownBean> {
    private Context mContext;

    public TownListAdapter(Context context, int layoutId, List<TownListBean.DataBean.TownBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final TownListBean.DataBean.TownBean townBean, int position) {
        holder.setText(R.id.tv_townname, townBean.getName());
        // The listener is set on itemView at every bind, replacing the one from the row's previous
        // item, so a recycled row always opens the town it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TownDetailActivity.class);
                // Code and name are read from the bean captured for this row at click time.
                intent.putExtra("towncode", townBean.getCode());
                intent.putExtra("townname", townBean.getName());
                mContext.startActivity(intent);
            }
        });
    }


}
