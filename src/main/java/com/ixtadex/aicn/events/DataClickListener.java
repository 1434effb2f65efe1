package com.ixtadex.aicn.events;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Switches the events list to dates mode, with images.
 */
class DataClickListener extends ActivitiesClickListener {
    final TextView header;

    DataClickListener(EventsFragment owner, Button other, Button button, TextView header, ViewGroup container) {
        super(owner, other, button, container, true);
        this.header = header;
    }
}
