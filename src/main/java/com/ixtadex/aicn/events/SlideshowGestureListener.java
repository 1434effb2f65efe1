package com.ixtadex.aicn.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A fling across the slideshow moves it one image; without a pager it does nothing.
 */
class SlideshowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FacilityFragment owner;
    final ViewPager pager;

    SlideshowGestureListener(FacilityFragment owner, ViewPager pager) {
        this.owner = owner;
        this.pager = pager;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (pager == null) return false;
        pager.setCurrentItem(pager.getCurrentItem() + (velocityX < 0 ? 1 : -1));
        return true;
    }
}
