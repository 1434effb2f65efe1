package com.ixtadex.aicn.events;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import nl.recreatieapps.MarinaStrandbad.R;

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
        owner.rootLayout.findViewById(R.id.left_button).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        owner.rootLayout.findViewById(R.id.right_button).setVisibility(position < imagepaths.length - 1 ? View.VISIBLE : View.GONE);
    }
}
