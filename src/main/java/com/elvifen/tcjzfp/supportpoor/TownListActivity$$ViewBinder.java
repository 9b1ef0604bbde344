/*
 * Binds TownListActivity's two view fields, the town list and the search button, from its layout
 * when bind runs. unbind sets both fields back to null so the activity stops holding those views.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class TownListActivity$$ViewBinder<T extends TownListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_acitity, "field 'townlistRecycle'");
    target.townlistRecycle = finder.castView(view, R.id.recycle_acitity, "field 'townlistRecycle'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  @Override
  public void unbind(T target) {
    target.townlistRecycle = null;
    target.mSearchviewBtn = null;
  }
}
