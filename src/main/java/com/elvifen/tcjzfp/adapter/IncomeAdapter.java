/*
 * Fills one row per yearly income with the year followed by 年 and the amount followed by 元, each
 * shown as the bean returns it.
 */
package com.elvifen.tcjzfp.adapter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.InComeEntity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 年收入：年份和金额
 */
public class IncomeAdapter extends CommonAdapter<InComeEntity.IncomeBean> {

    public IncomeAdapter(Context context, int layoutId, List<InComeEntity.IncomeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InComeEntity.IncomeBean income, int position) {
        holder.setText(R.id.tv_income_year, income.getYear() + "年");
        // The amount gets no rounding or grouping here, so a value of 3500 shows as 3500元.
        holder.setText(R.id.tv_income_money, income.getIncome() + "元");
    }
}
