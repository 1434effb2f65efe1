package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

/**
 * The end of the Facebook dialog: a toast that tells whether the post was made.
 */
class ReceiptCallback implements WebDialog.OnCompleteListener {
    final EventsFragment host;

    ReceiptCallback(EventsFragment host) {
        this.host = host;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        boolean posted = error == null && values != null && values.containsKey("post_id");
        String key = posted ? "events_facebook_posted" : "events_facebook_cancelled";
        Toast.makeText(host.activity, EventsFragment.translate(host, key), Toast.LENGTH_SHORT).show();
    }
}
