/*
 * Binds the fragment's list and loading views by id and releases them. bind finds each view in
 * source and casts it into the target's field, and unbind nulls those same fields once the view is
 * torn down.
 */
package com.elvifen.tcjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.supportpoor.R;

public class Project_baiscfragment$$ViewBinder<T extends Project_baiscfragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Throws an exception naming this field if the layout has no view with this id, or if that
    // view is not an XRecyclerView.
    target.proXrecycle = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_layout, "field 'proXrecycle'"), R.id.recycle_layout, "field 'proXrecycle'");
    target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.proXrecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
