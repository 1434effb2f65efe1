/*
 * A click hands the owning start fragment to StartFragment.openShop, which does the opening.
 */
package com.ixtadex.aicn.events;

import android.view.View;

/**
 * Opens the shop.
 */
class ShopbarTextClickListener implements View.OnClickListener {
    final StartFragment owner;

    ShopbarTextClickListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StartFragment.openShop(owner);
    }
}
