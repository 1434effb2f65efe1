/*
 * Dialog button handler that works from the screen, container and event info kept by
 * SubscribeListener.
 */
package com.ixtadex.aicn.events;

import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * The event dialog's enrol button opens the reservation form.
 */
class EnrollDialogListener extends SubscribeListener implements DialogInterface.OnClickListener {
    EnrollDialogListener(EventsFragment owner, ViewGroup container, String[] eventInfo) {
        super(owner, container, eventInfo);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button that was pressed is ignored; any button this handler is set on opens the
        // form.
        owner.showReservationPopup(container, eventInfo);
    }
}
