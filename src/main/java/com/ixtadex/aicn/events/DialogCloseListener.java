/*
 * Dialog button handler: whichever button index arrives, it dismisses the dialog it is set on.
 */
package com.ixtadex.aicn.events;

import android.content.DialogInterface;

/**
 * Closes an event's dialog.
 */
class DialogCloseListener implements DialogInterface.OnClickListener {
    final EventsFragment owner;

    DialogCloseListener(EventsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
