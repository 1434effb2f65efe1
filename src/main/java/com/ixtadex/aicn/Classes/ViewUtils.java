package com.ixtadex.aicn.Classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The app's own view helpers: sizes, colours, the network check and button backgrounds.
 */
public class ViewUtils {

    /** dp to pixels. */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The colour with its alpha set to alpha (0 to 1). */
    public static int withAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Whether values holds value. */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) return true;
        }
        return false;
    }

    /** Whether a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A colour from hex digits without '#'. */
    public static int parseHexColor(String hex) {
        return Color.parseColor("#" + hex);
    }

    private static GradientDrawable shape(int fill, int border, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(strokeWidth, border);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Rounded background: fill at fillAlpha, border at borderAlpha. */
    public static void setRoundedBackground(View view, int fill, int border, int strokeWidth, int radius, float fillAlpha, float borderAlpha) {
        view.setBackground(shape(withAlpha(fillAlpha, fill), withAlpha(borderAlpha, border), strokeWidth, radius));
    }

    /** Square background with a one pixel border. */
    public static void setBorderedBackground(View view, int fill, int border, float alpha) {
        view.setBackground(shape(withAlpha(alpha, fill), border, 1, 0));
    }

    /** Background whose corners are rounded where the flags (top left, top right, bottom right, bottom left) are set. */
    public static void setCornersBackground(View view, int fill, int border, int radius, float alpha, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        GradientDrawable drawable = shape(withAlpha(alpha, fill), border, 1, 0);
        drawable.setCornerRadii(radii(radius, topLeft, topRight, bottomRight, bottomLeft));
        view.setBackground(drawable);
    }

    /** Vertical gradient from start to end with the given corner radius. */
    public static void setGradientBackground(View view, int start, int end, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end});
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /** Fill at alpha with the given corner radii (eight values), or square corners for null. */
    public static void setFillBackground(View view, int fill, float alpha, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(withAlpha(alpha, fill));
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    /** Fill at alpha behind the text, in the text colour. */
    public static void setTextBackground(TextView view, int fill, int textColor, float alpha) {
        setFillBackground(view, fill, alpha, null);
        view.setTextColor(textColor);
    }

    /** Fill at alpha with rounded top and/or bottom corners. */
    public static void setRoundedEndsBackground(View view, int fill, int radius, float alpha, boolean top, boolean bottom) {
        setFillBackground(view, fill, alpha, radii(radius, top, top, bottom, bottom));
    }

    private static float[] radii(float r, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float tl = topLeft ? r : 0, tr = topRight ? r : 0, br = bottomRight ? r : 0, bl = bottomLeft ? r : 0;
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }
}
