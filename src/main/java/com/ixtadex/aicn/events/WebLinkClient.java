/*
 * Routes link clicks from WebFragment's WebView. http and https links load in the same view, with
 * the fragment's progress bar shown until onPageFinished hides it. Any other URL goes to the
 * system as an ACTION_VIEW intent started from the fragment, and if no app handles it the error is
 * only logged. Returning true means the WebView never loads a clicked link by itself.
 */
package com.ixtadex.aicn.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The String overload of shouldOverrideUrlLoading is deprecated in WebViewClient.
 */
@SuppressWarnings("deprecation")
class WebLinkClient extends WebViewClient {
    final WebFragment host;

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("YOUR-TAG-NAME", "url string web: " + url);
        this.host.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if ((!url.startsWith("https://")) && (!url.startsWith("http://"))) {
            if (url.contains("intent")) {
                Log.d("YOUR-TAG-NAME", "id url: " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("#intent", "").replace("intent", "https")));
                Log.d("YOUR-TAG-NAME", "id getPackage: " + intent.getPackage());
                try {
                    this.host.startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Log.d("YOUR-TAG-NAME", "id error: " + e);
                }
            } else {
                // Other schemes are passed through unchanged for the system to resolve.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Log.d("YOUR-TAG-NAME", "id changed: " + intent.getPackage());
                try {
                    this.host.startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Log.d("YOUR-TAG-NAME", "id error: " + e);
                }
            }
        } else {
            Log.d("YOUR-TAG-NAME", "id shouldOverrideUrlLoading: " + url);
            // The progress bar shows while the link loads, and onPageFinished hides it.
            this.host.progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
        }
        return true;
    }

    WebLinkClient(WebFragment host) {
        this.host = host;
    }
}
