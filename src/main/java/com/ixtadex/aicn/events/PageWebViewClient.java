/*
 * Controls navigation in a WebPageFragment's WebView and keeps the fragment's progress indicator
 * in step with it. http and https links load in the same view, and any other link is sent to other
 * apps as a view intent. SSL errors are turned into a readable message for the activity's dialog.
 * The indicator is shown when an in-view load starts and hidden when a page finishes or an SSL
 * error arrives, so owner.progressIndicator must be set before any page loads.
 */
package com.ixtadex.aicn.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtadex.aicn.MainActivity;

class PageWebViewClient extends WebViewClient {

    final WebPageFragment owner;

    PageWebViewClient(WebPageFragment owner) {
        this.owner = owner;
    }

    /**
     * Every branch returns true, so the WebView never handles a URL by itself; pages load here
     * only through view.loadUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // if the url we have clicked on starts with "https" or "http", load the url using WebView instead of browser
        if( url.startsWith("https://") || url.startsWith("http://") ) {
            Log.d("YOUR-TAG-NAME",  "id shouldOverrideUrlLoading: " + url);
            owner.progressIndicator.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
        else if (url.contains("intent")) {
            Log.d("YOUR-TAG-NAME",  "id url: " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("#intent","").replace("intent","https")));
            Log.d("YOUR-TAG-NAME",  "id getPackage: " + intent.getPackage());
            try {
                // Uses request code 1; when no app can handle the link, the error is only logged
                // and the page stays as it is.
                owner.startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                Log.d("YOUR-TAG-NAME",  "id error: " + e);
            }
            return true;
        }
        else {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Log.d("YOUR-TAG-NAME",  "id changed: " + intent.getPackage());

            try {
                owner.startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                Log.d("YOUR-TAG-NAME",  "id error: " + e);
            }
            return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("YOUR-TAG-NAME",  "url string: " + url);
        owner.progressIndicator.setVisibility(View.GONE);
    }

    // handle and filter SSL errors
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {

        String message = "SSL Certificate error.";
        // Errors not listed below keep the general message.
        switch (error.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid.";
                break;
        }
        owner.progressIndicator.setVisibility(View.GONE);
        MainActivity mainActivity = (MainActivity) this.owner.getActivity();
        // The handler is passed on to the activity, so the dialog code decides whether to proceed
        // or cancel; this method does neither.
        mainActivity.showSslErrorDialog(message, handler);
    }
}
