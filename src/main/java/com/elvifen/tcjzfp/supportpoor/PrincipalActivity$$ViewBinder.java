/*
 * Copies the views with ids dynamiac_recycle and layout_loadinglayout out of the source into
 * PrincipalActivity's mDynamiacRecycle and mLayoutLoadinglayout fields, casting each to its field
 * type. unbind sets both fields back to null so the activity no longer holds the views.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class PrincipalActivity$$ViewBinder<T extends PrincipalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        target.mDynamiacRecycle = finder.castView(view, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    @Override
    public void unbind(T target) {
        target.mDynamiacRecycle = null;
        target.mLayoutLoadinglayout = null;
    }
}
