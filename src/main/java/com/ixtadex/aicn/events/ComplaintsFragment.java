/*
 * Builds and drives a complaint form. onCreateView inflates the layout and styles the header and
 * form with one translucent blue. It fills the labels with localized strings, hides fields whose
 * ids are missing from AppData's enabled elements, and loads a spinner with a prompt followed by
 * the complaint type labels. The spinner, back button and submit button get listener objects bound
 * to this fragment. Package-level static helpers take the fragment as their first argument and
 * read or replace its fields, so they depend on onCreateView having set activity, rootView and
 * typeImage first.
 */
package com.ixtadex.aicn.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.CategoryGridAdapter;
import com.ixtadex.aicn.Classes.CategoryItem;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.Complaint;
import com.ixtadex.aicn.Classes.ComplaintType;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.web.ComplaintSender;
import com.ixtadex.aicn.enums.Section;
import com.ixtadex.aicn.config.Settings;
import com.ixtadex.aicn.data.AppData;

import java.util.ArrayList;
import java.util.List;

import nl.recreatieapps.MarinaStrandbad.R;

public class ComplaintsFragment extends BaseFragment {
	/**
	 * Set from getActivity() at the start of onCreateView; the static helpers use it as their
	 * Context, so it is null until the view is created.
	 */
	FragmentActivity activity;
	/**
	 * This class never assigns it; updateTypeImage does nothing while it is null.
	 */
	CategoryItem category;
	/**
	 * Choices shown in the type popup; this class never assigns it, and when it is null or empty
	 * showTypePopup shows a not-available toast instead.
	 */
	CategoryItem[] categories;
	ImageView typeImage;
	long lastUpdated;
	/**
	 * Inflated root, also used as the anchor whose window hosts the type popup.
	 */
	private RelativeLayout rootView;
	/**
	 * Replaced by a new ComplaintSender on every sendComplaint call, so only the latest send keeps
	 * a reference.
	 */
	ComplaintSender sender;

	/**
	 * Shows the current category's image and rebinds its tap handler to the given container; it
	 * needs both category and the typeImage found in onCreateView.
	 */
	static void updateTypeImage(ComplaintsFragment fragment, ViewGroup container) {
		if (fragment.category != null && fragment.typeImage != null) {
			fragment.typeImage.setImageResource(fragment.category.getImageResource());
			fragment.typeImage.setOnClickListener(null);
			fragment.typeImage.setOnClickListener(new TypeImageClickListener(fragment, container));
		}
	}

	/**
	 * Positions of 0 or less return at once; in the spinner built by onCreateView, index 0 is the
	 * "make selection" prompt rather than a type.
	 */
	static void showTypePopup(ComplaintsFragment fragment, ViewGroup container, int position) {
		if (position <= 0) {
			return;
		}
		if (fragment.categories != null && fragment.categories.length > 0) {
			int roundedCornerRadius = ViewUtils.dpToPx(fragment.activity, fragment.getResources().getInteger(R.integer.rounded_corner_radius));
			int backgroundColor = ColorUtils.getBackgroundColor(fragment.activity);
			int textColor = ColorUtils.getTextColor(fragment.activity);
			ColorUtils.getButtonFillColor(fragment.activity);
			ColorUtils.getButtonBorderColor(fragment.activity);

			TypedValue alphaValue = new TypedValue();
			fragment.getResources().getValue(R.dimen.global_alpha, alphaValue, true);
			float alpha = alphaValue.getFloat();

			LayoutInflater inflater = (LayoutInflater)fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Width and height of -1 are MATCH_PARENT, so the popup covers the whole window; the
			// layout is inflated against container for its params but not attached to it.
			PopupWindow popup = new PopupWindow(inflater.inflate(R.layout.report_popup, container, false), -1, -1, true);
			popup.setFocusable(true);
			View popupView = popup.getContentView();
			// A 40% black scrim behind the popup content.
			popupView.setBackgroundColor(ViewUtils.withAlpha(0.4F, Color.BLACK));

			TextView popupHeader = (TextView)popupView.findViewById(R.id.report_popup_header);
			ViewUtils.setRoundedEndsBackground(popupHeader, backgroundColor, roundedCornerRadius, alpha, true, false);
			popupHeader.setTextColor(textColor);
			popupHeader.setText(AppData.getLocalizedString(fragment.getActivity(), "complaints_label_picktype"));

			GridView typeGrid = (GridView)popupView.findViewById(R.id.report_popup_gridview);
			ViewUtils.setRoundedEndsBackground(typeGrid, backgroundColor, roundedCornerRadius, alpha, false, true);
			typeGrid.setAdapter(new CategoryGridAdapter(fragment.activity, fragment.categories));
			// The item listener receives the popup itself along with the fragment and container.
			typeGrid.setOnItemClickListener(new ComplaintTypeItemClickListener(fragment, container, popup));
			// Gravity 0 is Gravity.NO_GRAVITY, so the full-size popup sits at offset 0,0 of
			// rootView's window.
			popup.showAtLocation(fragment.rootView, 0, 0, 0);
		} else {
			fragment.showMessage(AppData.getLocalizedString(fragment.getActivity(), "complaints_alert_notavailable"));
		}
	}

