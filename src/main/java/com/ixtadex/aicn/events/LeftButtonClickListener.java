/*
 * Moves the start slideshow by a fixed step, which is -1 unless another is given.
 */
package com.ixtadex.aicn.events;

import android.view.View;

/**
 * Moves the start slideshow one page back.
 */
class LeftButtonClickListener implements View.OnClickListener {
    final StartFragment owner;
    final int step;

    LeftButtonClickListener(StartFragment owner) {
        this(owner, -1);
    }

    LeftButtonClickListener(StartFragment owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        // At page 0, a step of -1 asks for page -1, which ViewPager keeps within its range.
        owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + step);
    }
}
