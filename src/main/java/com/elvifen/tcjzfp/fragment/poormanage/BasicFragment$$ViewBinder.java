/*
 * Finds the recycle_layout list and the loading-status layout in the source and stores them in the
 * two fields of a BasicFragment; unbind sets both fields back to null.
 */
package com.elvifen.tcjzfp.fragment.poormanage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.tcjzfp.supportpoor.R;

public class BasicFragment$$ViewBinder<T extends BasicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name in its message when the id is absent, so
    // a layout without either view stops binding here.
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
