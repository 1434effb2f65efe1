/*
 * Builds a list of video buttons. onCreateView inflates the layout, sets the header, then turns
 * each entry from AppData.getVideoItems into a cell. The cell is tagged with video[0] and its
 * button is labelled with video[1] and given a VideoClickListener for the entry. Each entry is an
 * Object[] whose slot 0 the listener unboxes as an int and whose slot 1 is a String.
 */
package com.ixtadex.aicn.events;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

import nl.recreatieapps.MarinaStrandbad.R;

public class VideosFragment extends BaseFragment {
	private FragmentActivity activity;
	private RelativeLayout rootView;

	/**
	 * Only the first instance is recorded in MainActivity's shared controller lists; later
	 * instances are returned without being added.
	 */
	public static final VideosFragment newInstance() {
		VideosFragment f = new VideosFragment();
		if(!MainActivity.viewControllerClasses.contains(VideosFragment.class)){
			MainActivity.viewControllers.add(f);
			MainActivity.viewControllerClasses.add(VideosFragment.class);
		}
		Log.d("YOUR-TAG-NAME", "id viewControllers: "+MainActivity.viewControllers);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		this.activity = super.getActivity();
		this.rootView = (RelativeLayout)inflater.inflate(R.layout.fragment_videos, paramViewGroup, false);

		MainActivity.setHeader(this.activity, this.rootView, Section.VideoImpression);
		MainActivity.setHeaderTitle(this.activity, getResources().getString(R.string.start_button_videos));

		int roundedCornerRadius = ViewUtils.dpToPx(this.activity, getResources().getInteger(R.integer.rounded_corner_radius));
		LinearLayout backButton = (LinearLayout)rootView.findViewById(R.id.header_back);
		backButton.setOnClickListener(new BackListener(this));

		TypedValue alphaValue = new TypedValue();
		getResources().getValue(R.dimen.global_alpha, alphaValue, true);
		float alpha = alphaValue.getFloat();
		int borderColor = Color.parseColor("#3a6a9b");
		int buttonColor = Color.parseColor("#3a6a9b");

		TextView headerText = (TextView)this.rootView.findViewById(R.id.fragment_videos_list_header_text);
		if (headerText != null) {
			String title = AppData.getSectionTitle(this.activity, Section.VideoImpression);
			// A null or empty title leaves the layout's own header text in place; there is no
			// localized fallback here.
			if ((title != null) && (!title.isEmpty())) {
				headerText.setText(title);
			}

			ViewUtils.setTextBackground(headerText, Color.WHITE, Color.BLACK, alpha);
		}

		LinearLayout videoList = (LinearLayout)this.rootView.findViewById(R.id.fragment_videos_list);
		// Without a list container the screen is returned with no entries.
		if (videoList == null) {
			return rootView;
		}

		LayoutInflater layoutInflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; this one params object is
		// shared by every cell.
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
		Object[] videos = AppData.getVideoItems(this.activity);

		for (int i = 0; i < videos.length; i++) {
			Object[] video = (Object[])videos[i];
			// Inflated with attachToRoot false so the layout params can be set before addView.
			View viewEntry = layoutInflater.inflate(R.layout.video_list_cell, videoList, false);
			viewEntry.setLayoutParams(layoutParams);
			viewEntry.setTag(video[0]);

			Button button = (Button)viewEntry.findViewById(R.id.video_button);
			// A cell without a button is still added but has no click handling.
			if (button != null) {
				ViewUtils.setBorderedBackground(button, buttonColor, Color.WHITE, alpha);

				button.setText((String)video[1]);
				button.setOnClickListener(new VideoClickListener(this, video));
			}
			videoList.addView(viewEntry);
		}
		return this.rootView;
	}
}
