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
        showArrows(owner.rootLayout, position, owner.slideshowAdapter.getCount());
    }

    /**
     * Shows the arrows of the slideshow in root that have a page to go to.
     */
    static void showArrows(View root, int position, int count) {
        root.findViewById(R.id.left_button).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.right_button).setVisibility(position < count - 1 ? View.VISIBLE : View.GONE);
    }
}
