package com.ixtadex.aicn.events;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtadex.aicn.MainActivity;

/**
 * A screen's header back control: back to the screen below.
 */
class BackListener implements View.OnClickListener {
    final Fragment owner;

    BackListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) owner.getActivity()).goBack();
    }
}
