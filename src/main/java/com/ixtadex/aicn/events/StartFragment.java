/*
 * Builds the app's start screen from AppData configuration: a slideshow of category images, a
 * two-column grid of section buttons, optional shop, action and service bars, language buttons and
 * a badge. onCreateView inflates the layout and walks the configured section ids in order. For
 * each visible section it either appends a GridItem or reveals and wires one of the bars. The
 * static open* helpers receive this fragment from the listener objects created here, and each one
 * either swaps the main activity's content frame to a destination fragment or starts PlanActivity.
 * Shown screens are recorded in MainActivity's shared viewControllers and viewControllerClasses
 * lists, which getInstance resets.
 */
package com.ixtadex.aicn.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.PlanActivity;
import com.ixtadex.aicn.adapters.GridAdapter;
import com.ixtadex.aicn.adapters.GridItem;
import com.ixtadex.aicn.adapters.SlideshowAdapter;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;
import com.ixtadex.aicn.ui.BadgeLoader;
import com.ixtadex.aicn.webservice.WebService;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * View fields are filled by onCreateView, and the listener objects it creates are handed this
 * instance explicitly, so the static helpers can reach its state.
 */
public class StartFragment extends BaseFragment{
    /**
     * Cached from getActivity in onCreateView. openShop, openPlans and openVariable read it, so it
     * is null until a view has been created.
     */
    FragmentActivity activity;
    /**
     * Rebuilt over gridItems on every view creation that finds the menu list.
     */
    GridAdapter gridAdapter;
    /**
     * Both registries are emptied before the contains check, so the else branch runs: every call
     * returns a new StartFragment registered as the only entry, at index 0 of viewControllers.
     */
    public static final StartFragment getInstance() {
        StartFragment fragment = new StartFragment();
        MainActivity.viewControllers.clear();
        MainActivity.viewControllerClasses.clear();
        if(MainActivity.viewControllerClasses.contains(StartFragment.class)){
            fragment = (StartFragment) MainActivity.viewControllers.get(0) ;
        }
        else{
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(StartFragment.class);
            Log.d("YOUR-TAG-NAME", "id viewControllers: " + MainActivity.viewControllers);
        }
        return fragment;
    }

    /**
     * Category names from AppData. They feed the slideshow adapter and are also appended to
     * downloadItems. An empty array hides the slideshow and its indicator.
     */
    String[] categoryNames;
    boolean initialized;

    ViewPager viewPager;
    CirclePageIndicator pageIndicator;
    RelativeLayout rootLayout;
    /**
     * Set only when there is at least one category and both slideshow views exist, so it stays
     * null on a first creation with no categories.
     */
    public SlideshowAdapter slideshowAdapter;
    GridView gridView;
    /**
     * Kept across view creations. onCreateView clears it before refilling, so a recreated view
     * does not show each section twice.
     */
    ArrayList<GridItem> gridItems = new ArrayList<GridItem>();

