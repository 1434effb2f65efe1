/*
 * Click handler that keeps its start screen and, on any click, passes it to
 * StartFragment.openVariable.
 */
package com.ixtadex.aicn.events;

import android.view.View;

/**
 * Opens the Variable section.
 */
class ActionbarTextClickListener implements View.OnClickListener {
    final StartFragment owner;

    ActionbarTextClickListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StartFragment.openVariable(owner);
    }
}
