/*
 * When the reservation form's next button is pressed, addOption runs first and the reservation is
 * sent only if options then holds at least one person; an empty list shows the fill-in alert and
 * sends nothing.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixtadex.aicn.Classes.EventOption;

import java.util.ArrayList;

/**
 * The reservation form's next button: keeps the filled person too, then sends every kept person
 * with the remarks.
 */
class PopupNextListener extends PopupAddListener {
    /**
     * The form's popup, handed to sendReservation together with the kept people.
     */
    final PopupWindow popupWindow;

    PopupNextListener(EventsFragment owner, int[] enabled, EditText firstname, EditText lastname, EditText age, EditText phone, EditText email,
                      EditText location, EditText address, EditText zipcode, EditText city, EditText name, String[] eventInfo,
                      EditText remarks, ArrayList<EventOption> options, PopupWindow popupWindow) {
        super(owner, enabled, firstname, lastname, age, phone, email, location, address, zipcode, city, name, eventInfo, remarks, options);
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // This runs before the empty check, so whatever addOption puts into options from the
        // current fields is counted and sent.
        addOption();
        if (options.isEmpty()) {
            alertFillIn();
            return;
        }
        EventsFragment.sendReservation(owner, eventInfo, remarks.getText().toString(), options.toArray(new EventOption[0]), popupWindow);
    }
}
