/*
 * Handles the web service reply to a reservation. Each callback first clears the events screen's
 * loader. A failure shows an alert with either the service's message or WebService.lastError. A
 * result closes the form popup and shows the sign-up confirmation built from the event info and
 * the reply.
 */
package com.ixtadex.aicn.events;

import android.widget.PopupWindow;

import com.ixtadex.aicn.Classes.EventOption;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.webservice.WebService;
import com.ixtadex.aicn.webservice.WebServiceListener;

import org.json.JSONObject;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The reservation's reply: on success the form closes and the sign-up dialog shows the service's
 * message; a refusal or no answer gives an alert and leaves the form open.
 */
class OptionsLoadCallback implements WebServiceListener {
    final EventsFragment owner;
    final EventOption[] options;
    final PopupWindow popupWindow;
    final String[] eventInfo;
    final String remarks;

    OptionsLoadCallback(EventsFragment owner, EventOption[] options, PopupWindow popupWindow, String[] eventInfo, String remarks) {
        this.owner = owner;
        this.options = options;
        this.popupWindow = popupWindow;
        this.eventInfo = eventInfo;
        this.remarks = remarks;
    }

    @Override
    public void onError(String code, String message) {
        // The loader is cleared before the alert, so a failed send does not leave the screen
        // waiting.
        EventsFragment.clearLoader(owner, null);
        ImageLoader.showAlert(owner.activity, owner.getResources().getString(R.string.alert_error_general_title), message);
    }

    @Override
    public void onFailure() {
        EventsFragment.clearLoader(owner, null);
        ImageLoader.showAlert(owner.activity, owner.getResources().getString(R.string.alert_error_general_title), WebService.lastError);
    }

    @Override
    public void onResult(String type, JSONObject result) {
        EventsFragment.clearLoader(owner, null);
        popupWindow.dismiss();
        // eventInfo needs at least five entries; indices 0, 3 and 4 are passed on together with
        // the reply's "message" field.
        EventsFragment.showSignupSuccess(owner, eventInfo[0], result.optString("message"), eventInfo[3], eventInfo[4]);
    }
}
