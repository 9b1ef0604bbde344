/*
 * Puts the tab strip and the pager of the shared tab layout into a NoticeActivity's tabLayout and
 * mViewPager fields in bind. unbind nulls both fields again so the activity stops referencing the
 * views.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.project_tab, "field 'tabLayout'");
    // The view ids are the same as NewsActivity's, but here the pager field is named mViewPager,
    // so the quoted description differs.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
