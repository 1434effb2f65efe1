package com.ixtadex.aicn.events;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The start slideshow's arrows follow its page: no left arrow on the first, no right on the last.
 */
class SlideshowPageListener extends ViewPager.SimpleOnPageChangeListener {
    final StartFragment owner;

    SlideshowPageListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        showArrows(owner);
    }

    static void showArrows(StartFragment owner) {
        int position = owner.viewPager.getCurrentItem();
        owner.rootLayout.findViewById(R.id.left_button).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        boolean last = position >= owner.slideshowAdapter.getCount() - 1;
        owner.rootLayout.findViewById(R.id.right_button).setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
