/*
 * Reads colour strings from the data file's colors object through AppData.load, paints the header,
 * the menu button and the system bars with them, and keeps the chosen language in shared
 * preferences. AppData caches the parsed file, so only the first colour call reads it from assets.
 */
package com.ixtadex.aicn.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.ixtadex.aicn.data.AppData;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * Colours from the data file, the chosen language and the service id.
 */
public class ColorUtils {
    /**
     * Preferences file shared with AppData, which stores its Is_Inricht_App flag here as well.
     */
    public static final String PREFS = "aicn_gastgemakapp_layout_2_global";

    /**
     * Looks up name in the colors object and parses it with Color.parseColor, which throws
     * IllegalArgumentException for a string it does not recognise; the colors object must be
     * present.
     */
    private static int color(Context context, String name) {
        return Color.parseColor(AppData.load(context).optJSONObject("colors").optString(name));
    }

    public static int getBackgroundColor(Context context) {
        return color(context, "background");
    }

    public static int getTextColor(Context context) {
        return color(context, "text");
    }

    public static int getButtonBorderColor(Context context) {
        return color(context, "buttonBorder");
    }

    public static int getButtonFillColor(Context context) {
        return color(context, "buttonFill");
    }

    public static int getButtonStartColor(Context context) {
        return color(context, "buttonStart");
    }

    public static int getButtonEndColor(Context context) {
        return color(context, "buttonEnd");
    }

    /**
     * 0 until a language is chosen; 1 Dutch, 2 English, 3 German, 4 French.
     */
    public static int getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("language", 0);
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences hold the new value at
     * once, so a following getLanguage already returns it.
     */
    public static void setLanguage(Context context, int language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("language", language).apply();
    }

    public static int getServiceId(Context context) {
        return AppData.load(context).optJSONObject("service").optInt("id");
    }

    public static void applyHeader(Activity activity) {
        activity.findViewById(R.id.activity_main_header).setBackgroundColor(color(activity, "header"));
    }

    /**
     * The navigation bar here and the status bar in applyMapBars both take the header colour.
     */
    public static void applyFooter(Activity activity) {
        activity.getWindow().setNavigationBarColor(color(activity, "header"));
    }

    public static void applyMapBars(Activity activity) {
        activity.getWindow().setStatusBarColor(color(activity, "header"));
    }

    public static void applyMenuBars(Activity activity) {
        activity.findViewById(R.id.activity_main_menu_button).setBackgroundColor(getButtonFillColor(activity));
    }
}
