/*
 * Scroll handler for the start grid. It keeps the slideshow area in step with the scroll position,
 * using the views StartFragment stores in its fields.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.AbsListView;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * Hides the start slideshow and its arrows while the grid is scrolled past its first row, and
 * shows them again when it is back.
 */
class GridScrollListener implements AbsListView.OnScrollListener {
    final StartFragment owner;

    GridScrollListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Without an adapter there is no slideshow to hide or show.
        if (owner.slideshowAdapter == null) return;
        // firstVisibleItem counts items, not rows. With 3 columns, item 3 is the first item of row
        // two, so the slideshow hides once row one has scrolled away.
        if (firstVisibleItem >= owner.gridView.getNumColumns()) {
            owner.viewPager.setVisibility(View.GONE);
            owner.pageIndicator.setVisibility(View.GONE);
            owner.rootLayout.findViewById(R.id.left_button).setVisibility(View.GONE);
            owner.rootLayout.findViewById(R.id.right_button).setVisibility(View.GONE);
        } else {
            owner.viewPager.setVisibility(View.VISIBLE);
            owner.pageIndicator.setVisibility(View.VISIBLE);
            SlideshowPageListener.showArrows(owner.rootLayout, owner.viewPager.getCurrentItem(), owner.slideshowAdapter.getCount());
        }
    }
}
