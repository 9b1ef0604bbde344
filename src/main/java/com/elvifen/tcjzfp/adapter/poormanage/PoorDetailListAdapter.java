/*
 * Binds each family member of a household detail to a row: name, relation, education, health, work
 * and a compact string of policy flags. Empty education, health and work fall back to fixed
 * placeholder text, so those cells never stay blank or keep a recycled value.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class PoorDetailListAdapter extends CommonAdapter<PoorDetailBean.DataBean.PersonBean> {


    public PoorDetailListAdapter(Context context, int layoutId, List<PoorDetailBean.DataBean.PersonBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, PoorDetailBean.DataBean.PersonBean personBean, int position) {
        holder.setText(R.id.poordetails_name, personBean.getName());
        holder.setText(R.id.poordetails_relation, personBean.getRelation());
        // An empty education value shows "----" instead.
        if (EmptyUtils.isNotEmpty(personBean.getEdu())) {
            holder.setText(R.id.poordetails_edu, personBean.getEdu());
        } else {
            holder.setText(R.id.poordetails_edu, "----");
        }
        // An empty health value defaults to "健康".
        if (EmptyUtils.isNotEmpty(personBean.getHealth())) {
            holder.setText(R.id.poordetails_health, personBean.getHealth());
        } else {
            holder.setText(R.id.poordetails_health, "健康");
        }
        // An empty work value shows "无经济来源".
        if (EmptyUtils.isEmpty(personBean.getWork())) {
            holder.setText(R.id.poordetails_jobstatus, "无经济来源");
        } else {
            holder.setText(R.id.poordetails_jobstatus, personBean.getWork());
        }
        // Each yipi_* field equal to "1" appends its one-character marker and a slash, in fixed
        // order. E.g. yimin and jiaoyu set gives "移/教/" with the trailing slash kept, and none set
        // gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (personBean.getYipi_yimin().equals("1")) {
            sb.append("移/");
        }
        if (personBean.getYipi_yiliao().equals("1")) {
            sb.append("医/");
        }
        if (personBean.getYipi_jiaoyu().equals("1")) {
            sb.append("教/");
        }
        if (personBean.getYipi_shengchan().equals("1")) {
            sb.append("产/");
        }
        if (personBean.getYipi_dibao().equals("1")) {
            sb.append("低/");
        }
        holder.setText(R.id.poordetails_zhengce, sb.toString());
    }


}
