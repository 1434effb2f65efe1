/*
 * Shows a single facility: header texts, an image slideshow a third of the screen high with arrow
 * buttons and a page indicator, an intro HTML text and a list of content blocks. newInstance packs
 * both ids into the arguments and registers the fragment once per class in MainActivity, while
 * onCreateView reads only the facility id. AppData returns positional Object arrays: for the
 * facility, [0] is the title, [1] the subtitle and [2] the intro HTML; for each block, [0] is the
 * title, [1] the body HTML, [2] the button text and [3] a fourth string that must also be
 * non-empty before the button is shown. switchToWeb is static and takes the fragment, so listener
 * classes can use it to open https links in a WebFragment and other links in an outside app.
 */
package com.ixtadex.aicn.events;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.adapters.SlideshowAdapter;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import nl.recreatieapps.MarinaStrandbad.R;

public class FacilityFragment extends BaseFragment {

    androidx.fragment.app.FragmentActivity activity;
    RelativeLayout rootLayout;

    public static final FacilityFragment newInstance(int parentfacilityId, int facilityId) {

        FacilityFragment f = new FacilityFragment();

        Bundle bundle = new Bundle(2);
        bundle.putInt("parentfacilityid", parentfacilityId);
        bundle.putInt("facilityid", facilityId);

        f.setArguments(bundle);

        // Like DestinationsFragment, only the first instance of this class is added to
        // viewControllers.
        if(!MainActivity.viewControllerClasses.contains(FacilityFragment.class)) {
            MainActivity.viewControllers.add(f);
            MainActivity.viewControllerClasses.add(FacilityFragment.class);
        }
        Log.d("YOUR-TAG-NAME",  "id viewControllers: " + MainActivity.viewControllers);

        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();

        // Inflate the layout for this fragment
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_facility, container, false);

        // The parentfacilityid argument is not read anywhere in this method.
        int facilityid = getArguments().getInt("facilityid");

        // zet header title
        MainActivity.setHeader(activity, rootLayout, Section.Facilities.id, facilityid);

        int rounded_corner_radius = getResources().getInteger(R.integer.rounded_corner_radius);
        ViewUtils.dpToPx(activity, rounded_corner_radius);

        // Global alpha
        TypedValue global_alpha = new TypedValue();
        getResources().getValue(R.dimen.global_alpha, global_alpha, true);
        float alpha = global_alpha.getFloat();

        int bgColor = ColorUtils.getBackgroundColor(activity);
        int textColor = com.ixtadex.aicn.Classes.ColorUtils.getTextColor(activity);
        int startColor = com.ixtadex.aicn.Classes.ColorUtils.getButtonStartColor(activity);
        int endColor = com.ixtadex.aicn.Classes.ColorUtils.getButtonEndColor(activity);

        LinearLayout header_back = (LinearLayout) rootLayout.findViewById(R.id.header_back);
        header_back.setOnClickListener(new BackListener(this));

        Object[] facilityData = AppData.getFacility(activity, facilityid);

        // When there is no facility data, only the header and the back button are set up.
        if (facilityData == null) return rootLayout;

        ImageView fragment_facility_background_image = (ImageView) rootLayout.findViewById(R.id.fragment_facility_background_image);
        if (fragment_facility_background_image != null) {
            fragment_facility_background_image.setBackgroundColor(ViewUtils.parseHexColor("3a6a9b"));
        }

        TextView fragment_facility_header_title = (TextView) rootLayout.findViewById(R.id.fragment_facility_header_title);
        if (fragment_facility_header_title != null) {
            fragment_facility_header_title.setText((String) facilityData[0]);
        }

        TextView fragment_facility_header_subtitle = (TextView) rootLayout.findViewById(R.id.fragment_facility_header_subtitle);
        if (fragment_facility_header_subtitle != null) {
            // A subtitle that is blank after trimming hides the view, so it takes no space.
            if (((String) facilityData[1]).trim().isEmpty() == true) {
                fragment_facility_header_subtitle.setVisibility(View.GONE);
            }
            else {
                fragment_facility_header_subtitle.setText((String) facilityData[1]);
            }
        }

