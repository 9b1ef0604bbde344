/*
 * Binds the plan list's recycler and loading views by id and releases them. bind finds each view
 * in source and casts it into the target's field, and unbind nulls those fields when the view goes
 * away.
 */
package com.elvifen.tcjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.supportpoor.R;

public class Project_planingfragment$$ViewBinder<T extends Project_planingfragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Throws an exception naming this field if the id is missing from the layout or the view found
    // is not an XRecyclerView.
    target.proXrecycle = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_layout, "field 'proXrecycle'"), R.id.recycle_layout, "field 'proXrecycle'");
    target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.proXrecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
