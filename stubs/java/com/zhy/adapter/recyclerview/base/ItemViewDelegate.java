// Stand-in for zhy base-rvadapter 3.0 (not served by any registry): one row kind of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
