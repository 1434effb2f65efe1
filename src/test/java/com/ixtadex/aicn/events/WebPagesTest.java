/*
 * Robolectric tests that open the app's web and video screens from the start grid and check them
 * by calling the WebView's client directly, since the test WebView loads nothing. The shared
 * followLinks checks progress hiding and link routing, and each test then checks that back returns
 * to the screen that opened the page.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtadex.aicn.AppTest;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.recreatieapps.MarinaStrandbad.R;

public class WebPagesTest extends AppTest {

    /**
     * Read from the shadow on each call, so it always returns the client of the WebView on the
     * current screen.
     */
    private WebViewClient client() {
        return shadowOf((WebView) view(R.id.web_webview)).getWebViewClient();
    }

    /** The page's links: http(s) in place, intent and other schemes to the app that handles them. */
    private void followLinks() {
        WebView web = view(R.id.web_webview);
        // The spinner stays visible until onPageFinished runs; here it is called by hand with the
        // URL the fragment loaded.
        assertEquals(View.VISIBLE, view(R.id.web_progress).getVisibility());
        client().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.web_progress).getVisibility());
        // Returning true means the client handled the link itself, by loading it in the same
        // WebView, as the next assertion shows.
        assertTrue(client().shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/pages/other.html"));
        assertEquals("http://127.0.0.1:8765/pages/other.html", shadowOf(web).getLastLoadedUrl());
        // The intent URL is parsed into an activity start whose data keeps the host and path under
        // an https scheme.
        client().shouldOverrideUrlLoading(web, "intent://maps.example/park#intent");
        assertEquals("https://maps.example/park", shadowOf(activity).getNextStartedActivity().getDataString());
        client().shouldOverrideUrlLoading(web, "mailto:desk@park.example");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:desk@park.example", mail.getDataString());
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // geo link below finds no handler.
        shadowOf(activity.getApplication()).checkActivities(true);
        client().shouldOverrideUrlLoading(web, "geo:52.1,4.3");
        // The last loaded URL is still the earlier http page, so the unhandled link loaded nothing
        // and the call returned without throwing.
        assertEquals("http://127.0.0.1:8765/pages/other.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void videosListOpensEachVideo() {
        start();
        clickGrid("Video's");
        assertEquals("Impressions", ((TextView) view(R.id.fragment_videos_list_header_text)).getText().toString());
        LinearLayout list = view(R.id.fragment_videos_list);
        assertEquals(2, list.getChildCount());
        // Index 1 is the second of the two video rows, whose button shows its title.
        Button second = list.getChildAt(1).findViewById(R.id.video_button);
        assertEquals("A day at the beach", second.getText().toString());
        second.performClick();
        idle();
        assertTrue(screen() instanceof VideoFragment);
        assertEquals("http://127.0.0.1:8765/videos/beach.mp4", loadedUrl(R.id.web_webview));
        click(R.id.header_back);
        assertTrue(screen() instanceof VideosFragment);
    }

    @Test
    public void webPageFollowsLinksAndAsksOnCertificateErrors() {
        start();
        clickGrid("Berichten");
        assertTrue(screen() instanceof WebPageFragment);
        followLinks();
        assertTrue(screen() instanceof WebPageFragment);

        WebView web = view(R.id.web_webview);
        // The handler is built without its constructor so its shadow can record whether proceed or
        // cancel was called.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client().onReceivedSslError(web, handler, new SslError(SslError.SSL_EXPIRED, (android.net.http.SslCertificate) null, "https://x.example/"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate has expired.", shadowOf(dialog).getMessage().toString());
        // The positive button proceeds; idle runs the work the click posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(handler).wasProceedCalled());
        handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client().onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://x.example/"));
        // The negative button on the untrusted-certificate dialog cancels the load instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(handler).wasCancelCalled());

        click(R.id.header_back);
        assertTrue(screen() instanceof StartFragment);
    }

    @Test
    public void linkedWebPageFollowsLinks() {
        start();
        clickGrid("Faciliteiten");
        // The facility list's cell button and then the first block's button lead to the
        // WebFragment.
        click(R.id.facility_list_cell_button);
        ((LinearLayout) view(R.id.fragment_facility_blocks)).getChildAt(0).findViewById(R.id.facility_block_button).performClick();
        idle();
        assertTrue(screen() instanceof WebFragment);
        followLinks();
        // Back from this page lands on FacilityFragment rather than the start screen.
        click(R.id.header_back);
        assertTrue(screen() instanceof FacilityFragment);
    }
}
