/*
 * Click handler that opens a facility block's link through FacilityFragment.switchToWeb, passing
 * the facility id along.
 */
package com.ixtadex.aicn.events;

import android.view.View;

/**
 * A facility block's button opens the block's address (index 3).
 */
class BlockButtonClickListener implements View.OnClickListener {
    final FacilityFragment owner;
    final Object[] block;
    final int facilityid;

    BlockButtonClickListener(FacilityFragment owner, Object[] block, int facilityid) {
        this.owner = owner;
        this.block = block;
        this.facilityid = facilityid;
    }

    @Override
    public void onClick(View v) {
        // block[3] must be a String, or the cast fails.
        FacilityFragment.switchToWeb(owner, (String) block[3], facilityid);
    }
}
