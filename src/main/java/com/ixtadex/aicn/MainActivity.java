/*
 * Hosts every screen in one content frame: show replaces the frame's fragment with a fade,
 * starting from StartFragment on a fresh launch. The static viewControllers and
 * viewControllerClasses lists form a parallel back stack that goBack pops in step, and back
 * presses go through it rather than the fragment manager. Static helpers set the header title and
 * background from a Section and wire the menu button to the start screen.
 */
package com.ixtadex.aicn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;
import com.ixtadex.aicn.events.StartFragment;

import java.util.ArrayList;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The launcher: a header bar over the content frame that shows one screen at a time.
 * viewControllers is the stack of screens, filled by each screen's factory; back drops its top.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static, so the stack outlives a single activity instance; entries at the same index in both
     * lists belong together and must be added and removed together.
     */
    public static final ArrayList<Fragment> viewControllers = new ArrayList<Fragment>();
    public static final ArrayList<Class<?>> viewControllerClasses = new ArrayList<Class<?>>();
    /**
     * Tag under which show places the current screen in the content frame.
     */
    public static String contentTag = "content";
    public static String parentTag = "parent";
    public static String shopTag = "shop";
    public static String overviewTag = "overview";
    public static String variableTag = "variable";
    public static String variableParentTag = "variableParent";
    public static String variableScreenTag = "variableScreen";
    public static String pagerHolderTag = "pagerHolder";
    public static String webFragmentTag = "webFragment";
    public static String webFragmentMode = "web";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the shown fragment itself, so the start
        // screen is added only on a fresh launch.
        if (savedInstanceState == null) show(StartFragment.getInstance());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout)
                .replace(R.id.activity_main_content_frame, fragment, contentTag)
                .commit();
    }

    /**
     * Drops the top screen and shows the one below again; on the start screen the app closes.
     */
    public void goBack() {
        int top = viewControllers.size() - 1;
        // With zero or one entry there is nothing beneath to show, so the activity finishes.
        // Example: three entries give top 2; index 2 is removed from both lists and the fragment
        // at index 1 is shown.
        if (top < 1) {
            finish();
            return;
        }
        viewControllers.remove(top);
        viewControllerClasses.remove(top);
        show(viewControllers.get(top - 1));
    }

    public void showMenu() {
        show(StartFragment.getInstance());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public static void setHeaderTitle(Activity activity, String text) {
        ((TextView) activity.findViewById(R.id.activity_main_header_title)).setText(text);
    }

    public static void setHeader(Activity activity, View root, Section section) {
        root.setBackgroundColor(ColorUtils.getBackgroundColor(activity));
        setHeaderTitle(activity, AppData.getSectionLabel(activity, section));
    }

    public static void setHeader(Activity activity, View root, int sectionId, int itemId) {
        // Unknown ids fall back to Start through Section.fromId.
        setHeader(activity, root, Section.fromId(sectionId));
    }

    public static void setupDrawer(final Activity activity, Context context) {
        // The cast requires the activity to be a MainActivity; the button shows the start screen
        // without changing the back stack lists.
        activity.findViewById(R.id.activity_main_menu_button).setOnClickListener(v -> ((MainActivity) activity).showMenu());
    }

    /**
     * Asks, with the message, whether to go on loading the page despite the certificate error.
     */
    public void showSslErrorDialog(String message, final SslErrorHandler handler) {
        // proceed lets the WebView go on loading despite the error and cancel stops it; each
        // button calls one of the two on the handler.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ssl_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ssl_continue, (dialog, which) -> handler.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                .show();
    }
}
