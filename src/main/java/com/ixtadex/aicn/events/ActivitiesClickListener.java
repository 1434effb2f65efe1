/*
 * Click handler for the activities and dates toggle. It disables its own button and enables the
 * other, then asks the events screen to reload its list for the current page and the event id held
 * in its arguments.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Switches the events list to activities mode: this button off, the other on, list reloaded.
 */
class ActivitiesClickListener implements View.OnClickListener {
    final EventsFragment owner;
    final Button other;
    final Button button;
    final ViewGroup container;
    final boolean dataView;

    ActivitiesClickListener(EventsFragment owner, Button other, Button button) {
        // The short form passes no container and dataView false.
        this(owner, other, button, null, false);
    }

    ActivitiesClickListener(EventsFragment owner, Button other, Button button, ViewGroup container, boolean dataView) {
        this.owner = owner;
        this.other = other;
        this.button = button;
        this.container = container;
        this.dataView = dataView;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        other.setEnabled(true);
        // The arguments must be set; a missing "eventid" key reads as 0.
        owner.loadEvents(container, owner.pageIndex, owner.getArguments().getInt("eventid"), dataView);
    }
}
