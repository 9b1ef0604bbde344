/*
 * Binds TypeActivity's three entry rows (town, village and household) to their layout views.
 * findRequiredView fails, naming the quoted field, if an id is absent, and castView fails on a
 * wrong view type. unbind sets all three fields back to null.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class TypeActivity$$ViewBinder<T extends TypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_type_town, "field 'mLlTypeTown'");
    target.mLlTypeTown = finder.castView(view, R.id.ll_type_town, "field 'mLlTypeTown'");
    view = finder.findRequiredView(source, R.id.ll_type_village, "field 'mLlTypeVillage'");
    target.mLlTypeVillage = finder.castView(view, R.id.ll_type_village, "field 'mLlTypeVillage'");
    view = finder.findRequiredView(source, R.id.ll_type_house, "field 'mLlTypeHouse'");
    target.mLlTypeHouse = finder.castView(view, R.id.ll_type_house, "field 'mLlTypeHouse'");
  }

  @Override
  public void unbind(T target) {
    target.mLlTypeTown = null;
    target.mLlTypeVillage = null;
    target.mLlTypeHouse = null;
  }
}
