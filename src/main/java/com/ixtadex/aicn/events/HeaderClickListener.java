package com.ixtadex.aicn.events;

import android.view.View;

/**
 * The start screen's up/down control: shows or hides the section panel.
 */
class HeaderClickListener implements View.OnClickListener {
    final StartFragment owner;
    final View panel;

    HeaderClickListener(StartFragment owner, View panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
