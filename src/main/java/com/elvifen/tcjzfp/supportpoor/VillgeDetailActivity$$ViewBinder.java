/*
 * Connects VillgeDetailActivity's name label, tab strip, pager and add button to views in its
 * layout, and lets go of them again. bind looks up each view by resource id through the Finder,
 * which raises an error naming the quoted field when the id is missing, then casts the view to the
 * field's declared type. unbind nulls exactly the four fields that bind sets.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VillgeDetailActivity$$ViewBinder<T extends VillgeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_namesetting, "field 'mVollgeName'");
    target.mVollgeName = finder.castView(view, R.id.tv_namesetting, "field 'mVollgeName'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'activityPorAdd'");
    target.activityPorAdd = finder.castView(view, R.id.content_add, "field 'activityPorAdd'");
  }

  @Override
  public void unbind(T target) {
    target.mVollgeName = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.activityPorAdd = null;
  }
}
