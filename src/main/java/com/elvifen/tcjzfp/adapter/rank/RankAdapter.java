/*
 * Fills one ranking row per entry with its place, its name and its count followed by 条.
 */
package com.elvifen.tcjzfp.adapter.rank;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.RankBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 排行：名次、名称和记录数
 */
public class RankAdapter extends CommonAdapter<RankBean.DataBean.ListBean> {
    public RankAdapter(Context context, int layoutId, List<RankBean.DataBean.ListBean> datas, String codeType) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RankBean.DataBean.ListBean rank, int position) {
        // The place is not a field of the bean but the row's position plus one, so the list order
        // is the ranking: position 0 shows 1 and position 4 shows 5.
        holder.setText(R.id.tv_rank_no, String.valueOf(position + 1));
        holder.setText(R.id.tv_rank_name, rank.getName());
        holder.setText(R.id.tv_rank_num, rank.getNum() + "条");
    }
}
