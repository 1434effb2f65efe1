/*
 * Sends requests to the park service at the base address AppData gives, each on a new thread, and
 * hands the answer to the one callback on the main thread. requestEvents sends only a query
 * string, while sendOptions and send post a JSON body built from the ten person fields plus their
 * own keys. A status below 400 goes to onResult with the request name and a higher one to onError.
 * An I/O or JSON failure goes to onFailure, so setCallback has to come before any request.
 */
package com.ixtadex.aicn.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.Complaint;
import com.ixtadex.aicn.Classes.EventOption;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.webservice.WebService;
import com.ixtadex.aicn.webservice.WebServiceListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the park's service at the data file's address, off the main thread. The reply goes to
 * the callback on the main thread: a result, an error the service gave, or a failure when there
 * was no answer (its text in WebService.lastError).
 */
public class ComplaintSender {
    /**
     * The JSON keys for positions 0 to 9 of a fields array, in the order the forms fill them. For
     * example, position 5 goes out as placenr and position 6 as address.
     */
    static final String[] FIELDS = {"firstname", "lastname", "age", "phone", "email", "placenr", "address", "zipcode", "city", "name"};
    final Context context;
    /**
     * Bound to the main looper, so callbacks posted from the worker threads run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read when the reply arrives, not when the request starts, so a callback set in between gets
     * that reply.
     */
    WebServiceListener callback;

    public ComplaintSender(Context context) {
        this.context = context;
    }

    public void setCallback(WebServiceListener callback) {
        this.callback = callback;
    }

    public void requestEvents(int eventId, int page, int serviceId, boolean dataView) {
        // For eventId 3, page 2, serviceId 10 and dataView true, the address ends with
        // GetAppEvents?serviceid=10&eventid=3&page=2&dataview=true. There is no body, so the
        // request is a GET.
        call("GetAppEvents", "?serviceid=" + serviceId + "&eventid=" + eventId + "&page=" + page + "&dataview=" + dataView, null);
    }

    public void sendOptions(EventOption[] options, int serviceId) {
        try {
            JSONArray list = new JSONArray();
            for (EventOption option : options) {
                // eventId is held as a string and parsed here. A non-number throws
                // NumberFormatException, which the JSONException catch does not take.
                JSONObject json = fields(option.fields).put("eventid", Integer.parseInt(option.eventId))
                        .put("ustart", option.start).put("uend", option.end).put("remarks", option.remarks);
                list.put(json);
            }
            call("SetAppOptions", "", new JSONObject().put("serviceid", serviceId).put("options", list));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void send(Complaint complaint) {
        try {
            call("SendComplaint", "", fields(complaint.fields).put("serviceid", ColorUtils.getServiceId(context))
                    .put("type", complaint.type).put("category", complaint.category).put("text", complaint.text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject fields(String[] values) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < FIELDS.length; i++) json.put(FIELDS[i], values[i]);
        return json;
    }

    private void call(final String type, final String query, final JSONObject body) {
        final String address = AppData.getServiceUrl(context) + type + query;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                }
                int status = connection.getResponseCode();
                // For statuses from 400 up the service's reply is on the error stream; reading the
                // input stream there would throw instead.
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                final JSONObject reply = new JSONObject(read(in));
                if (status < 400) {
                    handler.post(() -> callback.onResult(type, reply));
                } else {
                    // If the reply has no code, the HTTP status is used instead. For example, a
                    // 500 reply with no code or message gives code "500" and an empty message.
                    handler.post(() -> callback.onError(reply.optString("code", String.valueOf(status)), reply.optString("message")));
                }
            } catch (IOException | JSONException e) {
                // A reply that is not JSON lands here as well, even with status 200.
                WebService.lastError = e.toString();
                handler.post(() -> callback.onFailure());
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream stream = in) {
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
