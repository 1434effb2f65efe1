package com.ixtadex.aicn.events;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves a slideshow one image on; the pager stops at its last image.
 */
class NextImageClickListener extends PreviousImageClickListener {
    NextImageClickListener(Fragment owner, ViewPager pager, String[] imagepaths) {
        super(owner, pager, 1);
    }
}