        String[] imagepaths =  AppData.getFacilityImages(activity, facilityid);
        ViewPager fragment_facility_slideshow 			= (ViewPager) rootLayout.findViewById(R.id.fragment_facility_slideshow);
        CirclePageIndicator fragment_facility_slideshow_indicator = (CirclePageIndicator) rootLayout.findViewById(R.id.fragment_facility_slideshow_indicator);

        LinearLayout button_navigation = (LinearLayout) rootLayout.findViewById(R.id.button_navigation);
        // The root view has not been laid out yet, so getHeight returns 0 here and the offset is a
        // third of the screen height; on a 1920 px screen that is 640 px.
        button_navigation.setTranslationY((getScreenHeight() / 3) - button_navigation.getHeight());

        // With at least one image, the pager gets a SlideshowAdapter, the indicator is bound to
        // the pager, and a page-change listener receives the image paths.
        if (imagepaths.length > 0) {

            if (fragment_facility_slideshow != null && fragment_facility_slideshow_indicator != null) {

                // set facility color until images ar shown
                fragment_facility_slideshow.setBackgroundColor(bgColor);

                SlideshowAdapter adapter = new SlideshowAdapter(activity, imagepaths);
                fragment_facility_slideshow.setAdapter(adapter);

                fragment_facility_slideshow_indicator.setViewPager(fragment_facility_slideshow);

                SlideshowGestureListener listener = new SlideshowGestureListener(this, null );

                new GestureDetectorCompat(activity, listener);

                // The listener receives the pager and the image paths.
                fragment_facility_slideshow.addOnPageChangeListener(new SlideshowPageChangeListener(this, fragment_facility_slideshow, imagepaths));
            }
        }
        // hide indicator on no images
        else {
            // With no images, the navigation bar, pager and indicator are all hidden.
            button_navigation.setAlpha(0);
            fragment_facility_slideshow.setVisibility(View.GONE);
            fragment_facility_slideshow_indicator.setVisibility(View.GONE);
        }

        // The slideshow height is set to a third of the screen height and the slideshow is shifted
        // down 40 px, and the indicator is placed at the bottom of that third; on a 2400 px screen
        // this is 800 px.
        int screenHeight 							 = FacilityFragment.getScreenHeight() / 3;
        fragment_facility_slideshow.getLayoutParams().height = screenHeight;
        fragment_facility_slideshow.setTranslationY(40);
        fragment_facility_slideshow_indicator.setTranslationY((getScreenHeight() / 3) - fragment_facility_slideshow_indicator.getHeight());
        fragment_facility_slideshow.requestLayout();

        // when only one picture, hide NaviButtons and indicator
        if(imagepaths.length <= 1) {
            button_navigation.setAlpha(0);
            ImageView left_button		  = (ImageView) rootLayout.findViewById(R.id.left_button);
            ImageView right_button 		  = (ImageView) rootLayout.findViewById(R.id.right_button);
            left_button.setVisibility(View.GONE);
            right_button.setVisibility(View.GONE);
            fragment_facility_slideshow_indicator.setVisibility(View.GONE);
        }

        // The left arrow starts hidden because the pager opens on its first page; the right arrow
        // keeps the visibility set just above.
        ImageView left_button = (ImageView) rootLayout.findViewById(R.id.left_button);
        left_button.setVisibility(View.GONE);
        left_button.setOnClickListener(new PreviousImageClickListener(this, fragment_facility_slideshow));

        ImageView right_button = (ImageView) rootLayout.findViewById(R.id.right_button);
        right_button.setOnClickListener(new NextImageClickListener(this, fragment_facility_slideshow, imagepaths));


        LinearLayout fragment_facility_blocks = (LinearLayout) rootLayout.findViewById(R.id.fragment_facility_blocks);

        // Without the blocks container, the method returns before the intro text or any block is
        // loaded.
        if (fragment_facility_blocks == null) return rootLayout;


