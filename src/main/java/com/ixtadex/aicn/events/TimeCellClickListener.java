/*
 * A click shows the AlertDialog given at construction, the same dialog object on every click.
 */
package com.ixtadex.aicn.events;

import android.app.AlertDialog;
import android.view.View;

/**
 * A time row shows its event's dialog.
 */
class TimeCellClickListener implements View.OnClickListener {
    final EventsFragment owner;
    final AlertDialog dialog;

    TimeCellClickListener(EventsFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
