/*
 * Builds a scrolling list of destinations from AppData, optionally shuffles it, and lets the user
 * filter it by a person count picked in a spinner. newInstance stores the count in the arguments
 * and registers the fragment in MainActivity's static lists. onCreateView reads the count back,
 * wires the header and spinner listeners, styles the scrollbar and calls populateList with either
 * every destination or the result of filterDestinations. Each cell carries its destination id
 * under DestIdObjTag and the marker 42 under DestIdIntTag, so a later purge removes only those
 * cells. A tap goes through DestinationClickListener to openDestination, which swaps in a
 * PagerHolder carrying the id and the current count.
 */
package com.ixtadex.aicn.events;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.Destination;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.config.Count;
import com.ixtadex.aicn.config.Option;
import com.ixtadex.aicn.config.Settings;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import nl.recreatieapps.MarinaStrandbad.R;

public class DestinationsFragment extends BaseFragment {

    private androidx.fragment.app.FragmentActivity activity;
    private RelativeLayout rootLayout;
    /**
     * Person count taken from the arguments, where 0 means no filter; openDestination forwards it
     * to PagerHolder.
     */
    int selectedNops;

    /**
     * The count goes into the arguments Bundle so the fragment can read it back in onCreateView.
     */
    public static final DestinationsFragment newInstance(int selected_nops) {

        DestinationsFragment f = new DestinationsFragment();

        Bundle bundle = new Bundle(1);
        bundle.putInt("selected_nops", selected_nops);
        f.setArguments(bundle);

        // Registration is per class, so only the first DestinationsFragment ever built is added to
        // viewControllers and later instances are not.
        if(!MainActivity.viewControllerClasses.contains(DestinationsFragment.class)) {
            MainActivity.viewControllers.add(f);
            MainActivity.viewControllerClasses.add(DestinationsFragment.class);
        }
        Log.d("YOUR-TAG-NAME",  "id viewControllers: " + MainActivity.viewControllers);

        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Option selection = Option.Selection;

        activity = super.getActivity();

        // Inflate the layout for this fragment
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_destinations, container, false);

        Settings settings = Settings.getInstance();

        // zet header title
        MainActivity.setHeaderTitle(activity, getResources().getString(R.string.start_button_destinations));

        int rounded_corner_radius = getResources().getInteger(R.integer.rounded_corner_radius);
        ViewUtils.dpToPx(activity, rounded_corner_radius);

        // Global alpha
        TypedValue global_alpha = new TypedValue();
        getResources().getValue(R.dimen.global_alpha, global_alpha, true);
        float alpha = global_alpha.getFloat();

        int backgroundColor =  ColorUtils.getBackgroundColor(activity);
        int textColor =  ColorUtils.getTextColor(activity);

        // Relies on the fragment having been made through newInstance; without arguments
        // getArguments returns null and this line throws.
        this.selectedNops = getArguments().getInt("selected_nops");

        Destination[] destinations = AppData.getDestinations(activity);

        LinearLayout header_back = (LinearLayout) rootLayout.findViewById(R.id.header_back);
        header_back.setOnClickListener(new BackListener(this));

        // Randomize
        if (settings.hasOption(Option.Randomize)) {
            Random r = new Random();
            for (int i = destinations.length-1; i > 0; i--)
            {
                int rand = r.nextInt(i+1);
                Destination temp = destinations[rand];
                destinations[rand] = destinations[i];
                destinations[i] = temp;
            }
        }

        TextView section_title = (TextView) rootLayout.findViewById(R.id.fragment_destinations_list_header_text);
        if (section_title != null) {
            String headerText = AppData.getSectionTitle(activity, Section.Destinations);
            // A null or empty section title keeps the text that the layout already has.
            if (headerText != null && headerText.isEmpty() == false) {
                section_title.setText(headerText);
            }
        }
        final LinearLayout fragment_destinations_list = (LinearLayout) rootLayout.findViewById(R.id.fragment_destinations_list);

        // Without the list container the method returns at once, so the spinner, scrollbar and
        // list are never set up.
        if (fragment_destinations_list == null) return rootLayout;


        // The spinner and its label start hidden and become visible only when a preselected count
        // matches an option below, or through the listener attached to the title.
        Spinner personselect = (Spinner) rootLayout.findViewById(R.id.fragment_destinations_personselect_spinner);
        personselect.setVisibility(View.GONE);

        TextView persontext  = (TextView) rootLayout.findViewById(R.id.fragment_destinations_personselect_text);
        persontext.setVisibility(View.GONE);