    /**
     * Reads the system Resources, so the value is the display height in pixels, not the size of
     * the fragment or its container.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * With iframes enabled, it picks the WebService iframe URL for the language from
     * ColorUtils.getLanguage and shows it in a WebPageFragment tagged parentTag. Otherwise it
     * hides this fragment and shows ShopFragment under shopTag.
     */
    static void openShop(StartFragment fragment) {
        Log.d("YOUR-TAG-NAME", "id IFrameDEUrl:  " + WebService.iframeDeUrl);
        Log.d("YOUR-TAG-NAME", "id IFrameFRUrl:  " + WebService.iframeFrUrl);
        Log.d("YOUR-TAG-NAME", "id IFrameENUrl:  " + WebService.iframeEnUrl);
        Log.d("YOUR-TAG-NAME", "id IFrameNLUrl:  " + WebService.iframeNlUrl);
        if (WebService.iframeEnabled) {
            // 0 or 1 = Dutch, 2 = English, 3 = German, 4 = French
            int language = ColorUtils.getLanguage(fragment.activity);
            // The four branches are separate ifs on one value, so at most one transaction is
            // committed, and a language outside 0 to 4 commits none and leaves the screen as it
            // is.
            if (language == 1 || language == 0) {
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
                transaction.replace(R.id.activity_main_content_frame,
                        WebPageFragment.getInstance(WebService.iframeNlUrl, MainActivity.parentTag, 0, 0, 0),
                        MainActivity.parentTag);
                transaction.commit();
            }
            if (language == 2) {
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
                transaction.replace(R.id.activity_main_content_frame,
                        WebPageFragment.getInstance(WebService.iframeEnUrl, MainActivity.parentTag, 0, 0, 0),
                        MainActivity.parentTag);
                transaction.commit();
            }
            if (language == 3) {
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
                transaction.replace(R.id.activity_main_content_frame,
                        WebPageFragment.getInstance(WebService.iframeDeUrl, MainActivity.parentTag, 0, 0, 0),
                        MainActivity.parentTag);
                transaction.commit();
            }
            if (language == 4) {
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
                transaction.replace(R.id.activity_main_content_frame,
                        WebPageFragment.getInstance(WebService.iframeFrUrl, MainActivity.parentTag, 0, 0, 0),
                        MainActivity.parentTag);
                transaction.commit();
            }
        } else {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
            transaction.hide(fragment);
            transaction.replace(R.id.activity_main_content_frame, ShopFragment.getInstance(), MainActivity.shopTag);
            transaction.commit();
        }
    }

    /**
     * Shows a new facilities overview (ButtonListHolder) under overviewTag on every call.
     */
    static void openOverview(StartFragment fragment) {
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(fragment);
        // The ButtonListHolder is not added to the MainActivity registries, unlike the screens
        // opened by openVariable and openWebPage.
        transaction.replace(R.id.activity_main_content_frame, new ButtonListHolder(), MainActivity.overviewTag);
        transaction.commit();
    }

    /**
     * Plans open as a separate activity, so no fragment transaction is made and the content frame
     * keeps this fragment.
     */
    static void openPlans(StartFragment fragment) {
        fragment.activity.startActivity(new Intent(fragment.activity, PlanActivity.class));
    }

    /**
     * AppData.isSectionList decides the target. If true, a HeaderFragment list is shown under
     * variableTag. If false, the section's value is loaded in a WebPageFragment whose parent is
     * variableParentTag, tagged variableScreenTag. Only the list branch hides this fragment before
     * replacing.
     */
    static void openVariable(StartFragment fragment) {
        if (AppData.isSectionList(fragment.activity, Section.Variable)) {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
            transaction.hide(fragment);
            HeaderFragment variableFragment = new HeaderFragment();
            // Only the first HeaderFragment is registered. Later calls show a new instance that
            // stays out of both registries.
            if (!MainActivity.viewControllerClasses.contains(HeaderFragment.class)) {
                MainActivity.viewControllers.add(variableFragment);
                MainActivity.viewControllerClasses.add(HeaderFragment.class);
            }
            Log.d("YOUR-TAG-NAME", "id viewControllers: " + MainActivity.viewControllers);
            transaction.replace(R.id.activity_main_content_frame, variableFragment, MainActivity.variableTag);
            transaction.commit();
        } else {
            String infoValue = AppData.getSectionValue(fragment.activity, Section.Variable);
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
            transaction.replace(R.id.activity_main_content_frame,
                    WebPageFragment.getInstance(infoValue, MainActivity.variableParentTag, 0, 0, 0),
                    MainActivity.variableScreenTag);
            transaction.commit();
        }
    }

    /**
     * Builds the WebPageFragment arguments by hand instead of through getInstance: url, title,
     * parentTag as parent, and three int values fixed at 0.
     */
    static void openWebPage(StartFragment fragment, String url, String title) {
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        String viewControllerTag = MainActivity.parentTag;
        WebPageFragment webPageFragment = new WebPageFragment();
        // The Bundle capacity of 1 is only an initial size hint, and the Bundle grows to hold all
        // six keys put below.
        Bundle args = new Bundle(1);
        args.putString("url", url);
        args.putString("title", title);
        args.putString("parent", viewControllerTag);
        args.putInt("parentid", 0);
        args.putInt("selected_nops", 0);
        args.putInt("actid", 0);
        webPageFragment.setArguments(args);
        // As with HeaderFragment, only the first instance is registered; later ones are shown
        // but not recorded.
        if (!MainActivity.viewControllerClasses.contains(WebPageFragment.class)) {
            MainActivity.viewControllers.add(webPageFragment);
            MainActivity.viewControllerClasses.add(WebPageFragment.class);
        }
        Log.d("YOUR-TAG-NAME", "id viewControllers: " + MainActivity.viewControllers);
        transaction.replace(R.id.activity_main_content_frame, webPageFragment, MainActivity.parentTag);
        transaction.commit();
    }

