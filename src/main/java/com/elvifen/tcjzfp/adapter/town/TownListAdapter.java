package com.elvifen.tcjzfp.adapter.town;

import android.content.Context;

import com.elvifen.tcjzfp.javabean.TowngetOneBean;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * The override below does nothing with the holder or the bean, so no TowngetOneBean field reaches
 * the row.
 */
public class TownListAdapter extends a_2<TowngetOneBean> {


    public TownListAdapter(Context context, int layoutId, List<TowngetOneBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, TowngetOneBean towngetOneBean, int position) {

    }


}
