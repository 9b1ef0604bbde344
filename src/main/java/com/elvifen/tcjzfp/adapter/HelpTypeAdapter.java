/*
 * Fills one row per help type: the name goes into the first text view and the count, with 人
 * appended, into the second.
 */
package com.elvifen.tcjzfp.adapter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.HelpTypeEntity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 帮扶力量类型：名称和人数
 */
public class HelpTypeAdapter extends CommonAdapter<HelpTypeEntity.HelpType> {

    public HelpTypeAdapter(Context context, int layoutId, List<HelpTypeEntity.HelpType> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HelpTypeEntity.HelpType helpType, int position) {
        holder.setText(R.id.tv_helptype_name, helpType.getName());
        // num is kept as text and shown as it comes, so "12" shows as 12人 and a missing count
        // shows as null人.
        holder.setText(R.id.tv_helptype_num, helpType.getNum() + "人");
    }
}
