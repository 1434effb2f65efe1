package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;

import com.ixtadex.aicn.MainActivity;

class HeaderBackClickListener implements View.OnClickListener{

    final HeaderFragment fragment;

    @Override
    public void onClick(View v) {
        Log.d("YOUR-TAG-NAME", "id header_back: ");
        ((MainActivity) fragment.getActivity()).showMenu();

    }
     HeaderBackClickListener(HeaderFragment fragment) {
        this.fragment = fragment;
    }
}