        // The Selection option turns on the whole filter UI: the search icon on the title, the
        // spinner adapter and the item listener.
        if (settings.hasOption(selection)) {

            if (section_title != null) {
                // Puts the search icon at the right of the title and leaves 20 px between it and
                // the text and 20 px of right padding.
                section_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search, 0);
                section_title.setCompoundDrawablePadding(20);
                section_title.setPadding(section_title.getPaddingLeft(), section_title.getPaddingTop(), 20, section_title.getPaddingBottom());

                section_title.setOnClickListener(new PersonSelectToggleClickListener(this, personselect, persontext));
            }

            // Index 0 is always the no-selection entry; the indices that follow depend on which
            // counts the settings enable.
            final ArrayList options = buildOptions(settings);

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, options);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            persontext .setBackgroundColor(ViewUtils.withAlpha(alpha, backgroundColor));
            persontext .setTextColor(textColor);
            personselect.setAdapter(dataAdapter);
            personselect.setBackgroundColor(ViewUtils.withAlpha(alpha, backgroundColor));

            personselect.setTag(R.string.DestIdIntTag, 1);

            // The listener gets the same destinations array, already shuffled if that option is
            // on, so refiltering keeps the shuffled order.
            personselect.setOnItemSelectedListener(new PersonSelectItemListener(this, personselect, options, destinations, fragment_destinations_list));

        }

        ScrollView fragment_destinations_sv = (ScrollView ) rootLayout.findViewById(R.id.fragment_destinations_sv);
        // The scrollbar stays visible at all times and is drawn 10 dp wide.
        fragment_destinations_sv.setScrollbarFadingEnabled(false);
        fragment_destinations_sv.setScrollBarSize(ViewUtils.dpToPx(fragment_destinations_sv.getContext(), 10));

        // Uses reflection to reach View's private mScrollCache, takes its scrollBar and calls
        // setVerticalThumbDrawable on it with a solid drawable in the background color. Any
        // exception, such as a missing field or a null cache, is caught and printed, and the
        // default thumb stays.
        try {
            // setting the scrollbar colour through reflection

            // Get the ScrollBar's Drawable via mScrollCache Field.
            Field f = View.class.getDeclaredField("mScrollCache");
            f.setAccessible(true); // Guarantee the field is accessible
            Object scrollabilityCache = f.get(fragment_destinations_sv); // Get the cache itself

            // Get the scrollBar field from the scrollabilityCache
            Field f2 = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            f2.setAccessible(true); // Guarantee the field is accessible

            // Get the scrollbar object from the scrollabilityCache
            Object scrollBar = f2.get(scrollabilityCache);

            // Get the setVerticalThumbDrawable method from the scrollBar
            Method m = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            m.setAccessible(true); // Guarantee the method is accessible

            ColorDrawable dr=new ColorDrawable();
            dr.setColor(backgroundColor);

            // Modify the drawable from the scrollBar (object) instance
            m.invoke(scrollBar,dr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A nonzero count only filters when Selection is on; in every other case the full list is
        // shown.
        if (this.selectedNops != 0 && settings.hasOption(selection)) {

            this.populateList( fragment_destinations_list, filterDestinations(destinations, this.selectedNops), false);

            int nops = this.selectedNops;
            // The count 17 stands for the "more than sixteen" option and matches that resource
            // string; any other count matches its decimal text, so 4 becomes "4". When no option
            // matches, the list is still filtered but the spinner stays hidden.
            String needle = nops == 17 ?  getResources().getString(R.string.destinations_morethansixteen) : String.valueOf(nops);

            ArrayList options = buildOptions(settings);
            for (int i = 0; i < options.size(); i++) {
                Object current = options.get(i);
                if ( ((String)current).equalsIgnoreCase(needle) ) {
                    persontext.setVisibility(View.VISIBLE);
                    personselect.setVisibility(View.VISIBLE);
                    personselect.setSelection(i);
                    break;
                }
            }
        }
        else {
            this.populateList(fragment_destinations_list, destinations, false);
        }

        return rootLayout;
    }

    /**
     * With purge set, this first removes the earlier cells and then appends one inflated cell per
     * destination, in array order.
     */
    final void populateList(LinearLayout parent, Destination[] destinations, boolean purge) {

        // The marked children are collected first and removed afterwards, because removing them
        // inside the index loop would shift later children down and skip some.
        if (purge == true) {

            int size = parent.getChildCount();

            ArrayList<View> toberemoved = new ArrayList<View>();
            for (int i = 0; i < size; i++) {
                View child = parent.getChildAt(i);
                // Children with no DestIdIntTag count as 0 and are kept.
                int tag = child.getTag(R.string.DestIdIntTag) != null ? (Integer) child.getTag(R.string.DestIdIntTag) : 0;
                if (tag == 42) {
                    toberemoved.add(child);
                }
            }
            for (int i = 0; i < toberemoved.size(); i++) {
                View child = toberemoved.get(i);
                parent.removeView(child);
            }
        }

        LayoutInflater inflater_destination = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int textColor =  ColorUtils.getTextColor(activity);

        // Each cell gets a new DestinationClickListener that points back to this fragment.
        for (int i = 0; i < destinations.length; i++) {
            Destination destination 	=  destinations[i];

            View destinationview 		= inflater_destination.inflate(R.layout.destination_list_cell, parent, false);
            destinationview.setLayoutParams(layoutParams);

            // DestinationClickListener reads this value back and casts it to Integer.
            destinationview.setTag(R.string.DestIdObjTag, destination.id);

            // marks the list cells so they can be removed when the list is repopulated
            destinationview.setTag(R.string.DestIdIntTag, 42);

            ImageView destinations_list_cell_image = (ImageView) destinationview.findViewById(R.id.destinations_list_cell_image);
            // The image and the text are filled in only when the cell layout contains those views.
            if (destinations_list_cell_image != null) {
                ImageLoader.loadImage(this.activity, destinations_list_cell_image, destination.image);
            }

            TextView destinations_list_cell_text = (TextView) destinationview.findViewById(R.id.destinations_list_cell_text);
            if (destinations_list_cell_text != null) {
                destinations_list_cell_text.setText(destination.name);
                destinations_list_cell_text.setTextColor(textColor);
            }

            destinationview.setOnClickListener(new DestinationClickListener(this));

            parent.addView(destinationview);
        }
    }

    /**
     * Builds the spinner labels in a fixed order: the no-selection text first, then each count the
     * settings enable. For example, with Two, Five and MoreThanSixteen enabled the list is
     * no-selection, "2", "5" and the more-than-sixteen string.
     */
    private ArrayList buildOptions(Settings settings) {
        ArrayList options = new ArrayList();
        options.add(getResources().getString(R.string.destinations_noselection));
        if (settings.hasCount(Count.Two)) 		options.add("2");
        if (settings.hasCount(Count.Three))		options.add("3");
        if (settings.hasCount(Count.Four))	    options.add("4");
        if (settings.hasCount(Count.Five))		options.add("5");
        if (settings.hasCount(Count.Six))		    options.add("6");
        if (settings.hasCount(Count.Seven))		options.add("7");
        if (settings.hasCount(Count.Eight))	    options.add("8");
        if (settings.hasCount(Count.Nine))	    options.add("9");
        if (settings.hasCount(Count.Ten))	    options.add("10");
        if (settings.hasCount(Count.Eleven))	    options.add("11");
        if (settings.hasCount(Count.Twelve))	    options.add("12");
        if (settings.hasCount(Count.Thirteen))	options.add("13");
        if (settings.hasCount(Count.Fourteen))	options.add("14");
        if (settings.hasCount(Count.Fiveteen))	options.add("15");
        if (settings.hasCount(Count.Sixteen))	    options.add("16");
        if (settings.hasCount(Count.MoreThanSixteen))	options.add(getResources().getString(R.string.destinations_morethansixteen));
        return options;
    }

    /**
     * Keeps the destinations whose persons field equals nops exactly, in their original order. For
     * nops 2 and persons 2, 4, 2 the result holds the first and third items, and when nothing
     * matches the result is an empty array.
     */
    final Destination[] filterDestinations(Destination[] destinations, int nops) {

        // A count of 0 returns the same array that was passed in, not a copy.
        if (nops == 0) return destinations;

        ArrayList<Destination> filteredlist = new ArrayList<Destination>();
        for (int i = 0; i < destinations.length; i++) {
            Destination destination =  destinations[i];
            if (destination.persons == nops) {
                filteredlist.add(destination);
            }
        }
        Destination[] filteredarray = new Destination[filteredlist.size()];
        for (int i = 0; i < filteredlist.size(); i++) {
            filteredarray[i] = filteredlist.get(i);
        }

        return filteredarray;
    }

    /**
     * Hides this fragment and replaces the content frame with a PagerHolder for the tapped id,
     * tagged with pagerHolderTag. As with any fragment transaction, commit schedules the change
     * and does not run it at once.
     */
    static void openDestination(final DestinationsFragment yourClass, int destid) {

        final androidx.fragment.app.FragmentTransaction transaction = yourClass.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(yourClass);
        transaction.replace(R.id.activity_main_content_frame, PagerHolder.newInstance(destid, yourClass.selectedNops), MainActivity.pagerHolderTag);
        transaction.commit();
    }
}
