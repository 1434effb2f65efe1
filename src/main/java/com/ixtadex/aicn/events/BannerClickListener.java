/*
 * On each click, unboxes args[0] as an int and forwards it with its owner to
 * ButtonListHolder.onItemClicked; a non-Integer first element fails the cast.
 */
package com.ixtadex.aicn.events;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final ButtonListHolder owner;
    final Object[] args;

    @Override
    public void onClick(View paramView) {
        ButtonListHolder.onItemClicked(this.owner, (int) this.args[0]);
    }

    BannerClickListener(ButtonListHolder paramButtonListHolder, Object[] paramArrayOfObject) {
        this.owner = paramButtonListHolder;
        this.args = paramArrayOfObject;
    }
}