	/**
	 * Returns the localized string for key; it uses getActivity(), not the cached activity field.
	 */
	static String getText(ComplaintsFragment fragment, String key) {
		return AppData.getLocalizedString(fragment.getActivity(), key);
	}

	static void showToast(ComplaintsFragment fragment, String message) {
		Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The sender and its callback are created before the connectivity check, so the field is
	 * replaced even when nothing is sent.
	 */
	static void sendComplaint(ComplaintsFragment fragment, Complaint complaint) {
		fragment.sender = new ComplaintSender(fragment.activity);
		fragment.sender.setCallback(new ComplaintSendListener(fragment));
		// With no network, both an alert and the errorsend toast are shown and the complaint is
		// dropped.
		if (!ViewUtils.isNetworkConnected(fragment.activity)) {
			ImageLoader.showAlert(fragment.activity, AppData.getLocalizedString(fragment.getActivity(), "global_error"), "No network");
			fragment.showMessage(AppData.getLocalizedString(fragment.getActivity(), "complaints_alert_errorsend_body"));
		} else {
			fragment.sender.send(complaint);
		}
	}

	/**
	 * Only the first instance of this class is added to MainActivity's shared viewControllers
	 * list; later instances are returned but not recorded.
	 */
	public static final ComplaintsFragment newInstance() {
			ComplaintsFragment f = new ComplaintsFragment();
			if(!MainActivity.viewControllerClasses.contains(ComplaintsFragment.class)){
				MainActivity.viewControllers.add(f);
				MainActivity.viewControllerClasses.add(ComplaintsFragment.class);
			}
			Log.d("YOUR-TAG-NAME", "id viewControllers: "+MainActivity.viewControllers);
			return f;
		}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		// Must come first, because every styling call below and the static helpers use this field.
		this.activity = super.getActivity();
		this.rootView = (RelativeLayout)paramLayoutInflater.inflate(R.layout.fragment_complaints, paramViewGroup, false);

		Settings.loadSettings();
		MainActivity.setHeader(this.activity, rootView, Section.Complaints);
		MainActivity.setHeaderTitle(this.activity, getResources().getString(R.string.start_button_complaints));

		// The corner radius resource is in dp and is converted to pixels once, then reused for the
		// header shape and the submit button.
		final int roundedCornerRadius = ViewUtils.dpToPx(this.activity, this.getResources().getInteger(R.integer.rounded_corner_radius));
		LinearLayout backButton = (LinearLayout)this.rootView.findViewById(R.id.header_back);
		backButton.setOnClickListener(new BackListener(this));

		// global_alpha is a float stored as a dimen value, so it is read through TypedValue rather
		// than as a dimension.
		TypedValue alphaValue = new TypedValue();
		this.getResources().getValue(R.dimen.global_alpha, alphaValue, true);
		float alpha = alphaValue.getFloat();
		int borderColor = Color.parseColor("#3a6a9b");
		int buttonColor = Color.parseColor("#3a6a9b");

		final TextView headerText = (TextView)this.rootView.findViewById(R.id.fragment_complaints_list_header_text);

		// A missing or empty section title falls back to the localized "category_complaints"
		// string.
		if (headerText != null) {
			String title = AppData.getSectionTitle(this.activity, Section.Complaints);
			if ((title == null) || (title.isEmpty())) {
				title = AppData.getLocalizedString(super.getActivity(), "category_complaints");
			}
			headerText.setText(title);

			// Radii come as x/y pairs per corner, so the first four values round only the top two
			// corners and the header meets the form below squarely.
			GradientDrawable new_shape = new GradientDrawable();
			// Top-left radius
			// Top-right radius
			// Bottom-right radius
			// Bottom-left radius
			new_shape.setCornerRadii(new float[] { roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, 0, 0, 0, 0 });
			int alphaColor = ViewUtils.withAlpha(alpha, borderColor);
			new_shape.setColor(alphaColor);
			headerText.setBackground(new_shape);
			headerText.setTextColor(Color.WHITE);
		}

		LinearLayout mainLayout = (LinearLayout)this.rootView.findViewById(R.id.fragment_complaints_layout);

		// The form body uses the same translucent colour as the header, so the two read as one
		// panel.
		mainLayout.setBackgroundColor(ViewUtils.withAlpha(alpha, borderColor));

		TextView introTextLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_introtext_label);
		introTextLabel.setTextColor(Color.BLACK);

