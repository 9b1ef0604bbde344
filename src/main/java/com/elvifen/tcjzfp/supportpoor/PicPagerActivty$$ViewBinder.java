/*
 * Puts the PinchImageViewPager with id image_big into a PicPagerActivty's imageViewPager field in
 * bind. unbind clears that field again.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.tcjzfp.view.PinchImageViewPager;

public class PicPagerActivty$$ViewBinder<T extends PicPagerActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_big, "field 'imageViewPager'");
    target.imageViewPager = finder.castView(view, R.id.image_big, "field 'imageViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.imageViewPager = null;
  }
}