    /**
     * Builds the whole start screen and returns the root layout. The header, slideshow sizing,
     * badge and language buttons are always set up. The grid, bars and arrows are set up only when
     * the layout contains the menu list.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_start, container, false);
        MainActivity.setHeader(activity, rootLayout, Section.Start);
        MainActivity.setHeaderTitle(activity, AppData.getLocalizedString(super.getActivity(), "category_start"));
        LinearLayout headerLayout = (LinearLayout)rootLayout.findViewById(R.id.bottomlayout);
        int cornerRadius = getResources().getInteger(R.integer.rounded_corner_radius);
        ViewUtils.dpToPx(activity, cornerRadius);
        TypedValue buttonAlpha = new TypedValue();
        getResources().getValue(R.dimen.global_alpha, buttonAlpha, true);
        float buttonAlphaValue = buttonAlpha.getFloat();

        categoryNames = AppData.getCategoryNames(activity);
        ColorUtils.applyHeader(activity);
        ColorUtils.applyFooter(activity);


        initialized = false;

        LinearLayout updownHeader = (LinearLayout)rootLayout.findViewById(R.id.header_updown);
        // The up/down header's listener is given the R.id.bottomlayout view, held here in
        // headerLayout.
        updownHeader.setOnClickListener(new HeaderClickListener(this, headerLayout));

        Log.d("YOUR-TAG-NAME", "id viewControllers: " + MainActivity.viewControllerClasses);
        viewPager = (ViewPager) rootLayout.findViewById(R.id.fragment_start_slideshow);


        pageIndicator = (CirclePageIndicator) rootLayout.findViewById(R.id.fragment_start_slideshow_indicator);

        // With categories present, the slideshow is built only if both views exist. With none,
        // both are hidden without a null check. The sizing steps below also use viewPager and
        // pageIndicator unchecked, so the layout is expected to contain both views.
        if(categoryNames.length > 0) {
            if (viewPager != null && pageIndicator != null) {
                View background = viewPager;
                background.setBackgroundColor(Color.BLACK);
                slideshowAdapter = new SlideshowAdapter(activity, categoryNames);

                viewPager.setAdapter(slideshowAdapter);
                // CirclePageIndicator.setViewPager needs the pager to already have an adapter,
                // which is why setAdapter comes first.
                pageIndicator.setViewPager( viewPager);

                viewPager.addOnPageChangeListener(new SlideshowPageListener(this));

            }
        }
        else{
            viewPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
        }
        LinearLayout buttonheader = (LinearLayout)rootLayout.findViewById(R.id.button_navigation);
        // Worked example on a 1920 px tall display: the pager becomes 1920 / 3 = 640 px high and
        // moves down 40 px, and the button row moves to 640 - 90 = 550 px. Before layout,
        // getHeight returns 0, so the indicator moves the full 640 px.
        buttonheader.setTranslationY(getScreenHeight() / 3 - 90);

        // The height is changed on the existing layout params, and requestLayout below makes the
        // new height take effect.
        viewPager.getLayoutParams().height = getScreenHeight() / 3;
        viewPager.setTranslationY(40);
        pageIndicator.setTranslationY(getScreenHeight() / 3 - pageIndicator.getHeight());
        viewPager.requestLayout();


        RelativeLayout badge = (RelativeLayout) rootLayout.findViewById(R.id.activity_start_badge);
        if (badge != null) {
            // Mode 0 is Context.MODE_PRIVATE. The badge shows only when Is_Inricht_App is true in
            // this preferences file, and it defaults to hidden when the key is absent.
            SharedPreferences sharedPrefs = activity.getSharedPreferences("aicn_gastgemakapp_layout_2_global", 0);
            boolean isAppInrichtApp = sharedPrefs.getBoolean("Is_Inricht_App", false);
            if(isAppInrichtApp) {

                badge.setVisibility(View.VISIBLE);
                String lotteryId = AppData.getLocalizedString(super.getActivity(), "global_inrichtapp");
                // The BadgeLoader is not kept in a field. It is given the badge view and the
                // localized global_inrichtapp value as its id.
                new BadgeLoader(activity, lotteryId, badge, false);
            }
            else{
                badge.setVisibility(View.GONE);
            }
        }

        // 1 = Dutch, 2 = English, 3 = German, 4 = French
        final int[] languages = AppData.getLanguages(activity);
        int numLanguages = languages.length;
        // Language buttons appear only when more than one language is configured, and codes other
        // than 1 to 4, or buttons missing from the layout, are skipped.
        if(numLanguages > 1) {

            // Example: languages {1, 2} reveals the Dutch and English buttons. {2} alone reveals
            // none because of the count check.
            for (int idx = 0; idx < languages.length; idx++) {
                final ImageView languageButton;


                if (languages[idx] == 1) {
                    languageButton = (ImageView) rootLayout.findViewById(R.id.activity_start_language_nl);
                    if (languageButton != null) {
                        languageButton.setVisibility(View.VISIBLE);
                        languageButton.setOnClickListener(new LanguageNlClickListener(this));
                    }
                } else if (languages[idx] == 2) {
                    languageButton = (ImageView) rootLayout.findViewById(R.id.activity_start_language_en);
                    if (languageButton != null) {
                        languageButton.setVisibility(View.VISIBLE);
                        languageButton.setOnClickListener(new LanguageEnClickListener(this));
                    }
                } else if (languages[idx] == 3) {
                    languageButton = (ImageView) rootLayout.findViewById(R.id.activity_start_language_de);
                    if (languageButton != null) {
                        languageButton.setVisibility(View.VISIBLE);
                        languageButton.setOnClickListener(new LanguageDeClickListener(this));
                    }
                } else if (languages[idx] == 4) {
                    languageButton = (ImageView) rootLayout.findViewById(R.id.activity_start_language_fr);
                    if (languageButton != null) {
                        languageButton.setVisibility(View.VISIBLE);
                        languageButton.setOnClickListener(new LanguageFrClickListener(this));
                    }
                }
            }
        }

        // Without the menu list in the layout, the grid, bars and arrow buttons are never set up,
        // and gridView and gridAdapter keep their earlier values.
        LinearLayout sectionList = (LinearLayout) rootLayout.findViewById(R.id.activity_start_menulist);
        if(sectionList != null){
            LinearLayout shopbar = (LinearLayout) rootLayout.findViewById(R.id.map_shopbar);
            // All three bars start hidden. Only the Ordering, Plans and Variable cases below
            // reveal one again, so a bar shows only if its section is visible.
            shopbar.setVisibility(View.GONE);
            LinearLayout actionbar = (LinearLayout)rootLayout.findViewById(R.id.map_actionbar);
            actionbar.setVisibility(View.GONE);
            LinearLayout servicebar = (LinearLayout)rootLayout.findViewById(R.id.map_servicebar);
            servicebar.setVisibility(View.GONE);
            ColorUtils.applyMapBars(activity);
            ColorUtils.applyMenuBars(activity);
            LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout.LayoutParams buttonMargins = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );


            // Sections are visited in the order AppData returns their ids, which is the order of
            // the grid buttons, and invisible sections are skipped.
            int[] sectionIds = AppData.getSectionIds(activity);

            final ArrayList<String> downloads = new ArrayList<String>();
            final ArrayList<String> downloadIds = new ArrayList<String>();
            ArrayList<String> downloadItems = new ArrayList<String>();
            gridItems.clear();

            for (int i = 0; i < sectionIds.length; i++) {
                final Section section = Section.fromId(sectionIds[i]);
                if (!AppData.isSectionVisible(activity, section))
                    continue;
                String storage = Environment.getDownloadCacheDirectory().getPath();
                String documentSrc = null;
                // Element 0 of the section data must be a String or null. A non-null value becomes
                // the item's document source and is also collected into downloadItems.
                Object[] data = AppData.getSectionData(activity, section);
                documentSrc = (String) data[0];
                if (documentSrc != null) {
                    downloadItems.add(documentSrc);
                }

                // Most cases append a GridItem with the section label, a fixed button key and the
                // document source, or null when absent. Ordering and Plans only reveal and wire
                // the shop or service bar. Variable does both. Editoo depends on the language.
                // Start, and any section without a case, adds nothing.
                switch (section){
                    case Destinations:
                        {
                            String stringName = AppData.getSectionLabel(activity, Section.Destinations);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_destinations", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_destinations", null));
                            }
                        }
                        break;
                    case Facilities:
                        {
                            String stringName = AppData.getSectionLabel(activity, Section.Facilities);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_facilities", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_facilities", null));
                            }
                        }
                        break;
                    case Welcome:
                        {
                            String stringName = AppData.getSectionLabel(activity, Section.Welcome);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_welcome", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_welcome", null));
                            }
                        }
                        break;
                    case Ordering:
                        // Declared without braces, stringName stays in scope for the rest of the
                        // switch block, which is why the Editoo, Animatie, Plans and later cases
                        // assign to it without declaring it. stringNameText is reused by Plans in
                        // the same way.
                        String stringName = AppData.getSectionLabel(activity, Section.Ordering);
                        shopbar.setVisibility((View.VISIBLE));
                        TextView stringNameText = (TextView) rootLayout.findViewById(R.id.map_shopbar_txt);
                        stringNameText.setText(stringName);
                        // The shop bar's label and button each get their own listener object bound
                        // to this fragment.
                        stringNameText.setOnClickListener(new ShopbarTextClickListener(this));
                        ImageView shopbarButton = (ImageView) rootLayout.findViewById(R.id.map_shopbar_btn);
                        shopbarButton.setOnClickListener(new ShopbarButtonClickListener(this));
                        break;
                    case MessageBoard:
                        {
                            String stringName2 = AppData.getSectionLabel(activity, Section.MessageBoard);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName2, "activity_start_button_messageboard", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName2, "activity_start_button_messageboard", null));
                            }
                        }
                        break;
                    case Activities:
                        {
                            String stringName3 = AppData.getSectionLabel(activity, Section.Activities);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName3, "activity_start_button_activities", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName3, "activity_start_button_activities", null));
                            }
                        }
                        break;
                    case Events:
                        {
                            String stringName4 = AppData.getSectionLabel(activity, Section.Events);
                            if(documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName4, "activity_start_button_events", documentSrc));
                            }
                            else{
                                gridItems.add(new GridItem(null, stringName4, "activity_start_button_events", null));
                            }
                        }
                        break;
                    case BulletinBoard:
                        String stringName5 = AppData.getSectionLabel(activity, Section.BulletinBoard);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName5, "activity_start_button_bulletinboard", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName5, "activity_start_button_bulletinboard", null));
                        }
                        break;
                    case Editoo:
                        // Editoo gets a grid item only when ColorUtils.getLanguage returns exactly
                        // 1. Any other value, including 0, leaves it out of the grid.
                        if(ColorUtils.getLanguage(activity) == 1) {
                            stringName = AppData.getSectionLabel(activity, Section.Editoo);
                            if (documentSrc != null) {
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_editoo", documentSrc));
                            } else {
                                gridItems.add(new GridItem(null, stringName, "activity_start_button_editoo", null));
                            }
                        }
                        break;
                    case Animatie:
                        stringName = AppData.getSectionLabel(activity, Section.Animatie);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_animatie", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_animatie", null));
                        }
                        break;
                    case Plans:
                        stringName = AppData.getSectionLabel(activity, Section.Plans);
                        // Plans adds no grid button. Its entry point is the service bar, revealed
                        // here with its label and button wired to their own listeners.
                        servicebar.setVisibility((View.VISIBLE));
                        stringNameText = (TextView)rootLayout.findViewById(R.id.map_servicebar_txt);
                        stringNameText.setText(stringName);
                        stringNameText.setOnClickListener(new ServicebarTextClickListener(this));
                        ImageView serviceBarButton = (ImageView)rootLayout.findViewById(R.id.map_servicebar_btn);
                        serviceBarButton.setOnClickListener(new ServicebarButtonClickListener(this));
                        break;
                    case Variable:
                        stringName = AppData.getSectionLabel(activity, Section.Variable);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_variable", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_variable", null));
                        }
                        // The action bar is revealed and wired with the Variable label, then
                        // hidden again when the section value is empty. getSectionValue must
                        // return a non-null string here, because length() is called on it.
                        String infoTitle = AppData.getSectionValue(activity, Section.Variable);
                        LinearLayout actionbar2 = (LinearLayout)rootLayout.findViewById(R.id.map_actionbar);
                        actionbar2.setVisibility((View.VISIBLE));
                        TextView stringNameText2 = (TextView)rootLayout.findViewById(R.id.map_actionbar_txt);
                        stringNameText2.setText(stringName);
                        stringNameText2.setOnClickListener(new ActionbarTextClickListener(this));
                        ImageView actionbarButton = (ImageView)rootLayout.findViewById(R.id.map_actionbar_btn);
                        actionbarButton.setOnClickListener(new ActionbarButtonClickListener(this));
                        if(!(infoTitle.length() > 0)) {
                            actionbar2.setVisibility((View.GONE));
                        }
                        break;
                    case Camera:
                        stringName = AppData.getSectionLabel(activity, Section.Camera);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_camera", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_camera", null));
                        }
                        break;
                    case VideoImpression:
                        stringName = AppData.getSectionLabel(activity, Section.VideoImpression);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_videoimpression", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_videoimpression", null));
                        }
                        break;
                    case Complaints:
                        stringName = AppData.getSectionLabel(activity, Section.Complaints);
                        if(documentSrc != null) {
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_complaints", documentSrc));
                        }
                        else{
                            gridItems.add(new GridItem(null, stringName, "activity_start_button_complaints", null));
                        }
                        break;
                    case Start:
                        break;
                }

            }
            for (int i = 0; i < categoryNames.length; i++) {
                String categoryImage = categoryNames[i];
                Log.d("YOUR-TAG-NAME", "id item: " + categoryImage);
                downloadItems.add(categoryImage);
            }

            ImageView previousButton = (ImageView)rootLayout.findViewById(R.id.left_button);
            // The left arrow starts hidden while the right one keeps its layout visibility. Both
            // get listener objects bound to this fragment.
            previousButton.setVisibility(View.GONE);
            previousButton.setOnClickListener( new LeftButtonClickListener(this));

            ImageView nextButton = (ImageView) rootLayout.findViewById(R.id.right_button);
            nextButton.setOnClickListener(new RightButtonClickListener(this));

            MainActivity.setupDrawer(activity, activity);

            gridView = (GridView) rootLayout.findViewById(R.id.gridview);
            gridAdapter = new GridAdapter(getActivity(), R.layout.row_grid, gridItems);
            // The adapter shares the gridItems list filled above, so the grid shows exactly the
            // items the section loop produced.
            gridView.setAdapter(gridAdapter);
            String model = android.os.Build.MODEL;
            String device =android.os.Build.DISPLAY;
            String manufacturer = android.os.Build.MANUFACTURER;
            Log.d("YOUR-TAG-NAME", "Scrolled Right"+model+" "+device +" "+manufacturer);
            // Two columns of 300 px each are set in code. setColumnWidth takes pixels, so the
            // width is not scaled for screen density.
            gridView.setNumColumns(2);
            gridView.setColumnWidth(300);
            int firstVisibleItem = gridView.getFirstVisiblePosition();
            int pagerHeight = viewPager.getHeight();
            int lastVisibleItem = gridView.getLastVisiblePosition();

            // The scroll and item click listeners both receive this fragment.
            gridView.setOnScrollListener(new GridScrollListener(this));
            gridView.setOnItemClickListener(new GridItemClickListener(this));
        }

        // The root layout is returned whether or not the menu list was found.
        return rootLayout;
    }

}
