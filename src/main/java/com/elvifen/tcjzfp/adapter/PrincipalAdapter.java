/*
 * Fills one row per pairing with the paired name and a label chosen from its class value.
 */
package com.elvifen.tcjzfp.adapter;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.PricipalEntity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 我的结对：名称和结对类型（class "1" 村，"2" 户）
 */
public class PrincipalAdapter extends CommonAdapter<PricipalEntity.PricipalBean> {

    public PrincipalAdapter(Context context, int layoutId, List<PricipalEntity.PricipalBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PricipalEntity.PricipalBean bean, int position) {
        holder.setText(R.id.tv_principal_name, bean.getName());
        // Only a class of exactly "1" shows 结对村. "2", any other value and null all show 结对户, and
        // "1".equals keeps a null class from throwing.
        holder.setText(R.id.tv_principal_type, "1".equals(bean.getClassX()) ? "结对村" : "结对户");
    }
}
