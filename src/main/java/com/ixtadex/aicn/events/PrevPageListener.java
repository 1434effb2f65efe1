/*
 * Shifts the fragment's shared pageIndex by step and reloads that page's events into the
 * container. With the default step of -1 it goes one page back.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;

/**
 * Loads the page of dates before the one shown.
 */
class PrevPageListener implements View.OnClickListener {
    final EventsFragment owner;
    final ViewGroup container;
    final int eventId;
    final boolean dataView;
    final int step;

    PrevPageListener(EventsFragment owner, ViewGroup container, int eventId, boolean dataView) {
        this(owner, container, eventId, dataView, -1);
    }

    PrevPageListener(EventsFragment owner, ViewGroup container, int eventId, boolean dataView, int step) {
        this.owner = owner;
        this.container = container;
        this.eventId = eventId;
        this.dataView = dataView;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        // pageIndex lives on the fragment, so all its page listeners move the same counter. For
        // example, on page 2 with step -1 this loads page 1.
        owner.pageIndex += step;
        owner.loadEvents(container, owner.pageIndex, eventId, dataView);
    }
}
