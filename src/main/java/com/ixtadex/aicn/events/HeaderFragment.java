/*
 * Shows the Variable section's items from AppData as tappable rows, each wired to an
 * ItemClickListener with its position and item. onItemSelected records the chosen position, moves
 * the selection mark, and replaces this screen with a web page of that item's address under the
 * variable tags.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The Variable section's list: one row per item, the chosen one marked.
 */
public class HeaderFragment extends BaseFragment {
    LinearLayout list;
    /**
     * -1 marks no row. The value outlives the view, so a rebuilt list marks the same row again.
     */
    int selected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_variable, container, false);
        MainActivity.setHeader(getActivity(), rootView, Section.Variable);
        rootView.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this));
        list = (LinearLayout) rootView.findViewById(R.id.fragment_variable_list);
        Object[] items = AppData.getVariableItems(getActivity());
        for (int i = 0; i < items.length; i++) {
            // Each item is an Object[]: id at index 0, title at 1, address at 2.
            Object[] item = (Object[]) items[i];
            View row = inflater.inflate(R.layout.variable_list_cell, list, false);
            ((TextView) row.findViewById(R.id.variable_list_cell_text)).setText((String) item[1]);
            row.setSelected(i == selected);
            row.setOnClickListener(new ItemClickListener(this, i, item));
            list.addView(row);
        }
        return rootView;
    }

    /**
     * Marks the row and opens its item's address as a web page.
     */
    static void onItemSelected(HeaderFragment owner, int position, int id) {
        owner.selected = position;
        for (int i = 0; i < owner.list.getChildCount(); i++) owner.list.getChildAt(i).setSelected(i == position);
        String url = "";
        // Items are looked up again by id, not by position. Index 0 must hold an Integer for the
        // cast, and the last item with that id wins.
        for (Object item : AppData.getVariableItems(owner.getActivity())) {
            if ((int) ((Object[]) item)[0] == id) url = (String) ((Object[]) item)[2];
        }
        FragmentTransaction transaction = owner.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(owner);
        // This screen uses MainActivity.variableParentTag and variableScreenTag, not contentTag,
        // for the page it opens.
        transaction.replace(R.id.activity_main_content_frame,
                WebPageFragment.getInstance(url, MainActivity.variableParentTag, 0, 0, 0), MainActivity.variableScreenTag);
        transaction.commit();
    }
}
