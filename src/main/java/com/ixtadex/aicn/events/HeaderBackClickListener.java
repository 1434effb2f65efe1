package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;

import com.ixtadex.aicn.MainActivity;

/**
 * The header's back control: on the Variable list it opens the menu, on a web page it goes back.
 */
class HeaderBackClickListener implements View.OnClickListener {

    final WebPageFragment owner;
    final HeaderFragment fragment;

    HeaderBackClickListener(WebPageFragment owner) {
        this.owner = owner;
        this.fragment = null;
    }

    HeaderBackClickListener(HeaderFragment fragment) {
        this.owner = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Log.d("YOUR-TAG-NAME",  "id header_back: ");

        if (fragment != null) {
            ((MainActivity) fragment.getActivity()).showMenu();
            return;
        }
        // Back navigation is left to MainActivity, so the owner must be hosted by it.
        MainActivity ri = (MainActivity) this.owner.getActivity();
        ri.goBack();
    }

}
