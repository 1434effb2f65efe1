package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;

/**
 * A time row's enrol button opens the reservation form for that time.
 */
class SubscribeListener implements View.OnClickListener {
    final EventsFragment owner;
    final ViewGroup container;
    final String[] eventInfo;

    SubscribeListener(EventsFragment owner, ViewGroup container, String[] eventInfo) {
        this.owner = owner;
        this.container = container;
        this.eventInfo = eventInfo;
    }

    @Override
    public void onClick(View v) {
        owner.showReservationPopup(container, eventInfo);
    }
}
