package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.EditText;

import com.ixtadex.aicn.Classes.EventOption;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.Classes.ViewUtils;

import java.util.ArrayList;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The reservation form's add button: keeps one person when every shown field is filled, then
 * clears the fields for the next; otherwise an alert.
 */
class PopupAddListener implements View.OnClickListener {
    final EventsFragment owner;
    final int[] enabled;
    final EditText[] inputs;
    final String[] eventInfo;
    final EditText remarks;
    final ArrayList<EventOption> options;

    PopupAddListener(EventsFragment owner, int[] enabled, EditText firstname, EditText lastname, EditText age, EditText phone, EditText email,
                     EditText location, EditText address, EditText zipcode, EditText city, EditText name, String[] eventInfo,
                     EditText remarks, ArrayList<EventOption> options) {
        this.owner = owner;
        this.enabled = enabled;
        // In the order of the form's field codes 1 to 10.
        this.inputs = new EditText[]{firstname, lastname, age, phone, email, location, address, zipcode, city, name};
        this.eventInfo = eventInfo;
        this.remarks = remarks;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        if (!addOption()) alertFillIn();
    }

    final boolean addOption() {
        String[] values = filledValues(enabled, inputs);
        if (values == null) return false;
        options.add(new EventOption(eventInfo[0], eventInfo[1], eventInfo[2], values, remarks.getText().toString()));
        for (EditText input : inputs) input.setText("");
        return true;
    }

    /**
     * The inputs' texts by field code, or null when a field that codes shows is empty.
     */
    static String[] filledValues(int[] codes, EditText[] inputs) {
        String[] values = new String[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i].getText().toString().trim();
            if (ViewUtils.contains(codes, i + 1) && values[i].isEmpty()) return null;
        }
        return values;
    }

    final void alertFillIn() {
        ImageLoader.showAlert(owner.activity, owner.getResources().getString(R.string.alert_error_general_title),
                EventsFragment.translate(owner, "events_alert_fillin"));
    }
}
