/*
 * Passes the complaint spinner's current position to ComplaintsFragment.showTypePopup, which shows
 * that type's categories again.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The chosen category's image opens the category popup of the chosen type again.
 */
class TypeImageClickListener implements View.OnClickListener {
    final ComplaintsFragment fragment;
    final ViewGroup container;

    TypeImageClickListener(ComplaintsFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so a type chosen after this listener was made still
        // opens its own popup.
        Spinner spinner = (Spinner) fragment.getView().findViewById(R.id.fragment_complaints_about_spinner);
        ComplaintsFragment.showTypePopup(fragment, container, spinner.getSelectedItemPosition());
    }
}
