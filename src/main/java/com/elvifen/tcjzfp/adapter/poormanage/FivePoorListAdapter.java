/*
 * Binds each person record to a RecyclerView row, writing the name, type name, company, position
 * and mobile into their text views.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class FivePoorListAdapter extends CommonAdapter<FiveBean.DataBean.FivePoorPerson> {

    public FivePoorListAdapter(Context context, int layoutId, List<FiveBean.DataBean.FivePoorPerson> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, FiveBean.DataBean.FivePoorPerson fivePoorPerson, int position) {
        holder.setText(R.id.fiveone_poorname, fivePoorPerson.getName());
        // With an empty type name the position view is hidden; a reused row shows it again. The
        // other fields are set even when empty.
        if (EmptyUtils.isNotEmpty(fivePoorPerson.getType_name())) {
            holder.setVisible(R.id.fiveone_position, true);
            holder.setText(R.id.fiveone_position, fivePoorPerson.getType_name());
        } else {
            holder.setVisible(R.id.fiveone_position, false);
        }
        // Company goes into the view with id fiveone_address and position into fiveone_zhiwu, so
        // the view ids do not match the field names.
        holder.setText(R.id.fiveone_address, fivePoorPerson.getCompany());
        holder.setText(R.id.fiveone_zhiwu, fivePoorPerson.getPosition());
        holder.setText(R.id.fiveone_phone, fivePoorPerson.getMobile());
    }


}
