/*
 * Binds YearMoneyFragment's two @Bind fields. Each id is looked up in source with
 * findRequiredView, which fails with the quoted field name if the view is absent, then cast to the
 * field's declared type and stored on target. unbind nulls both fields so the fragment no longer
 * holds the views.
 */
package com.elvifen.tcjzfp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.supportpoor.R;

public class YearMoneyFragment$$ViewBinder<T extends YearMoneyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
        target.mLayoutLlAddmoney = finder.castView(view, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
        view = finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleLayout'");
        target.mRecycleLayout = finder.castView(view, R.id.recycle_layout, "field 'mRecycleLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutLlAddmoney = null;
        target.mRecycleLayout = null;
    }
}
