package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;

import com.ixtadex.aicn.MainActivity;

class HeaderBackClickListener implements View.OnClickListener {

    final PageFragment owner;

    HeaderBackClickListener(PageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Log.d("YOUR-TAG-NAME",  "id header_back: ");

        // Back navigation is left to MainActivity, so the owner must be hosted by it.
        MainActivity ri = (MainActivity) this.owner.getActivity();
        ri.goBack();
    }

}
