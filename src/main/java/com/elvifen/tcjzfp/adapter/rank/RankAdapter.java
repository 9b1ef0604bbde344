package com.elvifen.tcjzfp.adapter.rank;

import android.content.Context;
import android.view.View;

import com.elvifen.tcjzfp.adapter.SearchResultAdapter;
import com.elvifen.tcjzfp.javabean.RankBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 排行：名次、名称和记录数；点击打开该乡镇/村/户的详情（codeType "2"/"3"/"4"）
 */
public class RankAdapter extends CommonAdapter<RankBean.DataBean.ListBean> {
    private Context mContext;
    private String codeType;
    private List<RankBean.DataBean.ListBean> ranks;

    public RankAdapter(Context context, int layoutId, List<RankBean.DataBean.ListBean> datas, String codeType) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.codeType = codeType;
        this.ranks = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final RankBean.DataBean.ListBean rank, int position) {
        holder.setText(R.id.tv_rank_no, String.valueOf(ranks.indexOf(rank) + 1));
        holder.setText(R.id.tv_rank_name, rank.getName());
        holder.setText(R.id.tv_rank_num, rank.getNum() + "条");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultAdapter.openDetail(mContext, codeType, rank.getCode(), rank.getName());
            }
        });
    }
}
