/*
 * Keeps the left and right arrow buttons in step with the ViewPager. On each page selection it
 * shows both arrows, then hides the left one on the first page and the right one on the last,
 * taking the urls array length as the page count. INVISIBLE keeps the arrows' space in the layout.
 */
package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import nl.recreatieapps.MarinaStrandbad.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerHolder holder;
    final String[] urls;

    @Override
    public void onPageSelected(int paramInt) {
        Log.d("YOUR-TAG-NAME", "id currPos: " + this.holder.pager.getCurrentItem());
        ImageView leftArrow = (ImageView) this.holder.rootView.findViewById(R.id.left_button);
        leftArrow.setVisibility(View.VISIBLE);
        ImageView rightArrow = (ImageView) this.holder.rootView.findViewById(R.id.right_button);
        rightArrow.setVisibility(View.VISIBLE);
        // Example: with 3 urls, page 0 hides left and page 2 hides right; with a single url both
        // arrows are hidden.
        if (this.holder.pager.getCurrentItem() == 0)
            leftArrow.setVisibility(View.INVISIBLE);
        if (this.urls.length - 1 == this.holder.pager.getCurrentItem())
            rightArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    PageChangeListener(PagerHolder paramPagerHolder, String[] paramArrayOfString) {
        this.holder = paramPagerHolder;
        this.urls = paramArrayOfString;
    }
}
