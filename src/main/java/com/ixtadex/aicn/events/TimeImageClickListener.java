package com.ixtadex.aicn.events;

import android.app.AlertDialog;

/**
 * A time row's image shows the row's dialog.
 */
class TimeImageClickListener extends TimeCellClickListener {
    TimeImageClickListener(EventsFragment owner, AlertDialog dialog) {
        super(owner, dialog);
    }
}
