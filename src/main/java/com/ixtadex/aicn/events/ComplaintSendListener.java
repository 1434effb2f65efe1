/*
 * Reports the outcome of sending a complaint as a toast, with both texts looked up through
 * ComplaintsFragment.getText.
 */
package com.ixtadex.aicn.events;

import com.ixtadex.aicn.webservice.WebServiceListener;

import org.json.JSONObject;

/**
 * The complaint's reply: a message of success, or of the failure to send.
 */
class ComplaintSendListener implements WebServiceListener {
    final ComplaintsFragment fragment;

    ComplaintSendListener(ComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String message) {
        // An error reply is handled as a failure, so its code and message are never shown.
        onFailure();
    }

    @Override
    public void onFailure() {
        ComplaintsFragment.showToast(fragment, ComplaintsFragment.getText(fragment, "complaints_alert_errorsend_body"));
    }

    @Override
    public void onResult(String type, JSONObject result) {
        // Any result counts as success; its type and content are not checked.
        ComplaintsFragment.showToast(fragment, ComplaintsFragment.getText(fragment, "complaints_alert_sendsuccess"));
    }
}
