/*
 * Click handler for one row under a HeaderFragment: it passes its stored position and values[0],
 * cast to Integer, to HeaderFragment.onItemSelected.
 */
package com.ixtadex.aicn.events;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final HeaderFragment owner;
    final int position;
    final Object[] values;
    ItemClickListener(HeaderFragment owner, int position, Object[] values) {
        this.owner = owner;
        this.position = position;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        HeaderFragment.onItemSelected(owner, position, (Integer) values[0]);
    }
}
