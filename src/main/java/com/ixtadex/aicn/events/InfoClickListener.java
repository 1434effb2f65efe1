package com.ixtadex.aicn.events;

import android.app.AlertDialog;

/**
 * A time row's info text shows the row's dialog.
 */
class InfoClickListener extends TimeCellClickListener {
    InfoClickListener(EventsFragment owner, AlertDialog dialog) {
        super(owner, dialog);
    }
}
