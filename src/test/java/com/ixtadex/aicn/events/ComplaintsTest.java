/*
 * Drives the complaints screen against the local service on port 8765. It covers which fields and
 * spinner entries the form shows, the category popup for each type, sending only when everything
 * is filled, the mapping from spinner entries to type ids, and the messages for a failed send and
 * a missing network. complaints reads the service's list of received complaints, so a test can
 * compare counts before and after a submit. Several tests edit the loaded data in place, and
 * AppTest clears that again before the next test.
 */
package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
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

public class ComplaintsTest extends AppTest {

    private void openComplaints() {
        start();
        clickGrid("Meldingen");
    }

    private static PopupWindow popup() {
        // The newest popup window the app showed, which after chooseType is that type's category
        // popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void chooseType(int position) {
        ((Spinner) view(R.id.fragment_complaints_about_spinner)).setSelection(position);
        idle();
    }

    private void chooseCategory(int position) {
        ((GridView) popup().getContentView().findViewById(R.id.report_popup_gridview)).performItemClick(null, position, position);
        idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Fills only the name, phone and email besides the complaint text, the person fields this form
     * shows.
     */
    private void fillIn(String complaint) {
        type(R.id.fragment_complaints_name_input, "Anna Jansen");
        type(R.id.fragment_complaints_phone_input, "0612345678");
        type(R.id.fragment_complaints_email_input, "anna@example.org");
        type(R.id.fragment_complaints_complaint_input, complaint);
    }

    private static JSONArray complaints() throws Exception {
        return new JSONArray(new String(new URL("http://127.0.0.1:8765/complaints").openStream().readAllBytes(), "UTF-8"));
    }

    @Test
    public void formShowsTheFieldsOfItsForm() throws Exception {
        openComplaints();
        assertEquals(View.VISIBLE, view(R.id.fragment_complaints_introtext_label).getVisibility());
        assertEquals("Naam", ((TextView) view(R.id.fragment_complaints_name_label)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.fragment_complaints_email_input).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_complaints_firstname_input).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_complaints_postalcodecity_container).getVisibility());
        Spinner types = view(R.id.fragment_complaints_about_spinner);
        // Four entries: the prompt at 0 and three complaint types after it, so entry 2 is the
        // second type.
        assertEquals(4, types.getAdapter().getCount());
        assertEquals("Maak een keuze", types.getAdapter().getItem(0));
        assertEquals("Cleanliness", types.getAdapter().getItem(2));

        // Clearing the intro text in the loaded data and then reopening the screen checks that an
        // empty text hides its label.
        AppData.load(activity).getJSONObject("strings").getJSONObject("nl").put("complaints_introtext", "");
        activity.goBack();
        idle();
        clickGrid("Meldingen");
        assertEquals(View.GONE, view(R.id.fragment_complaints_introtext_label).getVisibility());
    }

    @Test
    public void typeOpensItsCategoriesAndTheChosenOneShows() {
        openComplaints();
        // Entry 1 is the first type. Its popup offers two categories, and choosing the second
        // closes the popup and shows that category's image.
        chooseType(1);
        assertTrue(popup().isShowing());
        assertEquals(2, ((GridView) popup().getContentView().findViewById(R.id.report_popup_gridview)).getAdapter().getCount());
        chooseCategory(1);
        assertFalse(popup().isShowing());
        ImageView image = view(R.id.fragment_complaints_type_imageview);
        assertEquals(R.drawable.category_lighting, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        idle();
        assertTrue(popup().isShowing());
        // Entry 3 is a type without categories, so only a toast shows.
        chooseType(3);
        assertEquals("Voor dit onderwerp zijn geen categorieën.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintIsSentOnlyWhenFilledIn() throws Exception {
        openComplaints();
        int sent = complaints().length();
        click(R.id.fragment_complaints_submit);
        assertEquals("Vul alle velden in en kies een categorie.", ShadowToast.getTextOfLatestToast());
        fillIn("Loud music after midnight");
        click(R.id.fragment_complaints_submit);
        // This submit has everything but a category, so the service's count must stay the same.
        assertEquals("no category chosen", sent, complaints().length());
        chooseType(1);
        chooseCategory(0);
        click(R.id.fragment_complaints_submit);
        waitFor(() -> "Bedankt, uw melding is verstuurd.".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray kept = complaints();
        assertEquals(sent + 1, kept.length());
        assertEquals("Loud music after midnight", kept.getJSONObject(sent).getString("text"));
        assertEquals(1, kept.getJSONObject(sent).getInt("category"));
        assertEquals("Anna Jansen", kept.getJSONObject(sent).getString("name"));
    }

    @Test
    public void typesKeepTheirOrderAndIdsWhateverTheIds() throws Exception {
        JSONArray types = AppData.load(RuntimeEnvironment.getApplication()).getJSONArray("complaintTypes");
        // The ids no longer follow the list order, so entry 2 must still send the second type's
        // id, 7, and not its position.
        types.getJSONObject(0).put("id", 4);
        types.getJSONObject(1).put("id", 7);
        types.getJSONObject(2).put("id", 9);
        openComplaints();
        Spinner spinner = view(R.id.fragment_complaints_about_spinner);
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Cleanliness", spinner.getAdapter().getItem(2));
        fillIn("Overflowing bin");
        chooseType(2);
        chooseCategory(0);
        int sent = complaints().length();
        click(R.id.fragment_complaints_submit);
        waitFor(() -> "Bedankt, uw melding is verstuurd.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, complaints().getJSONObject(sent).getInt("type"));
        assertEquals(3, complaints().getJSONObject(sent).getInt("category"));
    }

    @Test
    public void sendFailuresGiveTheirMessage() throws Exception {
        openComplaints();
        fillIn("Broken lamp");
        chooseType(1);
        chooseCategory(1);
        // Moves the service address to local port 9, where the test expects the connection to fail
        // and the failure toast to show.
        AppData.load(activity).getJSONObject("service").put("url", "http://127.0.0.1:9/");
        click(R.id.fragment_complaints_submit);
        waitFor(() -> "De melding kon niet worden verstuurd.".equals(ShadowToast.getTextOfLatestToast()));

        // Clears earlier toasts, so the checks below see only this submit's toast.
        ShadowToast.reset();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog and the failure toast are both checked right after the
        // click, without waitFor.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.fragment_complaints_submit);
        assertEquals("No network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("De melding kon niet worden verstuurd.", ShadowToast.getTextOfLatestToast());

        // The back header has to lead back to the start screen.
        click(R.id.header_back);
        assertTrue(screen() instanceof StartFragment);
    }
}
