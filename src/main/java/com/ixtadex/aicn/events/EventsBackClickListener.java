/*
 * Back button handler for the events screen: on click it casts the fragment's host activity to
 * MainActivity and calls showMenu to return to the menu.
 */
package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;

import com.ixtadex.aicn.MainActivity;

class EventsBackClickListener implements View.OnClickListener{

    final EventsFragment fragment;

    @Override
    public void onClick(View v) {
        Log.d("YOUR-TAG-NAME", "id ActivitiesFragment: ");
        ((MainActivity) fragment.getActivity()).showMenu();

    }

    EventsBackClickListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

}
