/*
 * Finds the dynamiac_recycle and layout_loadinglayout views in the source and assigns them, cast
 * to their field types, to ProjectItemActivity's projectitemRecy and mLayoutLoadinglayout. unbind
 * clears both references. The quoted field names appear in the error message if a view is missing.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class ProjectItemActivity$$ViewBinder<T extends ProjectItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'projectitemRecy'");
        target.projectitemRecy = finder.castView(view, R.id.dynamiac_recycle, "field 'projectitemRecy'");
        view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    @Override
    public void unbind(T target) {
        target.projectitemRecy = null;
        target.mLayoutLoadinglayout = null;
    }
}
