/*
 * Builds the facilities overview from AppData. For each facility row it inflates a cell, loads the
 * optional image, sets the title and a localized open label, and wires three click listeners that
 * carry that row. onItemClicked then swaps this screen for a FacilityFragment of the chosen id in
 * the main content frame. The constructor writes to MainActivity's static viewControllers and
 * viewControllerClasses lists, which other screens share.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The facilities overview: one row per facility whose image, title and button open it.
 */
public class ButtonListHolder extends BaseFragment {

    /**
     * Created straight from the start screen, so it registers its first instance itself.
     */
    public ButtonListHolder() {
        // The class check keeps one entry per class in the shared lists: a second or recreated
        // instance is built normally but not added.
        if (!MainActivity.viewControllerClasses.contains(ButtonListHolder.class)) {
            MainActivity.viewControllers.add(this);
            MainActivity.viewControllerClasses.add(ButtonListHolder.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_buttonlist, container, false);
        MainActivity.setHeader(getActivity(), rootView, Section.Facilities);
        rootView.findViewById(R.id.header_back).setOnClickListener(new BackListener(this));
        LinearLayout list = (LinearLayout) rootView.findViewById(R.id.fragment_buttonlist_list);
        for (Object facility : AppData.getFacilities(getActivity())) {
            // Each facility is an Object[] with the title at index 1 and an optional image address
            // at index 2.
            Object[] row = (Object[]) facility;
            View cell = inflater.inflate(R.layout.facility_list_cell, list, false);
            ImageView image = (ImageView) cell.findViewById(R.id.facility_list_cell_image);
            // A null address leaves the cell's image untouched.
            if (row[2] != null) ImageLoader.loadImage(getActivity(), image, (String) row[2]);
            image.setOnClickListener(new BannerClickListener(this, row));
            TextView title = (TextView) cell.findViewById(R.id.facility_list_cell_title);
            title.setText((String) row[1]);
            title.setOnClickListener(new ArticleClickListener(this, row));
            TextView button = (TextView) cell.findViewById(R.id.facility_list_cell_button);
            button.setText(AppData.getLocalizedString(getActivity(), "facilities_button_open"));
            button.setOnClickListener(new CategoryClickListener(this, row));
            list.addView(cell);
        }
        return rootView;
    }

    static void onItemClicked(ButtonListHolder holder, int id) {
        FragmentTransaction transaction = holder.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(holder);
        // The new screen is added under MainActivity.contentTag, the same tag
        // GridItemClickListener uses for the screens it opens.
        transaction.replace(R.id.activity_main_content_frame, FacilityFragment.newInstance(0, id), MainActivity.contentTag);
        transaction.commit();
    }
}
