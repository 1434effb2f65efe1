package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ixtadex.aicn.Classes.Destination;

import java.util.ArrayList;

/**
 * A person count chosen: the list keeps the destinations for exactly that many persons (17 for
 * the last, "more than sixteen" entry; entry 0 shows all). The count is kept for the way back.
 */
class PersonSelectItemListener implements AdapterView.OnItemSelectedListener {
    final DestinationsFragment owner;
    final Spinner spinner;
    final ArrayList options;
    final Destination[] destinations;
    final LinearLayout list;

    PersonSelectItemListener(DestinationsFragment owner, Spinner spinner, ArrayList options, Destination[] destinations, LinearLayout list) {
        this.owner = owner;
        this.spinner = spinner;
        this.options = options;
        this.destinations = destinations;
        this.list = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int nops = 0;
        if (position > 0) {
            String option = (String) options.get(position);
            nops = Character.isDigit(option.charAt(0)) ? Integer.parseInt(option) : 17;
        }
        owner.selectedNops = nops;
        owner.getArguments().putInt("selected_nops", nops);
        owner.populateList(list, owner.filterDestinations(destinations, nops), true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
