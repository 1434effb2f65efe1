package com.ixtadex.aicn.events;

import androidx.viewpager.widget.ViewPager;

/**
 * The facility slideshow's arrows: none back on the first image, none on at the last.
 */
class SlideshowPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FacilityFragment owner;
    final ViewPager pager;
    final String[] imagepaths;

    SlideshowPageChangeListener(FacilityFragment owner, ViewPager pager, String[] imagepaths) {
        this.owner = owner;
        this.pager = pager;
        this.imagepaths = imagepaths;
    }

    @Override
    public void onPageSelected(int position) {
        SlideshowPageListener.showArrows(owner.rootLayout, position, imagepaths.length);
    }
}
