/*
 * Tests for the events screen opened from the "Evenementen" tile, which loads pages of dates from
 * the local web service. They cover the first page, paging and switching between dates and
 * activities, the info dialog, the reservation popup form and the alerts for load errors.
 * openEvents sets the shared list field that row() and enrol() search, so it must run before those
 * helpers. Rows are looked up by a tag that holds the event id, and results are read through
 * Robolectric shadows of the latest alert dialog, popup window and toast.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtadex.aicn.AppTest;
import com.ixtadex.aicn.data.AppData;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import nl.recreatieapps.MarinaStrandbad.R;

public class EventsTest extends AppTest {

    /**
     * Set by openEvents; it stays null in a test that never calls it.
     */
    private LinearLayout list;

    /**
     * Rows appear only once the load has finished, not at the click, so the helper waits until at
     * least one child exists.
     */
    private void openEvents() throws Exception {
        start();
        clickGrid("Evenementen");
        list = view(R.id.fragment_events_list);
        waitFor(() -> list.getChildCount() > 0);
    }

    private String period() {
        return ((TextView) view(R.id.fragment_events_list_period)).getText().toString();
    }

    /**
     * Matches a row whose tag equals the boxed Integer id. It returns null when no such row exists
     * yet, which is why the waitFor lambdas check for null first.
     */
    private View row(int id) {
        return list.findViewWithTag(id);
    }

    private Button enrol(int id) {
        return row(id).findViewById(R.id.event_date_list_time_cell_subscribe);
    }

    /**
     * Returns "" before any dialog has been shown, so waitFor predicates such as startsWith can
     * poll from the start without a null dereference.
     */
    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    /**
     * The reservation form is shown as a PopupWindow, and this returns the one opened most
     * recently.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * A popup must already be showing, otherwise popup() has no content view to search.
     */
    private static void fill(int id, String text) {
        ((EditText) popup().getContentView().findViewById(id)).setText(text);
    }

    private static void fillPerson(String name) {
        fill(R.id.popup_reserv_firstname_input, name);
        fill(R.id.popup_reserv_lastname_input, "Jansen");
        fill(R.id.popup_reserv_email_input, name + "@example.org");
    }

    /**
     * idle() lets the click's posted work run before the caller makes its checks.
     */
    private static void clickPopup(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void loadsThePageOfDatesWithTheirTimes() throws Exception {
        openEvents();
        // The period label spans the first and last date of the loaded page, here three rows.
        assertEquals("2027-01-04 - 2027-01-06", period());
        assertEquals(3, list.getChildCount());
        assertEquals("Pony riding", ((TextView) row(101).findViewById(R.id.event_date_list_time_cell_title)).getText().toString());
        assertEquals(View.VISIBLE, row(101).findViewById(R.id.event_date_list_time_cell_image).getVisibility());
        assertTrue(enrol(101).isEnabled());
        assertEquals("Inschrijven", enrol(101).getText().toString());
        // A full event's button is disabled and reads "Vol", while event 103 shows no enrol button
        // at all.
        assertFalse(enrol(102).isEnabled());
        assertEquals("Vol", enrol(102).getText().toString());
        assertEquals(View.GONE, enrol(103).getVisibility());
    }

    @Test
    public void pagesAndModesReload() throws Exception {
        openEvents();
        // Each page change reloads asynchronously, so the test waits for the period label rather
        // than checking it right after the click.
        click(R.id.fragment_events_next);
        waitFor(() -> period().equals("2027-01-07 - 2027-01-08"));
        click(R.id.fragment_events_prev);
        waitFor(() -> period().equals("2027-01-04 - 2027-01-06"));
        // The button for the current mode is disabled. Activities mode hides the row image and
        // dates mode shows it again.
        click(R.id.fragment_events_showacts);
        assertFalse(view(R.id.fragment_events_showacts).isEnabled());
        assertTrue(view(R.id.fragment_events_showdates).isEnabled());
        waitFor(() -> row(101) != null && row(101).findViewById(R.id.event_date_list_time_cell_image).getVisibility() == View.GONE);
        click(R.id.fragment_events_showdates);
        assertTrue(view(R.id.fragment_events_showacts).isEnabled());
        assertFalse(view(R.id.fragment_events_showdates).isEnabled());
        waitFor(() -> row(101) != null && row(101).findViewById(R.id.event_date_list_time_cell_image).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rowShowsTheEventsDialog() throws Exception {
        openEvents();
        // Tapping a row shows its description in a dialog; the neutral button is visible for 101
        // but hidden for 102.
        row(101).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ride a pony along the beach.", alertMessage());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The info control inside a row opens the same dialog for that row's event.
        row(102).findViewById(R.id.event_date_list_time_cell_info).performClick();
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void reservationIsSentAndOfferedAsAPost() throws Exception {
        openEvents();
        // Event 105 is the campfire evening; its form hides the age field.
        enrol(105).performClick();
        View form = popup().getContentView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.popup_reserv_firstname_input).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.popup_reserv_age_input).getVisibility());
        assertTrue(((TextView) form.findViewById(R.id.popup_reserv_event_info_label)).getText().toString().startsWith("Campfire evening"));
        // Adding with empty fields gives the fill-in alert, while a valid add clears the fields
        // for the next person.
        clickPopup(R.id.popup_reserv_button_add);
        assertEquals("Vul alle velden in.", alertMessage());
        fillPerson("Anna");
        clickPopup(R.id.popup_reserv_button_add);
        assertEquals("", ((EditText) form.findViewById(R.id.popup_reserv_firstname_input)).getText().toString());
        fillPerson("Bram");
        // The last stored reservation is Bram, who was typed in but not added, so next also takes
        // the person still in the fields.
        clickPopup(R.id.popup_reserv_button_next);
        waitFor(() -> !popup().isShowing());
        assertTrue(alertMessage().contains("2027-01-06 om 19:00 - 21:00"));
        // Reads the stored reservations back from the test server as a JSON array.
        JSONArray reservations = new JSONArray(new String(new URL("http://127.0.0.1:8765/reservations").openStream().readAllBytes(), "UTF-8"));
        assertEquals("Bram", reservations.getJSONObject(reservations.length() - 1).getString("firstname"));

        // Confirming the summary shows the registration message, and confirming that triggers the
        // share and its toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(alertMessage().startsWith("You are registered for Campfire evening"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Gedeeld op Facebook.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullTimeRefusesTheReservation() throws Exception {
        openEvents();
        // Three people (two added, one typed) are more than event 101 has left, so the submit is
        // refused and the form stays open.
        enrol(101).performClick();
        for (String name : new String[]{"Anna", "Bram"}) {
            fillPerson(name);
            clickPopup(R.id.popup_reserv_button_add);
        }
        fillPerson("Cor");
        clickPopup(R.id.popup_reserv_button_next);
        waitFor(() -> alertMessage().startsWith("Not enough places left"));
        assertTrue(popup().isShowing());
        // Back dismisses the form without sending it.
        clickPopup(R.id.popup_reserv_button_back);
        assertFalse("back closes the form", popup().isShowing());
    }

    @Test
    public void loadErrorsGiveTheirAlert() throws Exception {
        start();
        // The real network info is kept so it can be restored; with a null active network the
        // screen shows "No network".
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        clickGrid("Evenementen");
        assertEquals("No network", alertMessage());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Changing the service url in the cached data redirects the next page request. A missing
        // path gives the resource alert, and a failing host:port gives the generic error.
        AppData.load(activity).getJSONObject("service").put("url", "http://127.0.0.1:8765/nothing/");
        click(R.id.fragment_events_next);
        waitFor(() -> alertMessage().startsWith("No such resource"));
        AppData.load(activity).getJSONObject("service").put("url", "http://127.0.0.1:9/");
        click(R.id.fragment_events_next);
        waitFor(() -> alertMessage().equals("Webservice error"));
        // Header back from this screen returns to the start menu.
        click(R.id.header_back);
        assertTrue("the header back opens the menu", screen() instanceof StartFragment);
    }
}
