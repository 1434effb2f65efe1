package com.ixtadex.aicn.events;

import android.view.View;

/**
 * The destinations title's search icon: shows or hides the person count spinner and its label.
 */
class PersonSelectToggleClickListener implements View.OnClickListener {
    final DestinationsFragment owner;
    final View spinner;
    final View label;

    PersonSelectToggleClickListener(DestinationsFragment owner, View spinner, View label) {
        this.owner = owner;
        this.spinner = spinner;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        int visibility = spinner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        spinner.setVisibility(visibility);
        label.setVisibility(visibility);
    }
}
