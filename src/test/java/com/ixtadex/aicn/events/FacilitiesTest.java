/*
 * Tests for the facilities section opened from the "Faciliteiten" tile. They cover the overview
 * list of three rows and the facility page, with its slideshow, HTML intro and link blocks. They
 * also cover how links open: https inside the app, other schemes through the system viewer.
 * openFacility starts the app and opens a row by index, and facilityId reads the opened screen's
 * argument.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.AppTest;

import org.junit.Test;

import nl.recreatieapps.MarinaStrandbad.R;

public class FacilitiesTest extends AppTest {

    private View overviewRow(int index) {
        return ((LinearLayout) view(R.id.fragment_buttonlist_list)).getChildAt(index);
    }

    private void openFacility(int index) {
        start();
        clickGrid("Faciliteiten");
        overviewRow(index).findViewById(R.id.facility_list_cell_title).performClick();
        idle();
    }

    /**
     * Row i opens the facility whose "facilityid" argument is i + 1, as the first test checks.
     */
    private int facilityId() {
        return screen().getArguments().getInt("facilityid");
    }

    private void back() {
        click(R.id.header_back);
    }

    @Test
    public void overviewOpensEachFacilityAndBackReturns() {
        start();
        clickGrid("Faciliteiten");
        assertEquals(3, ((LinearLayout) view(R.id.fragment_buttonlist_list)).getChildCount());
        // Each row is clicked through a different control, so one pass shows that the image, the
        // title and the button all open the facility.
        int[] controls = {R.id.facility_list_cell_image, R.id.facility_list_cell_title, R.id.facility_list_cell_button};
        for (int i = 0; i < 3; i++) {
            overviewRow(i).findViewById(controls[i]).performClick();
            idle();
            assertTrue(screen() instanceof FacilityFragment);
            assertEquals(i + 1, facilityId());
            back();
            assertTrue(screen() instanceof ButtonListHolder);
        }
        // A second back from the overview list returns to the start screen.
        back();
        assertTrue(screen() instanceof StartFragment);
    }

    @Test
    public void facilityPageShowsItsSlideshowIntroAndBlocks() {
        openFacility(0);
        assertEquals("Beach house", ((TextView) view(R.id.fragment_facility_header_title)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.fragment_facility_header_subtitle).getVisibility());
        ViewPager slideshow = view(R.id.fragment_facility_slideshow);
        assertEquals(3, slideshow.getAdapter().getCount());
        assertEquals(View.VISIBLE, view(R.id.fragment_facility_slideshow_indicator).getVisibility());
        // Here the slideshow arrows are GONE at the ends, unlike the INVISIBLE arrows on the
        // destination pager.
        assertEquals(View.GONE, view(R.id.left_button).getVisibility());
        click(R.id.right_button);
        click(R.id.right_button);
        assertEquals(2, slideshow.getCurrentItem());
        assertEquals(View.GONE, view(R.id.right_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.left_button).getVisibility());
        // The intro is loaded as HTML data, so the shadow's last loaded data is checked rather
        // than a URL.
        assertTrue(shadowOf((WebView) view(R.id.fragment_facility_introtext)).getLastLoadData().data.contains("Drinks"));
        ViewGroup blocks = view(R.id.fragment_facility_blocks);
        assertEquals(3, blocks.getChildCount());
        // Only some blocks have a button: the first shows one and the second hides it.
        assertEquals(View.VISIBLE, blocks.getChildAt(0).findViewById(R.id.facility_block_button).getVisibility());
        assertEquals(View.GONE, blocks.getChildAt(1).findViewById(R.id.facility_block_button).getVisibility());

        back();
        overviewRow(1).findViewById(R.id.facility_list_cell_title).performClick();
        idle();
        // The second facility has a blank subtitle and one image, and the third has no images at
        // all.
        assertEquals("a blank subtitle hides", View.GONE, view(R.id.fragment_facility_header_subtitle).getVisibility());
        assertEquals("one image: no indicator", View.GONE, view(R.id.fragment_facility_slideshow_indicator).getVisibility());
        assertEquals(View.GONE, view(R.id.right_button).getVisibility());
        back();
        overviewRow(2).findViewById(R.id.facility_list_cell_title).performClick();
        idle();
        assertEquals("no images: no slideshow", View.GONE, view(R.id.fragment_facility_slideshow).getVisibility());
    }

    @Test
    public void linksOpenHttpsInTheAppAndOthersInTheSystemViewer() {
        openFacility(0);
        ViewGroup blocks = view(R.id.fragment_facility_blocks);
        // An https block link opens in an in-app web screen that uses WebLinkClient.
        blocks.getChildAt(0).findViewById(R.id.facility_block_button).performClick();
        idle();
        assertTrue(screen() instanceof WebFragment);
        WebView web = view(R.id.web_webview);
        assertEquals("https://www.park.example/reserve", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof WebLinkClient);
        back();
        assertTrue(screen() instanceof FacilityFragment);

        WebView intro = view(R.id.fragment_facility_introtext);
        // Calling the intro's client directly stands in for tapping a link in the HTML; an https
        // link opens the in-app web screen.
        shadowOf(intro).getWebViewClient().shouldOverrideUrlLoading(intro, "https://www.park.example/menu");
        idle();
        assertEquals("https://www.park.example/menu", loadedUrl(R.id.web_webview));
        // The third block's link is a tel: URI. It is started as an ACTION_VIEW intent, and the
        // facility screen stays in place.
        back();

        ((ViewGroup) view(R.id.fragment_facility_blocks)).getChildAt(2).findViewById(R.id.facility_block_button).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("tel:0101234567", viewer.getDataString());
        assertTrue(screen() instanceof FacilityFragment);
    }
}
