/*
 * Binds the two view fields of VillageListActivity by id from the given source and clears them in
 * unbind. ButterKnife's findRequiredView throws when a view is missing, and castView gives each
 * view the type of its field.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;

public class VillageListActivity$$ViewBinder<T extends VillageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_acitity, "field 'villageListRecycle'");
    target.villageListRecycle = finder.castView(view, R.id.recycle_acitity, "field 'villageListRecycle'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  /**
   * Nulls both fields so that the activity holds no views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.villageListRecycle = null;
    target.mSearchviewBtn = null;
  }
}
