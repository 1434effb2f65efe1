/*
 * Checks that each start-screen entry point opens the right screen: every grid tile, the shop,
 * service and action bars, and the slideshow hiding when the grid scrolls. After each opening,
 * assertBackToStart goes back and checks that MainActivity.viewControllers holds only the start
 * screen, and grid screens sit directly above it at index 1. Expected page URLs are built on
 * SERVICE, the local test server.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtadex.aicn.AppTest;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.PlanActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.webservice.WebService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import nl.recreatieapps.MarinaStrandbad.R;

public class NavigationTest extends AppTest {
    static final String SERVICE = "http://127.0.0.1:8765/";

    /**
     * A size of 1 shows the opened screen was removed from the stack, not just covered.
     */
    private void assertBackToStart() {
        activity.goBack();
        idle();
        assertTrue(screen() instanceof StartFragment);
        assertEquals(1, MainActivity.viewControllers.size());
    }

    @Test
    public void gridOpensTheScreenOfEachSection() {
        start();
        // LinkedHashMap keeps insertion order, so tiles are visited in this order. Activiteiten
        // and Evenementen both open EventsFragment and differ only in the "dataview" argument,
        // which is checked below.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Accommodaties", DestinationsFragment.class);
        screens.put("Faciliteiten", ButtonListHolder.class);
        screens.put("Activiteiten", EventsFragment.class);
        screens.put("Evenementen", EventsFragment.class);
        screens.put("Informatie", HeaderFragment.class);
        screens.put("Video's", VideosFragment.class);
        screens.put("Meldingen", ComplaintsFragment.class);
        screens.put("Berichten", WebPageFragment.class);
        for (Map.Entry<String, Class<?>> entry : screens.entrySet()) {
            clickGrid(entry.getKey());
            // The tile label is the failure message, so a mismatch names the tile.
            assertSame(entry.getKey(), entry.getValue(), screen().getClass());
            assertSame(screen(), MainActivity.viewControllers.get(1));
            assertBackToStart();
        }
        clickGrid("Activiteiten");
        assertFalse(screen().getArguments().getBoolean("dataview"));
        assertBackToStart();
        clickGrid("Evenementen");
        assertTrue(screen().getArguments().getBoolean("dataview"));
        assertBackToStart();
        // This tile loads a page under SERVICE and puts its own label in the header title.
        clickGrid("Welkom op het park");
        assertEquals(SERVICE + "pages/welcome.html", loadedUrl(R.id.web_webview));
        assertEquals("Welkom op het park", ((TextView) view(R.id.activity_main_header_title)).getText().toString());
    }

    @Test
    public void shopBarOpensTheShopOrTheLanguagesIframePage() {
        start();
        click(R.id.map_shopbar_txt);
        assertTrue(screen() instanceof ShopFragment);
        assertEquals(SERVICE + "shop/order", loadedUrl(R.id.web_webview));
        assertBackToStart();
        // With iframe mode on and language 2, the shop button opens a WebPageFragment at "shop/en"
        // instead of ShopFragment at "shop/order".
        WebService.iframeEnabled = true;
        ColorUtils.setLanguage(activity, 2);
        click(R.id.map_shopbar_btn);
        assertTrue(screen() instanceof WebPageFragment);
        assertEquals(SERVICE + "shop/en", loadedUrl(R.id.web_webview));
    }

    @Test
    public void serviceBarOpensThePlan() {
        start();
        click(R.id.map_servicebar_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), intent.getComponent().getClassName());
        // The plan activity is built from the captured intent. Its first content child is a
        // WebView that loads the plan page.
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        android.view.ViewGroup content = plan.findViewById(android.R.id.content);
        assertEquals(SERVICE + "pages/plan.html", shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void actionBarOpensTheVariableListOrItsPage() throws Exception {
        start();
        // The action bar text opens a list of three rows, and row 1 opens the rules page.
        click(R.id.map_actionbar_txt);
        assertTrue(screen() instanceof HeaderFragment);
        LinearLayout list = view(R.id.fragment_variable_list);
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        idle();
        assertEquals(SERVICE + "pages/rules.html", loadedUrl(R.id.web_webview));
        // After going back, the rebuilt list still marks row 1 and only row 1.
        activity.goBack();
        idle();
        list = view(R.id.fragment_variable_list);
        assertTrue("the chosen row stays marked", list.getChildAt(1).isSelected());
        assertFalse(list.getChildAt(0).isSelected());
        click(R.id.header_back);
        assertTrue(screen() instanceof StartFragment);

        // Setting "list" to false on section index 10 of the cached data makes the action bar
        // button open its page directly.
        AppData.load(activity).getJSONArray("sections").getJSONObject(10).put("list", false);
        click(R.id.map_actionbar_btn);
        assertTrue(screen() instanceof WebPageFragment);
        assertEquals(SERVICE + "pages/information.html", loadedUrl(R.id.web_webview));
    }

    @Test
    public void scrollingTheGridPastItsFirstRowHidesTheSlideshow() {
        start();
        GridView grid = view(R.id.gridview);
        // Selecting item 8 scrolls past the first grid row, which hides the slideshow and its
        // arrow; selecting 0 brings them back.
        grid.setSelection(8);
        idle();
        assertEquals(View.GONE, view(R.id.fragment_start_slideshow).getVisibility());
        assertEquals(View.GONE, view(R.id.right_button).getVisibility());
        grid.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, view(R.id.fragment_start_slideshow).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.right_button).getVisibility());
    }
}
