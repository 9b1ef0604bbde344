/*
 * Keeps the pager from taking multi-finger gestures so a page's PinchImageView can zoom.
 */
package com.elvifen.tcjzfp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that leaves two-finger touches to the page's PinchImageView instead of paging.
 */
public class PinchImageViewPager extends ViewPager {
    private PinchImageView mainPinchImageView;

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainPinchImageView(PinchImageView pinchImageView) {
        mainPinchImageView = pinchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The set view is only checked for being present, not used; with none set, the pager pages
        // as usual.
        if (mainPinchImageView != null && event.getPointerCount() > 1) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
