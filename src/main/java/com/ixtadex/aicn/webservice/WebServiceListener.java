package com.ixtadex.aicn.webservice;

import org.json.JSONObject;

/**
 * Receives the park service's replies on the main thread.
 */
public interface WebServiceListener {
    /** The service answered with an HTTP or service error. */
    void onError(String code, String message);

    /** No answer; WebService.lastError tells why. */
    void onFailure();

    void onResult(String type, JSONObject result);
}
