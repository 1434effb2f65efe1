/*
 * Checks the complaint form on submit. Only when the person fields, a category and the trimmed
 * text are all filled does it build a Complaint, hand it to ComplaintsFragment.sendComplaint and
 * hide the keyboard. The type is read from the spinner at send time; the category comes from the
 * fragment's category field.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixtadex.aicn.Classes.Complaint;
import com.ixtadex.aicn.data.AppData;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * Sends the complaint when the shown fields, the category and the text are filled; otherwise a
 * message and nothing is sent.
 */
class SubmitListener implements View.OnClickListener {
    final ComplaintsFragment fragment;
    /**
     * Passed as given, with inputs, to PopupAddListener.filledValues. A null result from that call
     * counts as a form not filled in.
     */
    final int[] ids;
    final EditText[] inputs;
    final EditText text;

    SubmitListener(ComplaintsFragment fragment, int[] ids, EditText firstname, EditText lastname, EditText age, EditText phone, EditText email,
                   EditText location, EditText street, EditText postalcode, EditText city, EditText name, EditText text) {
        this.fragment = fragment;
        this.ids = ids;
        // In the order of the form's field codes 1 to 10.
        this.inputs = new EditText[]{firstname, lastname, age, phone, email, location, street, postalcode, city, name};
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        String[] values = PopupAddListener.filledValues(ids, inputs);
        String complaintText = text.getText().toString().trim();
        if (values == null || fragment.category == null || complaintText.isEmpty()) {
            ComplaintsFragment.showToast(fragment, ComplaintsFragment.getText(fragment, "complaints_alert_fillin"));
            return;
        }
        Spinner spinner = (Spinner) fragment.getView().findViewById(R.id.fragment_complaints_about_spinner);
        int position = spinner.getSelectedItemPosition();
        // Spinner entry 0 is the prompt, so entry n maps to complaint type n-1 and the prompt
        // sends 0. For example, with type ids 4, 7 and 9, entry 2 sends 7.
        int type = position > 0 ? AppData.getComplaintTypes(fragment.activity)[position - 1].id : 0;
        ComplaintsFragment.sendComplaint(fragment, new Complaint(values, type, fragment.category.id, complaintText));
        fragment.hideKeyboard(null);
    }
}
