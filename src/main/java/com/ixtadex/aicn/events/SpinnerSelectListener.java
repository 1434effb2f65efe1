package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixtadex.aicn.Classes.ComplaintType;
import com.ixtadex.aicn.data.AppData;

/**
 * A complaint type chosen (entry n is the nth type): its categories go to the fragment and
 * their popup opens.
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final ComplaintsFragment fragment;
    final ViewGroup container;

    SpinnerSelectListener(ComplaintsFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ComplaintType[] types = AppData.getComplaintTypes(fragment.activity);
        fragment.categories = position > 0 ? types[position - 1].categories : null;
        ComplaintsFragment.showTypePopup(fragment, container, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