		String introText = AppData.getIntroText(this.activity);
		// Empty intro text collapses the label with GONE so it leaves no gap.
		if (introText.isEmpty()) {
			introTextLabel.setVisibility(View.GONE);
		} else {
			introTextLabel.setVisibility(View.VISIBLE);
			introTextLabel.setText(introText);
		}

		TextView nameLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_name_label);
		nameLabel.setTextColor(Color.WHITE);
		EditText nameInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_name_input);
		nameInput.setTextColor(Color.WHITE);
		TextView locationLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_location_label);
		locationLabel.setTextColor(Color.WHITE);
		EditText locationInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_location_input);
		locationInput.setTextColor(Color.WHITE);
		TextView streetLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_street_label);
		streetLabel.setTextColor(Color.WHITE);
		EditText streetInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_street_input);
		streetInput.setTextColor(Color.WHITE);
		TextView postalCodeCityLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_postalcodecity_label);
		postalCodeCityLabel.setTextColor(Color.WHITE);
		EditText postalcodeInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_postalcode_input);
		postalcodeInput.setTextColor(Color.WHITE);
		EditText cityInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_city_input);
		cityInput.setTextColor(Color.WHITE);
		TextView phoneLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_phone_label);
		phoneLabel.setTextColor(Color.WHITE);
		EditText phoneInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_phone_input);
		phoneInput.setTextColor(Color.WHITE);
		TextView emailLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_email_label);
		emailLabel.setTextColor(Color.WHITE);
		EditText emailInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_email_input);
		emailInput.setTextColor(Color.WHITE);
		TextView firstNameLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_firstname_label);
		firstNameLabel.setTextColor(Color.WHITE);
		EditText firstnameInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_firstname_input);
		firstnameInput.setTextColor(Color.WHITE);
		TextView lastNameLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_lastname_label);
		lastNameLabel.setTextColor(Color.WHITE);
		EditText lastnameInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_lastname_input);
		lastnameInput.setTextColor(Color.WHITE);
		TextView ageLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_age_label);
		ageLabel.setTextColor(Color.WHITE);
		EditText ageInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_age_input);
		ageInput.setTextColor(Color.WHITE);
		TextView aboutLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_about_label);
		aboutLabel.setTextColor(Color.WHITE);
		TextView typeLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_type_label);
		typeLabel.setTextColor(Color.WHITE);
		RelativeLayout postalCodeCityContainer = (RelativeLayout)this.rootView.findViewById(R.id.fragment_complaints_postalcodecity_container);

		firstNameLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_firstname"));
		lastNameLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_lastname"));
		ageLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_age"));
		phoneLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_phone"));
		emailLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_email"));
		locationLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_placenr"));
		streetLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_address"));
		postalCodeCityLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_zipcity"));
		nameLabel.setText(AppData.getLocalizedString(super.getActivity(), "inputs_label_name"));
		aboutLabel.setText(AppData.getLocalizedString(super.getActivity(), "complaints_label_type"));
		typeLabel.setText(AppData.getLocalizedString(super.getActivity(), "complaints_label_type_selected"));

		// Element ids 1 to 10 each switch on one field; any id not returned hides that field. For
		// example, ids {1, 2, 5} leave only first name, last name and email, and also hide the
		// postcode/city row because neither 8 nor 9 is present.
		int[] ids = AppData.getEnabledElements(this.activity, 1);
		if (!ViewUtils.contains(ids, 1)) {
			firstNameLabel.setVisibility(View.GONE);
			firstnameInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 2)) {
			lastNameLabel.setVisibility(View.GONE);
			lastnameInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 3)) {
			ageLabel.setVisibility(View.GONE);
			ageInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 4)) {
			phoneLabel.setVisibility(View.GONE);
			phoneInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 5)) {
			emailLabel.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 6)) {
			locationLabel.setVisibility(View.GONE);
			locationInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 7)) {
			streetLabel.setVisibility(View.GONE);
			streetInput.setVisibility(View.GONE);
		}
		// Postcode and city share one label and container, so each input hides on its own while
		// the label and container stay.
		if (!ViewUtils.contains(ids, 8)) {
			postalcodeInput.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(ids, 9)) {
			cityInput.setVisibility(View.GONE);
		}
		// Only when both 8 and 9 are missing does the shared postcode/city label and row
		// disappear.
		if ((!ViewUtils.contains(ids, 8)) && (!ViewUtils.contains(ids, 9))) {
			postalCodeCityLabel.setVisibility(View.GONE);
			postalCodeCityContainer.setVisibility(View.GONE);
		}

		if (!ViewUtils.contains(ids, 10)) {
			nameLabel.setVisibility(View.GONE);
			nameInput.setVisibility(View.GONE);
		}

		ComplaintType[] types = AppData.getComplaintTypes(this.activity);
		List categoryNames = new ArrayList();
		// The prompt occupies index 0, so every type label sits one position higher than its index
		// in types.
		categoryNames.add(0, AppData.getLocalizedString(super.getActivity(), "complaints_label_makeselection"));
		if(types.length > 0){
			for (ComplaintType c : types) {
				// Entry n is the nth type in array order, whatever its id.
				categoryNames.add(c.label);
			}
		}
		this.typeImage = (ImageView)this.rootView.findViewById(R.id.fragment_complaints_type_imageview);

		ArrayAdapter dataAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, categoryNames);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		Spinner spinner = (Spinner)this.rootView.findViewById(R.id.fragment_complaints_about_spinner);
		spinner.setAdapter(dataAdapter);
		// The listener gets the fragment and the container passed into onCreateView.
		spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, paramViewGroup));

		TextView complaintsTextLabel = (TextView)this.rootView.findViewById(R.id.fragment_complaints_complaint_label);
		complaintsTextLabel.setTextColor(Color.WHITE);
		complaintsTextLabel.setText(AppData.getLocalizedString(super.getActivity(), "complaints_label_comment"));
		EditText complaintTextInput = (EditText)this.rootView.findViewById(R.id.fragment_complaints_complaint_input);
		complaintTextInput.setTextColor(Color.WHITE);

		Button submitButton = (Button)this.rootView.findViewById(R.id.fragment_complaints_submit);
		if (submitButton != null) {
			ViewUtils.setCornersBackground(submitButton, buttonColor, Color.WHITE, roundedCornerRadius, alpha, false, false, true, true);

			// The listener receives the enabled ids and every input, including those hidden above.
			submitButton.setOnClickListener(new SubmitListener(this, ids, firstnameInput, lastnameInput, ageInput, phoneInput, emailInput, locationInput, streetInput, postalcodeInput, cityInput, nameInput, complaintTextInput));
		}

		return this.rootView;
	}

	/**
	 * Instance counterpart of showToast; both show a short toast on the cached activity.
	 */
	private void showMessage(String message) {
		Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A null view falls back to the current focus; with no focused view there is no window token
	 * and the keyboard is left alone.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (view == null) {
			view = this.activity.getCurrentFocus();
			if (view == null) {
				return;
			}
		}

		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
