/*
 * Moves the ViewPager step pages from its current item, which is one image back with the default
 * step of -1.
 */
package com.ixtadex.aicn.events;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves a slideshow one image back.
 */
class PreviousImageClickListener implements View.OnClickListener {
    final Fragment owner;
    final ViewPager pager;
    final int step;

    PreviousImageClickListener(Fragment owner, ViewPager pager) {
        this(owner, pager, -1);
    }

    PreviousImageClickListener(Fragment owner, ViewPager pager, int step) {
        this.owner = owner;
        this.pager = pager;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        // On item 0 with step -1 the target is -1, which ViewPager clamps to the first item.
        pager.setCurrentItem(pager.getCurrentItem() + step);
    }
}
