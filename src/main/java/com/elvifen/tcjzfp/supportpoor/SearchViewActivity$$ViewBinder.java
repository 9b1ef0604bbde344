/*
 * Connects SearchViewActivity's six annotated view fields to the views in its inflated layout, and
 * later releases them. bind looks up each id in source through the Finder, which fails when a
 * required view is absent, and casts the view to the field's declared type. unbind sets the same
 * six fields back to null, so the target must not touch them again until bind runs.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;

public class SearchViewActivity$$ViewBinder<T extends SearchViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description appears only in the Finder's error message when the id is
    // missing or the cast does not fit the field type.
    view = finder.findRequiredView(source, R.id.activity_search_xrecyle, "field 'mActivitySearchXrecyle'");
    target.mActivitySearchXrecyle = finder.castView(view, R.id.activity_search_xrecyle, "field 'mActivitySearchXrecyle'");
    view = finder.findRequiredView(source, R.id.activity_search_claerhistory, "field 'mActivitySearcClaerhistory'");
    target.mActivitySearcClaerhistory = finder.castView(view, R.id.activity_search_claerhistory, "field 'mActivitySearcClaerhistory'");
    view = finder.findRequiredView(source, R.id.activity_search_type, "field 'mActivitySearchType'");
    target.mActivitySearchType = finder.castView(view, R.id.activity_search_type, "field 'mActivitySearchType'");
    view = finder.findRequiredView(source, R.id.activity_search_ll, "field 'mActivitySearchLl'");
    target.mActivitySearchLl = finder.castView(view, R.id.activity_search_ll, "field 'mActivitySearchLl'");
    view = finder.findRequiredView(source, R.id.activity_search_edit, "field 'mActivitySearchEdit'");
    target.mActivitySearchEdit = finder.castView(view, R.id.activity_search_edit, "field 'mActivitySearchEdit'");
    view = finder.findRequiredView(source, R.id.activity_search_claer, "field 'mActivitySearchClaer'");
    target.mActivitySearchClaer = finder.castView(view, R.id.activity_search_claer, "field 'mActivitySearchClaer'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order bind assigned them, dropping every reference into the
    // view hierarchy.
    target.mActivitySearchXrecyle = null;
    target.mActivitySearcClaerhistory = null;
    target.mActivitySearchType = null;
    target.mActivitySearchLl = null;
    target.mActivitySearchEdit = null;
    target.mActivitySearchClaer = null;
  }
}