        WebView fragment_facility_introtext = (WebView) rootLayout.findViewById(R.id.fragment_facility_introtext);
        if (fragment_facility_introtext != null) {
            fragment_facility_introtext.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            fragment_facility_introtext.setWebViewClient(new IntroTextWebViewClient(this, facilityid));
            String encodedHtml = null;
            try {
                // URLEncoder turns spaces into '+' and a literal '+' into %2B, so replacing '+'
                // with a space gives back the spaces and loadData decodes the rest; for example,
                // "a b+c" becomes "a+b%2Bc" and then "a b%2Bc". UTF-8 is a charset every Java
                // platform must support, so the catch is not expected to run.
                encodedHtml = URLEncoder.encode( (String) facilityData[2], "utf-8").replaceAll("\\+", " ");
                fragment_facility_introtext.loadData(encodedHtml, "text/html; charset=utf-8", "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An alpha of 1 out of 255 makes the web view background almost fully transparent, so
            // the layout behind it shows through.
            fragment_facility_introtext.setBackgroundColor(Color.argb(1, 0, 0, 0));
        }


        LayoutInflater inflater_facilityblock = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Object[] blocks = AppData.getFacilityBlocks(activity, facilityid);
        for (int i = 0; i < blocks.length; i++) {

            Object[] block 	= (Object[]) 	blocks[i];

            View facilityblockview 		= inflater_facilityblock.inflate(R.layout.facility_block, fragment_facility_blocks, false);
            facilityblockview.setLayoutParams(layoutParams);

            TextView facility_block_title = (TextView) facilityblockview.findViewById(R.id.facility_block_title);
            if (facility_block_title != null) {

                facility_block_title.setText((String)block[0]);
                facility_block_title.setTextColor(textColor);

                GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                // The title background fades from top to bottom, going from the global alpha
                // scaled to 0–255 down to fully transparent; with alpha 0.8 the top value is (int)
                // 204.0, which is 204.
                int c0 = Color.argb((int)(255.0 * alpha), 58, 106, 155);
                int c1 = Color.argb(0, 58, 106, 155);

                int[] colors = new int[] { c0, c1 };

                GradientDrawable gradientDrawable = new GradientDrawable(gradientOrientation, colors);
                gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});

                // The title gets a drawable created from the gradient's constant state instead of
                // the gradient object itself.
                Drawable mDrawable = gradientDrawable.getConstantState().newDrawable();
                facility_block_title.setBackground(mDrawable);
            }

            WebView facility_block_body = (WebView) facilityblockview.findViewById(R.id.facility_block_body);
            if (facility_block_body != null) {
                facility_block_body.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                // Each block body gets its own BlockWebViewClient that carries the facility id.
                facility_block_body.setWebViewClient(new BlockWebViewClient(this, facilityid));
                String encodedHtml = null;
                try {
                    encodedHtml = URLEncoder.encode((String) block[1], "utf-8").replaceAll("\\+", " ");
                    facility_block_body.loadData(encodedHtml, "text/html; charset=utf-8", "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                facility_block_body.setBackgroundColor(Color.argb(1,0,0,0));
            }

            Button facility_block_button = (Button) facilityblockview.findViewById(R.id.facility_block_button);
            if (facility_block_button != null) {

                // The button is shown only when both block[2] and block[3] are non-empty;
                // otherwise it keeps the visibility set in the layout. Its listener receives the
                // whole block.
                if (((String)block[2]).isEmpty() == false && ((String)block[3]).isEmpty() == false) {

                    facility_block_button.setVisibility(View.VISIBLE);

                    facility_block_button.setText((String) block[2]);
                    ViewUtils.setGradientBackground(facility_block_button, startColor, endColor, 1);
                    facility_block_button.setOnClickListener(new BlockButtonClickListener(this, block, facilityid));
                }
            }
            fragment_facility_blocks.addView(facilityblockview);

        }

        return rootLayout;
    }

    /**
     * Returns the height in pixels taken from the system display metrics, not from this fragment's
     * window.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    static void switchToWeb(FacilityFragment yourClass, String url, int facilityid) {

        Log.d("YOUR-TAG-NAME",  "SwitchToWeb: " + url);

        if (url.contains("https")) {
            androidx.fragment.app.FragmentTransaction transaction = yourClass.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
            transaction.hide(yourClass);
            transaction.replace(R.id.activity_main_content_frame, WebFragment.newInstance(url, MainActivity.webFragmentMode, facilityid, 0, 0), MainActivity.webFragmentTag);
            transaction.commit();
        }
        else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            yourClass.startActivity(browserIntent);
        }
    }
}
