/*
 * Robolectric tests for the accommodations screen opened from the "Accommodaties" grid tile. They
 * check the default order, a shuffled order once a "Randomize" option is added to the loaded
 * settings, filtering by a person-count spinner, and opening a destination's pages and coming
 * back. Each test calls start() and then clickGrid. names() reads the destination rows shown at
 * that moment, and choose() changes the spinner before the list is read.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.AppTest;
import com.ixtadex.aicn.data.AppData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.recreatieapps.MarinaStrandbad.R;

public class DestinationsTest extends AppTest {
    /**
     * Names in data order; this is also the set that a shuffled list must be a reordering of.
     */
    static final List<String> ALL = Arrays.asList("Beach hut", "Dune lodge", "Harbour chalet", "Family villa", "Group house");

    /**
     * Only children that contain a cell text view are collected, so rows without one are skipped
     * and the result holds destination names only. The spinner row asserted below is one such row.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        LinearLayout list = view(R.id.fragment_destinations_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.destinations_list_cell_text);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * idle() follows setSelection so that work posted by the selection change has run before the
     * caller reads names().
     */
    private void choose(int position) {
        ((Spinner) view(R.id.fragment_destinations_personselect_spinner)).setSelection(position);
        idle();
    }

    @Test
    public void listsTheDestinationsInDataOrderOrShuffled() throws Exception {
        start();
        clickGrid("Accommodaties");
        assertEquals(ALL, names());
        assertEquals("Our accommodations", ((TextView) view(R.id.fragment_destinations_list_header_text)).getText().toString());

        // Adds the option to the cached app data and reloads the settings, so only screens built
        // after this point see it; the screen already open stays in data order.
        AppData.load(activity).getJSONObject("settings").getJSONArray("options").put("Randomize");
        com.ixtadex.aicn.config.Settings.loadSettings();
        List<String> shuffled = ALL;
        // A shuffle of five names gives data order again with chance 1 in 120, so the screen is
        // reopened up to six times and the loop stops at the first order that differs.
        for (int i = 0; i < 6 && shuffled.equals(ALL); i++) {
            activity.goBack();
            idle();
            clickGrid("Accommodaties");
            shuffled = names();
        }
        assertNotEquals(ALL, shuffled);
        // The names are distinct, so containsAll together with an equal size proves the result is
        // a reordering with nothing lost or added.
        assertTrue(shuffled.containsAll(ALL) && shuffled.size() == ALL.size());
    }

    @Test
    public void personCountFiltersTheList() {
        start();
        clickGrid("Accommodaties");
        Spinner spinner = view(R.id.fragment_destinations_personselect_spinner);
        // The spinner stays hidden until the list header is tapped, and a second tap at the end
        // hides it again.
        assertEquals(View.GONE, spinner.getVisibility());
        click(R.id.fragment_destinations_list_header_text);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fragment_destinations_personselect_text).getVisibility());
        // Five count choices; the last is the open-ended one, at position 4.
        assertEquals(5, spinner.getAdapter().getCount());
        assertEquals("More than 16", spinner.getAdapter().getItem(4));
        // Position 2 keeps two destinations; the last test shows this position's item is "4".
        choose(2);
        assertEquals(Arrays.asList("Dune lodge", "Harbour chalet"), names());
        assertTrue("the spinner stays in the list", spinner.getParent() == view(R.id.fragment_destinations_list));
        choose(4);
        assertEquals(Arrays.asList("Group house"), names());
        // Position 0 removes the filter and restores all five in data order.
        choose(0);
        assertEquals(ALL, names());
        click(R.id.fragment_destinations_list_header_text);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void destinationOpensItsPagesAndBackKeepsTheCount() {
        start();
        clickGrid("Accommodaties");
        // After filtering to two destinations, child 2 of the list is the Dune lodge row, as the
        // title check below confirms; the children before it have no name cell.
        choose(2);
        ((LinearLayout) view(R.id.fragment_destinations_list)).getChildAt(2).performClick();
        idle();
        assertTrue(screen() instanceof PagerHolder);
        assertEquals("Dune lodge", ((TextView) view(R.id.pagerholder_title)).getText().toString());
        ViewPager pager = view(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // On this pager the arrows turn INVISIBLE rather than GONE at the ends: left on page 0,
        // right on page 2 of 3.
        assertEquals(View.INVISIBLE, view(R.id.left_button).getVisibility());
        click(R.id.right_button);
        assertEquals(View.VISIBLE, view(R.id.left_button).getVisibility());
        click(R.id.right_button);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, view(R.id.right_button).getVisibility());

        // Coming back keeps the filter: the spinner is still open with "4" selected and the same
        // two rows are shown.
        click(R.id.header_back);
        assertTrue(screen() instanceof DestinationsFragment);
        assertEquals(Arrays.asList("Dune lodge", "Harbour chalet"), names());
        Spinner spinner = view(R.id.fragment_destinations_personselect_spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("4", spinner.getSelectedItem());
    }
}
