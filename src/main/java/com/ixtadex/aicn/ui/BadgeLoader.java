package com.ixtadex.aicn.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.data.AppData;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * Loads the badge image that the id names from the park's service into the badge's image view.
 */
public class BadgeLoader {
    public BadgeLoader(Context context, String id, ViewGroup badgeLayout, boolean flag) {
        String address = AppData.getServiceUrl(context) + "images/badge_" + id + ".png";
        ImageLoader.loadImage(context, (ImageView) badgeLayout.findViewById(R.id.activity_start_badge_image), address);
    }
}
