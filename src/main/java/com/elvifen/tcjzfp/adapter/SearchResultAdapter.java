/*
 * Shows each saved search entry as its name and a type label, and makes the whole row open that
 * entry's detail screen again. The type chooses both the label and the screen through the same
 * "2"/"3" checks, so adding a type means changing both places.
 */
package com.elvifen.tcjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.TownDetailActivity;
import com.elvifen.tcjzfp.supportpoor.VillgeDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搜索记录：名称和类别（type "2" 乡镇，"3" 村，"4" 户），点击重新打开详情
 */
public class SearchResultAdapter extends CommonAdapter<SearchHistory> {
    /**
     * Kept for the click listener, which starts the detail screen from the context the adapter was
     * built with.
     */
    private Context mContext;

    public SearchResultAdapter(Context context, int layoutId, List<SearchHistory> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchHistory history, int position) {
        holder.setText(R.id.tv_search_name, history.getName());
        holder.setText(R.id.tv_search_type, "2".equals(history.getType()) ? "乡镇" : "3".equals(history.getType()) ? "村" : "户");
        // A new listener is set on every bind, so a recycled row opens the entry it shows now
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(mContext, history.getType(), history.getCode(), history.getName());
            }
        });
    }

    /**
     * Opens the town ("2"), village ("3") or household (any other type) detail of a code.
     */
    private static void openDetail(Context context, String type, String code, String name) {
        Intent intent;
        // Each screen reads its own extra keys: the town screen gets towncode and townname, the
        // village screen gets code and name, and the household screen gets only housecode.
        if ("2".equals(type)) {
            intent = new Intent(context, TownDetailActivity.class).putExtra("towncode", code).putExtra("townname", name);
        } else if ("3".equals(type)) {
            intent = new Intent(context, VillgeDetailActivity.class).putExtra("code", code).putExtra("name", name);
        } else {
            intent = new Intent(context, PoorListDetailActivity.class).putExtra("housecode", code);
        }
        context.startActivity(intent);
    }
}
