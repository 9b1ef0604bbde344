/*
 * Butter Knife binder for SpecialProjectActivity. bind looks up four views in source by resource
 * id, casts each one to its field's type and stores it on the target. unbind sets the same four
 * fields back to null so the activity stops referencing the views. The quoted field name in each
 * call is what the error names when a required view is missing.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.widget.Button;
import android.widget.ImageView;

import com.elvifen.tcjzfp.view.CustomSearchView;

// Generated code from Butter Knife. Do not modify!
public class SpecialProjectActivity$$ViewBinder<T extends com.elvifen.tcjzfp.supportpoor.SpecialProjectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.projectRecy = finder.castView((com.jcodecraeer.xrecyclerview.XRecyclerView) finder.findRequiredView(source, R.id.project_recy, "field 'projectRecy'"), R.id.project_recy, "field 'projectRecy'");
    target.mCustomSearchView = finder.castView((CustomSearchView) finder.findRequiredView(source, R.id.customSearchView, "field 'mCustomSearchView'"), R.id.customSearchView, "field 'mCustomSearchView'");
    target.mImageBack = finder.castView((ImageView) finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'"), R.id.image_back, "field 'mImageBack'");
    target.mImageHeart = finder.castView((Button) finder.findRequiredView(source, R.id.image_heart, "field 'mImageHeart'"), R.id.image_heart, "field 'mImageHeart'");
  }

  @Override public void unbind(T target) {
    target.projectRecy = null;
    target.mCustomSearchView = null;
    target.mImageBack = null;
    target.mImageHeart = null;
  }
}
