/*
 * Looks up the views with ids viewPager, project_tab and content_add in the source and stores
 * them, cast to their field types, in ProjectDetailsActivity's viewPager, tabLayout and
 * mContentAdd. findRequiredView is used for each, so all three ids must exist in the layout.
 * unbind nulls the same three fields.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class ProjectDetailsActivity$$ViewBinder<T extends ProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.project_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.project_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
        target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.mContentAdd = null;
    }
}
