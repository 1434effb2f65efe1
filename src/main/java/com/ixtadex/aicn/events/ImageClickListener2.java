package com.ixtadex.aicn.events;

import android.app.AlertDialog;

/**
 * A time row's image shows the row's dialog.
 */
class ImageClickListener2 extends TimeCellClickListener {
    ImageClickListener2(EventsFragment owner, AlertDialog dialog) {
        super(owner, dialog);
    }
}
