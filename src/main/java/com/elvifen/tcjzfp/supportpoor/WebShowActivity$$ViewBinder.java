/*
 * Connects WebShowActivity's mLlWeb field to the ll_web container in its layout, raising an error
 * naming that field if the id is missing, and nulls it on unbind.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class WebShowActivity$$ViewBinder<T extends WebShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_web, "field 'mLlWeb'");
    target.mLlWeb = finder.castView(view, R.id.ll_web, "field 'mLlWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mLlWeb = null;
  }
}
