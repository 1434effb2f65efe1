/*
 * Listener for the web service calls made for the events screen, bound at construction to an
 * EventsFragment, the container to fill and a progress flag. Errors show a general alert with the
 * service's message, and only a GetAppEvents result goes on to EventsFragment.populateEventList.
 */
package com.ixtadex.aicn.events;

import android.view.ViewGroup;

import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.webservice.WebService;
import com.ixtadex.aicn.webservice.WebServiceListener;

import nl.recreatieapps.MarinaStrandbad.R;

import org.json.JSONObject;

/**
 * Handles event-loading replies. The finished loader is dropped on errors, on failures, and on
 * GetAppEvents results.
 */
class AppEventsCallback implements WebServiceListener {
    final EventsFragment owner;
    final ViewGroup container;
    final boolean showProgress;
    AppEventsCallback(EventsFragment owner, ViewGroup container, boolean showProgress) {
        this.owner = owner;
        this.container = container;
        this.showProgress = showProgress;
    }

    @Override
    public void onError(String code, String message) {
        EventsFragment.clearLoader(owner, null);
        ImageLoader.showAlert(owner.activity, owner.getResources().getString(R.string.alert_error_general_title), message);
    }

    @Override
    public void onFailure() {
        EventsFragment.clearLoader(owner, null);
        // onFailure gets no message from the service, so a fixed text fills the alert body.
        String lastError = "Webservice error";
        ImageLoader.showAlert(owner.activity,  owner.getResources().getString(R.string.alert_error_general_title), lastError);
    }

    @Override
    public void onResult(String type, JSONObject result) {
        String lastError = WebService.lastError;
        // Result types other than GetAppEvents match no case, so nothing happens and the loader is
        // left in place.
        switch (type) {
            case "GetAppEvents":
                EventsFragment.clearLoader(owner, null);
                EventsFragment.populateEventList(owner, container, result, showProgress);
                break;
        }
    }
}
