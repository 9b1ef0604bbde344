package com.elvifen.tcjzfp.adapter.poormanage;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.tcjzfp.javabean.poormanage.FiveBean;
import com.elvifen.tcjzfp.supportpoor.R;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * Binds one FivePoorPerson per row: name, type name, company, position and mobile.
 */
public class FivePoorListAdapter extends a_2<FiveBean.DataBean.FivePoorPerson> {

    public FivePoorListAdapter(Context context, int layoutId, List<FiveBean.DataBean.FivePoorPerson> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void a(c holder, FiveBean.DataBean.FivePoorPerson fivePoorPerson, int position) {
        holder.k(R.id.fiveone_poorname, fivePoorPerson.getName());
        // With an empty type name the position view gets no text. The other fields are set even
        // when empty.
        if (EmptyUtils.isNotEmpty(fivePoorPerson.getType_name())) {
            holder.k(R.id.fiveone_position, fivePoorPerson.getType_name());
        } else {
            holder.t(R.id.fiveone_position, false);
        }
        holder.k(R.id.fiveone_address, fivePoorPerson.getCompany());
        holder.k(R.id.fiveone_zhiwu, fivePoorPerson.getPosition());
        holder.k(R.id.fiveone_phone, fivePoorPerson.getMobile());
    }


}
