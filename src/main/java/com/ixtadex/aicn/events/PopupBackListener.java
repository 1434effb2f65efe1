/*
 * Click handler that dismisses the reservation form popup it holds; it calls nothing on the events
 * screen.
 */
package com.ixtadex.aicn.events;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the reservation form.
 */
class PopupBackListener implements View.OnClickListener {
    final EventsFragment owner;
    final PopupWindow popupWindow;

    PopupBackListener(EventsFragment owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
