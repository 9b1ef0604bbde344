/*
 * Butter Knife binder for TownDetailActivity: bind finds four required views by id, casts them to
 * TextView, TabLayout, ViewPager and ImageButton, and assigns them to the target, while unbind
 * nulls the same fields. In two cases the field name and id differ: tvTownname comes from
 * tv_namesetting and activityTownAdd from content_add, so layout changes must keep those ids.
 */
package com.elvifen.tcjzfp.supportpoor;

// Generated code from Butter Knife. Do not modify!
public class TownDetailActivity$$ViewBinder<T extends com.elvifen.tcjzfp.supportpoor.TownDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.tvTownname = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_namesetting, "field 'tvTownname'"), R.id.tv_namesetting, "field 'tvTownname'");
    target.tabLayout = finder.castView((android.support.design.widget.TabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView((android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.activityTownAdd = finder.castView((android.widget.ImageButton) finder.findRequiredView(source, R.id.content_add, "field 'activityTownAdd'"), R.id.content_add, "field 'activityTownAdd'");
  }

  @Override public void unbind(T target) {
    target.tvTownname = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.activityTownAdd = null;
  }
}
