/*
 * Maps a tap on the start grid to a screen. It finds the Section whose lowercase name completes
 * the item's icon name, then does one of three things: opens that section's screen, asks
 * StartFragment to open the Facilities overview or the Variable list, or shows the item's document
 * as a web page. Screens opened here enter MainActivity's shared lists once per class and replace
 * the start screen in the content frame.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.adapters.GridItem;
import com.ixtadex.aicn.enums.Section;

import java.util.Locale;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * Opens the screen of the start grid's section; a section without one of its own shows its
 * document as a web page.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final StartFragment owner;

    GridItemClickListener(StartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GridItem item = owner.gridItems.get(position);
        // Start is the fallback when no icon name matches. Like any section not listed in the
        // switch, it ends in the web page branch.
        Section section = Section.Start;
        for (Section s : Section.values()) {
            // Example: the icon "activity_start_button_videoimpression" matches VideoImpression.
            // Locale.ROOT keeps the lowercasing the same on every device locale. The loop does not
            // stop at a match, so the last match would win.
            if (item.icon.equals("activity_start_button_" + s.name().toLowerCase(Locale.ROOT))) section = s;
        }
        switch (section) {
            case Destinations:
                show(DestinationsFragment.newInstance(0));
                break;
            case Facilities:
                StartFragment.openOverview(owner);
                break;
            case Activities:
                show(events(false));
                break;
            case Events:
                show(events(true));
                break;
            case Variable:
                StartFragment.openVariable(owner);
                break;
            case VideoImpression:
                show(VideosFragment.newInstance());
                break;
            case Complaints:
                show(ComplaintsFragment.newInstance());
                break;
            default:
                StartFragment.openWebPage(owner, item.document, item.title);
        }
    }

    /**
     * Activities opens the list with dataview false and Events with true. Both start at event id
     * 0, which ActivitiesClickListener later reads back as "eventid".
     */
    private static EventsFragment events(boolean dataView) {
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle(2);
        args.putInt("eventid", 0);
        args.putBoolean("dataview", dataView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the screen, as the factories do, when its class is not registered yet.
     */
    private void show(Fragment fragment) {
        if (!MainActivity.viewControllerClasses.contains(fragment.getClass())) {
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(fragment.getClass());
        }
        FragmentTransaction transaction = owner.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(owner);
        transaction.replace(R.id.activity_main_content_frame, fragment, MainActivity.contentTag);
        transaction.commit();
    }
}
