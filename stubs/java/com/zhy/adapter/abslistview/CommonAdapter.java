// Stand-in for zhy base-adapter 3.0 (not served by any registry): BaseAdapter with one row layout.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.convertView;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
