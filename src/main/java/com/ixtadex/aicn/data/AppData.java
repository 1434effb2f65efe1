/*
 * Parses the bundled JSON once into a static object and turns its parts into arrays, model objects
 * and Object[] rows for the screens. load is the gate for all of this: it caches the parse and, on
 * that first read only, pushes the iframe settings into WebService and stores a flag in the shared
 * preferences. Lookups by id go through find, and several lookups turn a missing entry into an
 * empty result rather than null.
 */
package com.ixtadex.aicn.data;

import android.content.Context;

import com.ixtadex.aicn.Classes.CategoryItem;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.ComplaintType;
import com.ixtadex.aicn.Classes.Destination;
import com.ixtadex.aicn.enums.Section;
import com.ixtadex.aicn.webservice.WebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The app's data, read once from assets/appdata.json. Every call takes a context so that the
 * first one can read the file.
 */
public class AppData {
    /**
     * Null until the first load; from then on the cached root that every caller shares.
     */
    static JSONObject data;

    public static JSONObject load(Context context) {
        if (data == null) {
            try (InputStream in = context.getAssets().open("appdata.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; each chunk of up
                // to 8192 bytes is appended.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The bytes are decoded as UTF-8 all at once, so a multi-byte character split
                // across two chunks stays intact.
                data = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // Any read or parse error surfaces on the first call as an unchecked exception, so
                // callers need no checked handling.
                throw new IllegalStateException("appdata.json cannot be read", e);
            }
            // Runs once, right after parsing; the data file must hold an iframe object here.
            JSONObject iframe = data.optJSONObject("iframe");
            WebService.iframeEnabled = iframe.optBoolean("enabled");
            WebService.iframeNlUrl = iframe.optString("nl");
            WebService.iframeEnUrl = iframe.optString("en");
            WebService.iframeDeUrl = iframe.optString("de");
            WebService.iframeFrUrl = iframe.optString("fr");
            // Written to the same preferences file ColorUtils uses; optBoolean gives false when
            // the key is absent.
            context.getSharedPreferences(ColorUtils.PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean("Is_Inricht_App", data.optBoolean("Is_Inricht_App")).apply();
        }
        return data;
    }

    public static JSONObject getSettings() {
        // Reads the cache without calling load, so it depends on an earlier load.
        return data.optJSONObject("settings");
    }

    public static String getServiceUrl(Context context) {
        return load(context).optJSONObject("service").optString("url");
    }

    /**
     * 0 and 1 read the Dutch table, 2 English, 3 German, 4 French. A key missing there is read
     * from the Dutch table, and a key missing everywhere gives "".
     */
    public static String getLocalizedString(Context context, String key) {
        JSONObject strings = load(context).optJSONObject("strings");
        // Indexed by language: 0 (none chosen) and 1 both map to nl.
        String[] tables = {"nl", "nl", "en", "de", "fr"};
        int language = ColorUtils.getLanguage(context);
        // Values out of range also fall back to nl. Example: language 3 picks de; if de lacks the
        // key, the nl table is tried next.
        JSONObject table = strings.optJSONObject(language >= 0 && language < tables.length ? tables[language] : "nl");
        if (table != null && table.has(key)) return table.optString(key);
        // The default "" covers a key that is missing from nl too.
        return strings.optJSONObject("nl").optString(key, "");
    }

    public static String getSectionLabel(Context context, Section section) {
        // Locale.ROOT keeps the lowercasing independent of the device language; MessageBoard
        // becomes category_messageboard.
        return getLocalizedString(context, "category_" + section.name().toLowerCase(Locale.ROOT));
    }

    public static String getIntroText(Context context) {
        return getLocalizedString(context, "complaints_introtext");
    }

    public static int[] getLanguages(Context context) {
        return ints(load(context).optJSONArray("languages"));
    }

    /**
     * Returns the strings of the slideshow array, or an empty array when it is absent.
     */
    public static String[] getCategoryNames(Context context) {
        return strings(load(context).optJSONArray("slideshow"));
    }

    public static int[] getSectionIds(Context context) {
        // Ids come out in file order, one per section object.
        JSONArray sections = load(context).optJSONArray("sections");
        int[] ids = new int[sections.length()];
        for (int i = 0; i < ids.length; i++) ids[i] = sections.optJSONObject(i).optInt("id");
        return ids;
    }

    private static JSONObject section(Context context, Section section) {
        JSONObject found = find(load(context).optJSONArray("sections"), section.id);
        // An absent section becomes an empty object, so visible and list read false and value and
        // title read "".
        return found != null ? found : new JSONObject();
    }

    public static boolean isSectionVisible(Context context, Section section) {
        return section(context, section).optBoolean("visible");
    }

    public static boolean isSectionList(Context context, Section section) {
        return section(context, section).optBoolean("list");
    }

    /**
     * Index 0 is the section's document address, or null when it has none.
     */
    public static Object[] getSectionData(Context context, Section section) {
        JSONObject json = section(context, section);
        // has tells a missing document apart from an empty one, which optString alone could not.
        return new Object[]{json.has("document") ? json.optString("document") : null};
    }

    public static String getSectionValue(Context context, Section section) {
        return section(context, section).optString("value", "");
    }

    public static String getSectionTitle(Context context, Section section) {
        return section(context, section).optString("title", "");
    }

    /**
     * The field codes that form 1 (complaints) or form 2 (reservations) shows.
     */
    public static int[] getEnabledElements(Context context, int form) {
        // Forms are keyed by their number as a string, "1" or "2"; an absent form gives an empty
        // array.
        return ints(load(context).optJSONObject("forms").optJSONArray(String.valueOf(form)));
    }

    public static ComplaintType[] getComplaintTypes(Context context) {
        JSONArray types = load(context).optJSONArray("complaintTypes");
        // Types and their categories keep the order of the file.
        ComplaintType[] result = new ComplaintType[types.length()];
        for (int i = 0; i < result.length; i++) {
            JSONObject type = types.optJSONObject(i);
            JSONArray categories = type.optJSONArray("categories");
            CategoryItem[] items = new CategoryItem[categories.length()];
            for (int c = 0; c < items.length; c++) {
                JSONObject category = categories.optJSONObject(c);
                // The image name becomes a drawable id of this package; an unknown name gives 0.
                int image = context.getResources().getIdentifier(category.optString("image"), "drawable", context.getPackageName());
                items[c] = new CategoryItem(category.optInt("id"), category.optString("label"), image);
            }
            result[i] = new ComplaintType(type.optInt("id"), type.optString("label"), items);
        }
        return result;
    }

    /**
     * A new array on every call, so that callers may reorder it.
     */
    public static Destination[] getDestinations(Context context) {
        JSONArray destinations = load(context).optJSONArray("destinations");
        Destination[] result = new Destination[destinations.length()];
        for (int i = 0; i < result.length; i++) {
            JSONObject json = destinations.optJSONObject(i);
            String[] images = strings(json.optJSONArray("images"));
            // Only the first image is kept as the cover, null when the list is empty or absent.
            result[i] = new Destination(json.optInt("id"), json.optString("name"), images.length > 0 ? images[0] : null, json.optInt("persons"));
        }
        return result;
    }

    public static String[] getDestinationImages(Context context, int id) {
        JSONObject destination = find(load(context).optJSONArray("destinations"), id);
        // An unknown id gives an empty array rather than null.
        return destination == null ? new String[0] : strings(destination.optJSONArray("images"));
    }

    /**
     * One {id, title, image} row per facility.
     */
    public static Object[] getFacilities(Context context) {
        JSONArray facilities = load(context).optJSONArray("facilities");
        Object[] result = new Object[facilities.length()];
        for (int i = 0; i < result.length; i++) {
            JSONObject json = facilities.optJSONObject(i);
            String[] images = strings(json.optJSONArray("images"));
            // Same cover rule as for destinations: the first image, or null.
            result[i] = new Object[]{json.optInt("id"), json.optString("title"), images.length > 0 ? images[0] : null};
        }
        return result;
    }

    /**
     * {title, subtitle, intro HTML}, or null for an unknown id.
     */
    public static Object[] getFacility(Context context, int id) {
        JSONObject json = find(load(context).optJSONArray("facilities"), id);
        if (json == null) return null;
        return new Object[]{json.optString("title"), json.optString("subtitle"), json.optString("intro")};
    }

    public static String[] getFacilityImages(Context context, int id) {
        JSONObject json = find(load(context).optJSONArray("facilities"), id);
        return json == null ? new String[0] : strings(json.optJSONArray("images"));
    }

    /**
     * One {title, body HTML, button label, address} per block.
     */
    public static Object[] getFacilityBlocks(Context context, int id) {
        JSONObject json = find(load(context).optJSONArray("facilities"), id);
        // An unknown id yields an empty block array and so an empty result.
        JSONArray blocks = json == null ? new JSONArray() : json.optJSONArray("blocks");
        Object[] result = new Object[blocks.length()];
        for (int i = 0; i < result.length; i++) {
            JSONObject block = blocks.optJSONObject(i);
            result[i] = new Object[]{block.optString("title"), block.optString("body"), block.optString("label"), block.optString("url")};
        }
        return result;
    }

    /**
     * One {id, label} per video.
     */
    public static Object[] getVideoItems(Context context) {
        return items(load(context).optJSONArray("videos"));
    }

    public static String getVideoUrl(Context context, int id) {
        JSONObject video = find(load(context).optJSONArray("videos"), id);
        // An unknown id gives an empty address.
        return video == null ? "" : video.optString("url");
    }

    /**
     * One {id, label, address} per item of the Variable list.
     */
    public static Object[] getVariableItems(Context context) {
        return items(load(context).optJSONArray("variable"));
    }

    /**
     * Row builder shared by the videos and the Variable list; each row holds id, label and url, in
     * that order.
     */
    private static Object[] items(JSONArray array) {
        Object[] result = new Object[array.length()];
        for (int i = 0; i < result.length; i++) {
            JSONObject json = array.optJSONObject(i);
            result[i] = new Object[]{json.optInt("id"), json.optString("label"), json.optString("url")};
        }
        return result;
    }

    /**
     * Linear scan that returns the first object with a matching id, so a duplicate id later in the
     * array is never reached; null when none matches.
     */
    private static JSONObject find(JSONArray array, int id) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optInt("id") == id) return array.optJSONObject(i);
        }
        return null;
    }

    private static int[] ints(JSONArray array) {
        // A missing array gives a zero-length result instead of null.
        int[] result = new int[array == null ? 0 : array.length()];
        for (int i = 0; i < result.length; i++) result[i] = array.optInt(i);
        return result;
    }

    private static String[] strings(JSONArray array) {
        // Handles a missing array the same way ints does.
        String[] result = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < result.length; i++) result[i] = array.optString(i);
        return result;
    }
}
