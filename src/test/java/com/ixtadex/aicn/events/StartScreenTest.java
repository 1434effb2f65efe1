/*
 * Tests for the start screen: the header title, slideshow and arrows, language flags, grid tile
 * labels, bottom bars and badge. Further tests cover hiding the action bar and badge, the header
 * panel toggle, switching texts by language, and the menu button and back key. Most checks run
 * right after start(); the badge image loads asynchronously and is waited for.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.AppTest;
import com.ixtadex.aicn.adapters.GridItem;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONObject;
import org.junit.Test;

import nl.recreatieapps.MarinaStrandbad.R;

public class StartScreenTest extends AppTest {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Labels come from the adapter's GridItem titles, not from child views, so tiles not laid out
     * on screen are included too.
     */
    private java.util.List<String> gridLabels() {
        java.util.List<String> labels = new java.util.ArrayList<>();
        GridView grid = view(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) labels.add(((GridItem) grid.getAdapter().getItem(i)).title);
        return labels;
    }

    @Test
    public void startsOnTheStartScreen() throws Exception {
        start();
        assertEquals("Welkom", text(R.id.activity_main_header_title));
        ViewPager slideshow = view(R.id.fragment_start_slideshow);
        // Three slides, and the indicator counts the same three pages.
        assertEquals(3, slideshow.getAdapter().getCount());
        assertEquals(3, ((CirclePageIndicator) view(R.id.fragment_start_slideshow_indicator)).getPageCount());
        assertEquals(View.GONE, view(R.id.left_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.right_button).getVisibility());
        // Only the Dutch and English flags are shown; the German one is hidden.
        assertEquals(View.VISIBLE, view(R.id.activity_start_language_nl).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.activity_start_language_en).getVisibility());
        assertEquals(View.GONE, view(R.id.activity_start_language_de).getVisibility());
        // Editoo shows only once Dutch is chosen (language 1); hidden sections never.
        assertEquals(java.util.Arrays.asList("Accommodaties", "Faciliteiten", "Welkom op het park", "Activiteiten", "Evenementen",
                "Berichten", "Informatie", "Video's", "Meldingen"), gridLabels());
        // The first laid-out cell shows the first tile's label and has an image set.
        View firstCell = ((GridView) view(R.id.gridview)).getChildAt(0);
        assertEquals("Accommodaties", ((TextView) firstCell.findViewById(R.id.item_text)).getText().toString());
        assertNotNull(((ImageView) firstCell.findViewById(R.id.item_image)).getDrawable());
        assertEquals("Bestellen", text(R.id.map_shopbar_txt));
        assertEquals("Plattegrond", text(R.id.map_servicebar_txt));
        assertEquals("Informatie", text(R.id.map_actionbar_txt));
        assertEquals(View.VISIBLE, view(R.id.map_actionbar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.activity_start_badge).getVisibility());
        // The badge image arrives later than the layout, so the test waits until it becomes a
        // BitmapDrawable.
        waitFor(() -> ((ImageView) view(R.id.activity_start_badge_image)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void emptyVariableValueAndNoInrichtAppHideActionBarAndBadge() throws Exception {
        start();
        JSONObject data = com.ixtadex.aicn.data.AppData.load(activity);
        // The section is found by its id 12, not by its position, and its value is emptied in the
        // cached data.
        for (int i = 0; i < data.getJSONArray("sections").length(); i++) {
            JSONObject section = data.getJSONArray("sections").getJSONObject(i);
            if (section.getInt("id") == 12) section.put("value", "");
        }
        // commit() writes the flag at once, before showMenu rebuilds the screen; with both changes
        // made, the action bar and badge are gone.
        activity.getSharedPreferences("aicn_gastgemakapp_layout_2_global", 0).edit().putBoolean("Is_Inricht_App", false).commit();
        activity.showMenu();
        idle();
        assertEquals(View.GONE, view(R.id.map_actionbar).getVisibility());
        assertEquals(View.GONE, view(R.id.activity_start_badge).getVisibility());
    }

    @Test
    public void headerTogglesThePanelAndArrowsMoveTheSlideshow() {
        start();
        // The header up/down control toggles the bottom panel on each tap.
        click(R.id.header_updown);
        assertEquals(View.GONE, view(R.id.bottomlayout).getVisibility());
        click(R.id.header_updown);
        assertEquals(View.VISIBLE, view(R.id.bottomlayout).getVisibility());

        ViewPager slideshow = view(R.id.fragment_start_slideshow);
        // Arrows step one slide at a time and are GONE at the ends: right on slide 2, left on
        // slide 0.
        click(R.id.right_button);
        assertEquals(1, slideshow.getCurrentItem());
        assertEquals(View.VISIBLE, view(R.id.left_button).getVisibility());
        click(R.id.right_button);
        assertEquals(2, slideshow.getCurrentItem());
        assertEquals(View.GONE, view(R.id.right_button).getVisibility());
        click(R.id.left_button);
        click(R.id.left_button);
        assertEquals(0, slideshow.getCurrentItem());
        assertEquals(View.GONE, view(R.id.left_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.right_button).getVisibility());
    }

    @Test
    public void languageFlagSwitchesTheTexts() {
        start();
        // The English flag switches the header, tiles and bar texts. Parkkrant is not in the tile
        // list at start, so choosing the Dutch flag is what adds it.
        click(R.id.activity_start_language_en);
        assertEquals("Welcome", text(R.id.activity_main_header_title));
        assertTrue(gridLabels().contains("Accommodations"));
        assertEquals("Order", text(R.id.map_shopbar_txt));
        click(R.id.activity_start_language_nl);
        assertEquals("Welkom", text(R.id.activity_main_header_title));
        assertTrue("Editoo shows in Dutch", gridLabels().contains("Parkkrant"));
    }

    @Test
    public void menuButtonShowsTheStartScreenAndBackLeavesTheApp() {
        start();
        // openOverview replaces the start screen with the overview list, and the menu button
        // brings back the start screen without finishing the activity.
        StartFragment.openOverview((StartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_content_frame));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_content_frame) instanceof ButtonListHolder);
        click(R.id.activity_main_menu_button);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_content_frame) instanceof StartFragment);
        assertFalse(activity.isFinishing());
        // Back on the start screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
