/*
 * Keeps one lazily built snapshot of the enabled option and count names from the data file and
 * answers enum lookups against it by constant name.
 */
package com.ixtadex.aicn.config;

import com.ixtadex.aicn.data.AppData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Options and person counts from the data file's "settings". AppData must have read the data
 * file before, which the start screen does.
 */
public class Settings {
    private static Settings instance;
    final Set<String> options = new HashSet<String>();
    final Set<String> counts = new HashSet<String>();

    public static Settings getInstance() {
        if (instance == null) loadSettings();
        return instance;
    }

    /**
     * Fills a fresh instance before publishing it, so getInstance never returns half-filled sets;
     * calling this again replaces the snapshot.
     */
    public static void loadSettings() {
        Settings settings = new Settings();
        JSONObject json = AppData.getSettings();
        addAll(settings.options, json.optJSONArray("options"));
        addAll(settings.counts, json.optJSONArray("counts"));
        instance = settings;
    }

    private static void addAll(Set<String> set, JSONArray names) {
        // A missing array adds nothing, and repeated names collapse into one entry of the set.
        for (int i = 0; names != null && i < names.length(); i++) set.add(names.optString(i));
    }

    public boolean hasOption(Option option) {
        return options.contains(option.name());
    }

    public boolean hasCount(Count count) {
        // Matches by enum name, so Count.Two is enabled only by the exact string Two.
        return counts.contains(count.name());
    }
}
