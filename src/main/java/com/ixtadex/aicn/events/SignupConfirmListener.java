/*
 * On the dialog's click, this puts the message as the post's name and the date as its caption into
 * a Bundle, then passes it to EventsFragment.showFacebookDialog.
 */
package com.ixtadex.aicn.events;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Yes in the sign-up dialog: offers the registration's text as a Facebook post.
 */
class SignupConfirmListener implements DialogInterface.OnClickListener {
    final EventsFragment host;
    final String date;
    final String eventid;
    final String message;

    SignupConfirmListener(EventsFragment host, String date, String eventid, String message) {
        this.host = host;
        this.date = date;
        this.eventid = eventid;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only message and date go into the parameters. which is not checked, so any dialog button
        // wired to this listener opens the post dialog.
        Bundle parameters = new Bundle();
        parameters.putString("name", message);
        parameters.putString("caption", date);
        EventsFragment.showFacebookDialog(host, parameters);
    }
}
