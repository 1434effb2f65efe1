/*
 * Shows one destination. newInstance packs the destination id and the selected person count into
 * the arguments. onCreateView finds the matching name, fills a ViewPager with the destination's
 * image addresses, and wires the arrow buttons and a page listener to it. The first instance
 * created is also registered in MainActivity's shared screen lists.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.Destination;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.adapters.SlideshowAdapter;
import com.ixtadex.aicn.data.AppData;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * One destination: its name and its images in a pager with arrows.
 */
public class PagerHolder extends BaseFragment {
    ViewPager pager;
    RelativeLayout rootView;

    /**
     * Only the first instance is registered in MainActivity.viewControllers.
     */
    public static PagerHolder newInstance(int destid, int selectedNops) {
        PagerHolder fragment = new PagerHolder();
        Bundle args = new Bundle(2);
        args.putInt("destid", destid);
        args.putInt("selected_nops", selectedNops);
        fragment.setArguments(args);
        if (!MainActivity.viewControllerClasses.contains(PagerHolder.class)) {
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(PagerHolder.class);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_pagerholder, container, false);
        rootView.findViewById(R.id.header_back).setOnClickListener(new BackListener(this));
        int destid = getArguments().getInt("destid");
        for (Destination destination : AppData.getDestinations(getActivity())) {
            // If no destination has this id, the title keeps the layout's text; if several do, the
            // last match wins.
            if (destination.id == destid) ((TextView) rootView.findViewById(R.id.pagerholder_title)).setText(destination.name);
        }
        String[] urls = AppData.getDestinationImages(getActivity(), destid);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(new SlideshowAdapter(getActivity(), urls));
        pager.addOnPageChangeListener(new PageChangeListener(this, urls));
        View left = rootView.findViewById(R.id.left_button);
        // The pager opens on image 0, so the back arrow starts hidden.
        left.setVisibility(View.INVISIBLE);
        left.setOnClickListener(new PreviousImageClickListener(this, pager));
        View right = rootView.findViewById(R.id.right_button);
        // Example: one image gives a hidden next arrow, three images a visible one. INVISIBLE
        // keeps the arrow's space in the layout.
        right.setVisibility(urls.length > 1 ? View.VISIBLE : View.INVISIBLE);
        right.setOnClickListener(new NextImageClickListener(this, pager, urls));
        return rootView;
    }
}
