/*
 * WebView client that sends every link tapped in a facility's HTML to
 * FacilityFragment.switchToWeb, along with the facility id.
 */
package com.ixtadex.aicn.events;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link in a facility's HTML goes through FacilityFragment.switchToWeb.
 */
class IntroTextWebViewClient extends WebViewClient {
    final FacilityFragment owner;
    final int facilityid;

    IntroTextWebViewClient(FacilityFragment owner, int facilityid) {
        this.owner = owner;
        this.facilityid = facilityid;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        FacilityFragment.switchToWeb(owner, url, facilityid);
        // Returning true keeps the WebView from loading the link itself.
        return true;
    }
}
