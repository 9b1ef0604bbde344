/*
 * Binds PoorBasicFragment's @Bind fields: recycle_layout to basicRecycle and layout_loadinglayout
 * to mLayoutLoadinglayout. Each view is found in source with findRequiredView, which fails with
 * the quoted field name if the view is missing, then cast to the field's type. unbind nulls both
 * fields; the fragment triggers this from onDestroyView.
 */
package com.elvifen.tcjzfp.fragment.detailperson;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.supportpoor.R;

public class PoorBasicFragment$$ViewBinder<T extends PoorBasicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_layout, "field 'basicRecycle'");
        target.basicRecycle = finder.castView(view, R.id.recycle_layout, "field 'basicRecycle'");
        view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    @Override
    public void unbind(T target) {
        target.basicRecycle = null;
        target.mLayoutLoadinglayout = null;
    }
}
