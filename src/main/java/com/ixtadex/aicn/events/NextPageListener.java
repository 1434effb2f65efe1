package com.ixtadex.aicn.events;

import android.view.ViewGroup;

/**
 * Loads the page of dates after the one shown.
 */
class NextPageListener extends PrevPageListener {
    NextPageListener(EventsFragment owner, ViewGroup container, int eventId, boolean dataView) {
        super(owner, container, eventId, dataView, 1);
    }
}
