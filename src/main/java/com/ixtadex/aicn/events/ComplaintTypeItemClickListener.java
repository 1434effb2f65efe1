package com.ixtadex.aicn.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * A category chosen in the popup: it becomes the complaint's category, its image shows and the
 * popup closes.
 */
class ComplaintTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ComplaintsFragment fragment;
    final ViewGroup container;
    final PopupWindow popup;

    ComplaintTypeItemClickListener(ComplaintsFragment fragment, ViewGroup container, PopupWindow popup) {
        this.fragment = fragment;
        this.container = container;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.category = fragment.categories[position];
        ComplaintsFragment.updateTypeImage(fragment, container);
        popup.dismiss();
    }
}
