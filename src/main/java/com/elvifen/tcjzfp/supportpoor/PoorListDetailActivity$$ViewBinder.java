/*
 * Binds the nine view fields of the household detail screen to views found by id in a ButterKnife
 * source, and clears them again. bind looks up each id with findRequiredView, which throws when
 * the id is absent, then casts the view to the field's declared type. unbind sets the same nine
 * fields back to null, so the screen keeps no references to its views after unbinding.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class PoorListDetailActivity$$ViewBinder<T extends PoorListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair: find by id, then cast. The quoted field description is
    // what appears in the error if either step fails, e.g. when the layout lacks tab_layout or the
    // view there is not a TabLayout.
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.poor_name, "field 'poorName'");
    target.poorName = finder.castView(view, R.id.poor_name, "field 'poorName'");
    view = finder.findRequiredView(source, R.id.poor_location, "field 'poorLocation'");
    target.poorLocation = finder.castView(view, R.id.poor_location, "field 'poorLocation'");
    view = finder.findRequiredView(source, R.id.poor_income, "field 'poorIncome'");
    target.poorIncome = finder.castView(view, R.id.poor_income, "field 'poorIncome'");
    view = finder.findRequiredView(source, R.id.poor_type, "field 'poorType'");
    target.poorType = finder.castView(view, R.id.poor_type, "field 'poorType'");
    view = finder.findRequiredView(source, R.id.poor_mobile, "field 'poorMobile'");
    target.poorMobile = finder.castView(view, R.id.poor_mobile, "field 'poorMobile'");
    view = finder.findRequiredView(source, R.id.activity_pordetail_add, "field 'activityPordetailAdd'");
    target.activityPordetailAdd = finder.castView(view, R.id.activity_pordetail_add, "field 'activityPordetailAdd'");
    view = finder.findRequiredView(source, R.id.poor_iv_head, "field 'mPoorIvHead'");
    target.mPoorIvHead = finder.castView(view, R.id.poor_iv_head, "field 'mPoorIvHead'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields bind assigns, so adding a bound field means editing both
    // methods.
    target.tabLayout = null;
    target.viewPager = null;
    target.poorName = null;
    target.poorLocation = null;
    target.poorIncome = null;
    target.poorType = null;
    target.poorMobile = null;
    target.activityPordetailAdd = null;
    target.mPoorIvHead = null;
  }
}
