/*
 * Binds the ranking list and loading views by id and releases them. bind finds each view in source
 * and casts it into the target's field, and unbind nulls those fields afterwards.
 */
package com.elvifen.tcjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.supportpoor.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Throws an exception naming this field if the id is absent from the layout or the view found
    // is not an XRecyclerView.
    target.mRecycleLayout = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleLayout'"), R.id.recycle_layout, "field 'mRecycleLayout'");
    target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleLayout = null;
    target.mLayoutLoadinglayout = null;
  }
}
