/*
 * A click hands the owning start fragment to StartFragment.openPlans, which does the opening.
 */
package com.ixtadex.aicn.events;

import android.view.View;

/**
 * Opens the park plan.
 */
class ServicebarTextClickListener implements View.OnClickListener {
    final StartFragment owner;

    ServicebarTextClickListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StartFragment.openPlans(owner);
    }
}
