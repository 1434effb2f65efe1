/*
 * Click listener that logs a debug line, then calls goBack on the host WebFragment's activity,
 * cast to MainActivity.
 */
package com.ixtadex.aicn.events;

import android.util.Log;
import android.view.View;

import com.ixtadex.aicn.MainActivity;

class ActivityBackListener implements View.OnClickListener {
    final WebFragment host;

    @Override
    public void onClick(View paramView) {
        Log.d("YOUR-TAG-NAME", "id ActivityFragment: ");
        ((MainActivity) this.host.getActivity()).goBack();
    }

    ActivityBackListener(WebFragment paramWebFragment) {
        this.host = paramWebFragment;
    }
}
