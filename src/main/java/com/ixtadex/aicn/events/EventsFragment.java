/*
 * Shows a paged, date-grouped list of events and lets the user reserve a time slot through a popup
 * form. onCreateView reads the arguments, styles the header and toggle buttons, wires the paging
 * and back listeners, then calls loadEvents. loadEvents and sendReservation each replace the
 * shared loader field with a new ComplaintSender whose callback object gets the reply.
 * populateEventList rebuilds the rows from a JSON reply, giving each time slot an info dialog and,
 * when reservable, an enroll path into showReservationPopup. rootView and activity are set in
 * onCreateView, so every other method relies on it having run first.
 */
package com.ixtadex.aicn.events;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.Classes.ColorUtils;
import com.ixtadex.aicn.Classes.EventOption;
import com.ixtadex.aicn.Classes.ImageLoader;
import com.ixtadex.aicn.Classes.ViewUtils;
import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;
import com.ixtadex.aicn.web.ComplaintSender;

import java.util.ArrayList;

import nl.recreatieapps.MarinaStrandbad.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventsFragment extends BaseFragment {

	/**
	 * Root of the inflated fragment_events layout. populateEventList looks up its list views here,
	 * and showReservationPopup anchors the popup on it.
	 */
	private RelativeLayout rootView;
	/**
	 * Captured in onCreateView. The static helpers use it for dialogs, inflaters, network checks
	 * and the service id.
	 */
	FragmentActivity activity;
	/**
	 * Replaced by a new ComplaintSender on each events request and each reservation send, so only
	 * the latest request stays referenced here. clearLoader sets it back to null.
	 */
	ComplaintSender loader;
	/**
	 * Reset to 0 on every onCreateView and used as the page for the first loadEvents call.
	 */
	int pageIndex;
		
	/**
	 * Fragments are re-created by the platform through this no-argument constructor, so all inputs
	 * arrive through getArguments instead of constructor parameters.
	 */
	public EventsFragment() {
	}

		/**
		 * Expects a reply holding periodfrom, periodto and a recreationdates array in which each
		 * date has a RecreationDateTimes array. Each date becomes an event_date_list_cell whose
		 * timeslist gets one time cell per entry. The method does nothing when the list layout is
		 * absent. dataview decides whether images show, and container is handed to the enroll
		 * listeners for the reservation popup.
		 */
		static void populateEventList(EventsFragment fragment, ViewGroup container, JSONObject jsonRoot, boolean dataview) {
			LinearLayout listLayout = (LinearLayout) fragment.rootView.findViewById(R.id.fragment_events_list);
			if (listLayout != null) {
				// Clearing first makes a new page replace the old rows instead of adding to them.
				listLayout.removeAllViews();
				int rounded = ViewUtils.dpToPx(fragment.activity, fragment.getResources().getInteger(R.integer.rounded_corner_radius));
				TypedValue outValue = new TypedValue();
				// The true argument resolves resource references. The float read here becomes the
				// alpha for every translucent white background below.
				fragment.getResources().getValue(R.dimen.global_alpha, outValue, true);
				float alpha = outValue.getFloat();
				LayoutInflater inflater = (LayoutInflater) fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				TextView tv;
				LinearLayout eventTimeList;
				String from = jsonRoot.optString("periodfrom", "");
				String to = jsonRoot.optString("periodto", "");
				tv = (TextView) fragment.rootView.findViewById(R.id.fragment_events_list_period);
				tv.setBackgroundColor(ViewUtils.withAlpha(alpha, Color.WHITE));
				tv.setTextColor(Color.BLACK);
				// With periodfrom "01-06" and periodto "30-06" the header reads "01-06 - 30-06";
				// if both keys are missing it reads " - ".
				tv.setText(String.format("%s - %s", from, to));
				JSONArray jsonDates = jsonRoot.optJSONArray("recreationdates");
				for (int i = 0; i < jsonDates.length(); i++) {
					JSONObject jsonDate = jsonDates.optJSONObject(i);
					String date = jsonDate.optString("Date", "");
					// Inflated against listLayout for its layout params but not attached; it is
					// added only after its time rows are filled.
					View v = inflater.inflate(R.layout.event_date_list_cell, listLayout, false);
					tv = (TextView) v.findViewById(R.id.event_date_list_cell_datetext);
					tv.setBackgroundColor(ViewUtils.withAlpha(alpha, Color.WHITE));
					tv.setTextColor(Color.BLACK);
					tv.setText(date);
					v.findViewById(R.id.event_date_list_cell_spacer).setVisibility(View.GONE);
					eventTimeList = (LinearLayout) v.findViewById(R.id.event_date_list_cell_timeslist);
					JSONArray jsonEventTimes = jsonDate.optJSONArray("RecreationDateTimes");
					for (int x = 0; x < jsonEventTimes.length(); x++) {
						JSONObject jsonEventTime = jsonEventTimes.optJSONObject(x);
						// Missing keys fall back to 0, an empty string or false, so an entry
						// without Reserv gets no enroll option.
						int eventId = jsonEventTime.optInt("id", 0);
						String time = jsonEventTime.optString("Time", "");
						int uStart = jsonEventTime.optInt("uStart", 0);
						int uEnd = jsonEventTime.optInt("uEnd", 0);
						String text1 = jsonEventTime.optString("Text1", "");
						String text2 = jsonEventTime.optString("Text2", "");
						boolean reservation = jsonEventTime.optBoolean("Reserv", false);
						boolean full = jsonEventTime.optBoolean("Full", false);
						JSONObject jsonImage = jsonEventTime.optJSONObject("Image");
						// Stays empty when there is no Image object, which later skips image
						// loading.
						String imageUrl = "";
						if (jsonImage != null)
							imageUrl = jsonImage.optString("url", "");
						
						// Positional contract for the popup and listeners: 0 id, 1 uStart, 2 uEnd,
						// 3 date, 4 time, 5 Text1, 6 Text2. showReservationPopup writes 0 to 2
						// into hidden fields and shows 5, 6, 3, 4 as the event text, so reordering
						// breaks those readers.
						final String[] eventInfo = {
							String.valueOf(eventId),
							String.valueOf(uStart),
							String.valueOf(uEnd),
							date,
							time,
							text1,
							text2
						};
						
						final boolean enabled = reservation;
						final boolean showImages = dataview;
						
						View va = inflater.inflate(R.layout.event_date_list_time_cell, listLayout, false);
						// The tag is the event id boxed as an Integer.
						va.setTag(eventId);
						ViewUtils.setFillBackground(va, Color.WHITE, alpha, null);
						AlertDialog.Builder infoBuilder = new AlertDialog.Builder(fragment.activity);
						// One dialog per time cell, built up front with Text1 as title and Text2
						// as message. The cell, image and info listeners all show this same
						// instance.
						final AlertDialog infoDlg = infoBuilder.create();
						infoDlg.setTitle(text1);
						infoDlg.setMessage(text2);
						infoDlg.setButton(DialogInterface.BUTTON_POSITIVE, AppData.getLocalizedString(fragment.getActivity(), "global_button_close"), new DialogCloseListener(fragment));
						// The dialog offers Enroll only when Reserv is true and Full is false.
						// This is the same condition that gives the list button a
						// SubscribeListener further down.
						if (enabled && !full)
							infoDlg.setButton(DialogInterface.BUTTON_NEUTRAL, AppData.getLocalizedString(fragment.getActivity(), "events_button_enroll"), new EnrollDialogListener(fragment, container, eventInfo));
						va.setOnClickListener(new TimeCellClickListener(fragment, infoDlg));
						ImageView image = (ImageView) va.findViewById(R.id.event_date_list_time_cell_image);
						// In data view, an image loads only when a URL is present, and tapping the
						// image opens the info dialog. Otherwise the image view is removed from
						// layout entirely.
						if (showImages) {
							if ((imageUrl != null) && (!imageUrl.isEmpty()))
								ImageLoader.loadImage(fragment.activity, image, imageUrl);
							image.setOnClickListener(new TimeImageClickListener(fragment, infoDlg));
						} else
							image.setVisibility(View.GONE);
						tv = (TextView) va.findViewById(R.id.event_date_list_time_cell_title);
						tv.setTextColor(Color.BLACK);
						tv.setText(text1);
						tv = (TextView) va.findViewById(R.id.event_date_list_time_cell_time);
						tv.setTextColor(Color.BLACK);
						tv.setText(time);
						Button buttonSubscribe = (Button) va.findViewById(R.id.event_date_list_time_cell_subscribe);
						// The button label says full or enroll depending only on Full; whether the
						// button shows at all is decided below.
						String s = full
								? AppData.getLocalizedString(fragment.getActivity(), "events_button_full")
								: AppData.getLocalizedString(fragment.getActivity(), "events_button_enroll");
						buttonSubscribe.setText(s);
						buttonSubscribe.setTextColor(Color.BLACK);
						ViewUtils.setRoundedBackground(buttonSubscribe, Color.WHITE, Color.BLACK, 1, 4, 0.5F, 0.8F);
						// There are three outcomes. A reservable slot with room gets a visible,
						// clickable button. A reservable but full slot gets a visible, disabled
						// button, so Reserv true with Full true shows a greyed "full". A slot that
						// is not reservable hides the button.
						if (enabled) {
							if (full) {
								buttonSubscribe.setVisibility(View.VISIBLE);
								buttonSubscribe.setEnabled(false);
							} else {
								buttonSubscribe.setVisibility(View.VISIBLE);
								buttonSubscribe.setOnClickListener(new SubscribeListener(fragment, container, eventInfo));
							}
						} else
							buttonSubscribe.setVisibility(View.GONE);
						tv = (TextView) va.findViewById(R.id.event_date_list_time_cell_info);
						tv.setTextColor(Color.BLACK);
						tv.setOnClickListener(new InfoClickListener(fragment, infoDlg));
						// Time rows go into this date's own timeslist, not into listLayout.
						eventTimeList.addView(va);
					}
					listLayout.addView(v);
				}
			}
		}
 
		/**
		 * Needs an arguments bundle with eventid, dataview and headertxt. activity and rootView
		 * are assigned first because the header setup, listeners and loadEvents all use them.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			// inflate the layout for this fragment
			activity = super.getActivity();
			rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_events, container, false);
			MainActivity.setHeader(activity, rootView, Section.Events);
			MainActivity.setHeaderTitle(activity, getResources().getString(R.string.start_button_events));
			MainActivity.setHeader(activity, rootView, Section.Events.id, 0);

			// getArguments must be non-null; a missing eventid or dataview reads as 0 or false.
			final int eventId = getArguments().getInt("eventid");
			boolean dataView = getArguments().getBoolean("dataview");
			String location_header = getArguments().getString("headertxt");
			int rounded = ViewUtils.dpToPx(activity, getResources().getInteger(R.integer.rounded_corner_radius));
			TypedValue outValue = new TypedValue();
			getResources().getValue(R.dimen.global_alpha, outValue, true);
			float alpha = outValue.getFloat();
			
			pageIndex = 0;
			TextView tv = (TextView) rootView.findViewById(R.id.fragment_events_list_header_text);
			if (tv != null) {
				String title = AppData.getSectionTitle(activity, Section.Events);
				if ((title != null) && (!title.isEmpty()))
					tv.setText(title);
				// An empty or null headertxt falls back to the section title; headertxt "Beach"
				// shows "Beach".
				tv.setText((location_header == null) || (location_header.isEmpty()) ? title : location_header);
				ViewUtils.setTextBackground(tv, Color.WHITE, Color.BLACK, alpha);
			}
			RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.fragment_events_listbuttons);
			layout.setBackgroundColor(ViewUtils.withAlpha(alpha, Color.WHITE));
			Button b1 = (Button) layout.findViewById(R.id.fragment_events_showacts);
			ViewUtils.setBorderedBackground(b1, Color.WHITE, Color.BLACK, alpha);
			b1.setText(AppData.getLocalizedString(super.getActivity(), "events_button_activities"));
			// The two toggle buttons are enabled opposite to dataView, so the button for the view
			// already shown is disabled. Each listener is given both buttons.
			b1.setEnabled(dataView);
			Button b2 = (Button) layout.findViewById(R.id.fragment_events_showdates);
			ViewUtils.setBorderedBackground(b2, Color.WHITE, Color.BLACK, alpha);
			b2.setText(AppData.getLocalizedString(super.getActivity(), "events_button_data"));
			b2.setEnabled(!dataView);
			// The container is passed on to the paging and toggle listeners so later loads can
			// hand it to their callbacks.
			final ViewGroup root = container;
			b1.setOnClickListener(new ActivitiesClickListener(this, b2, b1));
			b2.setOnClickListener(new DataClickListener(this, b1, b2, tv, root));

			Button button = (Button) rootView.findViewById(R.id.fragment_events_prev);
			if (button != null) {
				ViewUtils.setCornersBackground(button, Color.WHITE, Color.BLACK, rounded, alpha, false, false, false, false);
				// Prev and next get the same eventId and dataView as the first load; only the page
				// differs between requests.
				button.setOnClickListener(new PrevPageListener(this, root, eventId, dataView));
			}
			button = (Button) rootView.findViewById(R.id.fragment_events_next);
			if (button != null) {
				ViewUtils.setCornersBackground(button, Color.WHITE, Color.BLACK, rounded, alpha, false, false, false, false);
				button.setOnClickListener(new NextPageListener(this, root, eventId, dataView));
			}
			// Starts with page 0, because pageIndex was just reset.
			loadEvents(container, pageIndex, eventId, dataView);
			LinearLayout back = (LinearLayout) this.rootView.findViewById(R.id.header_back);
			// The header back area uses EventsBackClickListener rather than the generic
			// BackClickListener.
			back.setOnClickListener(new EventsBackClickListener(this));
			return rootView;
		}

		/**
		 * Builds a fresh loader, attaches an AppEventsCallback bound to the container and
		 * dataView, then requests the page for eventId with the service id from ColorUtils. The
		 * callback is set before the request so the reply has a receiver.
		 */
		final void loadEvents(ViewGroup container, int page, int eventId, boolean dataView) {
			loader = new ComplaintSender(activity);
			loader.setCallback(new AppEventsCallback(this, container, dataView));
			boolean success = ViewUtils.isNetworkConnected(activity);
			// When the network check fails, the user sees "No network" and no request is made.
			if (!success) {
				String title = getResources().getString(R.string.alert_error_general_title);
				ImageLoader.showAlert(activity, title, "No network");
				return;
			}
			loader.requestEvents(eventId, page, ColorUtils.getServiceId(activity), dataView);
		}

		// Drops the current loader; always returns null.
		static ComplaintSender clearLoader(EventsFragment host, ComplaintSender previous) {
			host.loader = null;
			return null;
		}

		/**
		 * Looks up a localized string by key through the fragment's activity, for listener classes
		 * that hold only the fragment.
		 */
		static String translate(EventsFragment fragment, String localization) {
			return AppData.getLocalizedString(fragment.getActivity(), localization);
		}

		/**
		 * Follows the same pattern as loadEvents. The callback keeps the options, popup, event
		 * info and remarks so it can finish after the reply arrives.
		 */
		static void sendReservation(EventsFragment fragment, String[] eventInfo, String remarks, EventOption[] options, PopupWindow popupWindow) {
			// The loader and its callback are replaced before the network check, so loader points
			// at the new sender even when nothing is sent.
			fragment.loader = new ComplaintSender(fragment.activity);
			fragment.loader.setCallback(new OptionsLoadCallback(fragment, options, popupWindow, eventInfo, remarks));
			boolean success = ViewUtils.isNetworkConnected(fragment.activity);
			if (!success) {
				String title = fragment.getResources().getString(R.string.alert_error_general_title);
				ImageLoader.showAlert(fragment.activity, title, "No network");
			} else {
				// The options are sent only when the network check passes. Otherwise the popup stays
				// open with the alert shown.
				fragment.loader.sendOptions(options, ColorUtils.getServiceId(fragment.activity));
			}
		}

		  /**
		   * Shows a signup confirmation that also asks about posting. Yes runs
		   * SignupConfirmListener with the date, event id and message; No has no listener and only
		   * dismisses the dialog.
		   */
		  static void showSignupSuccess(EventsFragment host, String eventid, String registerpersonmsg, String date, String starttime) {
			  AlertDialog.Builder infoBuilder = new AlertDialog.Builder(host.activity);
			  // String.replace is literal, so "${0}" needs no escaping. A template "Booked ${0} at
			  // ${1}" with "12-07" and "14:00" gives "Booked 12-07 at 14:00".
			  String message = AppData.getLocalizedString(host.getActivity(), "events_alert_signup_success").replace("${0}", date).replace("${1}", starttime);
			  message += "\r\n" + AppData.getLocalizedString(host.getActivity(), "events_facebook_posttofb");
			  infoBuilder.setMessage(message);
			  infoBuilder.setIcon(android.R.drawable.ic_dialog_info);
			  infoBuilder.setNeutralButton(android.R.string.no, null);
			  infoBuilder.setPositiveButton(android.R.string.yes, new SignupConfirmListener(host, date, eventid, registerpersonmsg));
			  AlertDialog dlg = infoBuilder.create();
			  dlg.show();		  
		  }
		  
		  /**
		   * Opens a Facebook SDK feed dialog on the active session with the given parameters;
		   * ReceiptCallback gets the completion result.
		   */
		  static void showFacebookDialog(EventsFragment host, Bundle parameters) {
			  com.facebook.widget.WebDialog.FeedDialogBuilder facebookDialog = new com.facebook.widget.WebDialog.FeedDialogBuilder(host.activity, com.facebook.Session.getActiveSession(), parameters);
			  facebookDialog.setOnCompleteListener(new ReceiptCallback(host));
			  facebookDialog.build().show();
		  }

	/**
	 * Builds a full-screen reservation form for one event. It colors the form from ColorUtils,
	 * stores id, start and end in hidden fields, and shows fields by the enabled-element codes of
	 * group 2. Its back, add and next buttons share the same inputs and option list.
	 */
	public void showReservationPopup(final ViewGroup container, String[] eventInfo) {
		// A new list per popup. Add and Next receive the same instance, so whatever one stores the
		// other sees.
		ArrayList<EventOption> selectionareas = new ArrayList<EventOption>();
		
		int rounded = ViewUtils.dpToPx(this.activity, getResources().getInteger(R.integer.rounded_corner_radius));
		int bgcolor = ColorUtils.getBackgroundColor(this.activity);
		int txtcolor = ColorUtils.getTextColor(this.activity);
		int btnbordercolor = ColorUtils.getButtonBorderColor(this.activity);
		int btnfillcolor = ColorUtils.getButtonFillColor(this.activity);
		TypedValue outValue = new TypedValue();
		getResources().getValue(R.dimen.global_alpha, outValue, true);
		float alpha = outValue.getFloat();
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Focusable is needed so the EditTexts inside the popup can take keyboard input.
		final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.reserv_popup, container, false), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		popupWindow.setFocusable(true);
		TextView tv;

		View popupView = popupWindow.getContentView();
		ScrollView sv = (ScrollView) popupView.findViewById(R.id.popup_reserv_sv);
		sv.setBackgroundColor(bgcolor);
		((TextView) popupView.findViewById(R.id.popup_reserv_hidden_id)).setText(eventInfo[0]);
		((TextView) popupView.findViewById(R.id.popup_reserv_hidden_ustart)).setText(eventInfo[1]);
		((TextView) popupView.findViewById(R.id.popup_reserv_hidden_uend)).setText(eventInfo[2]);
		tv = (TextView) popupView.findViewById(R.id.popup_reserv_title);
		tv.setBackgroundColor(bgcolor);
		tv.setTextColor(txtcolor);
		// Codes 1 to 10 each control one field below, and a code absent from this array hides that
		// field. For example, without 5 the email label and input are gone.
		int[] lmntsenabled = AppData.getEnabledElements(this.activity, 2);
		
		TextView tvLocation = (TextView) popupView.findViewById(R.id.popup_reserv_location_label);
		tvLocation.setTextColor(txtcolor);
		EditText etLocation = (EditText) popupView.findViewById(R.id.popup_reserv_location_input);
		etLocation.setTextColor(txtcolor);
		TextView tvFirstname = (TextView) popupView.findViewById(R.id.popup_reserv_firstname_label);
		tvFirstname.setTextColor(txtcolor);
		EditText etFirstname = (EditText) popupView.findViewById(R.id.popup_reserv_firstname_input);
		etFirstname.setTextColor(txtcolor);
		TextView tvLastname = (TextView) popupView.findViewById(R.id.popup_reserv_lastname_label);
		tvLastname.setTextColor(txtcolor);
		EditText etLastname = (EditText) popupView.findViewById(R.id.popup_reserv_lastname_input);
		etLastname.setTextColor(txtcolor);
		TextView tvAge = (TextView) popupView.findViewById(R.id.popup_reserv_age_label);
		tvAge.setTextColor(txtcolor);
		EditText etAge = (EditText) popupView.findViewById(R.id.popup_reserv_age_input);
		etAge.setTextColor(txtcolor);
		TextView tvPhone = (TextView) popupView.findViewById(R.id.popup_reserv_phone_label);
		tvPhone.setTextColor(txtcolor);
		EditText etPhone = (EditText) popupView.findViewById(R.id.popup_reserv_phone_input);
		etPhone.setTextColor(txtcolor);
		TextView tvEmail = (TextView) popupView.findViewById(R.id.popup_reserv_email_label);
		tvEmail.setTextColor(txtcolor);
		EditText etEmail = (EditText) popupView.findViewById(R.id.popup_reserv_email_input);
		etEmail.setTextColor(txtcolor);
		TextView tvName = (TextView) popupView.findViewById(R.id.popup_reserv_name_label);
		tvName.setTextColor(txtcolor);
		EditText etName = (EditText) popupView.findViewById(R.id.popup_reserv_name_input);
		etName.setTextColor(txtcolor);
		TextView tvAddress = (TextView) popupView.findViewById(R.id.popup_reserv_address_label);
		tvAddress.setTextColor(txtcolor);
		EditText etAddress = (EditText) popupView.findViewById(R.id.popup_reserv_address_input);
		etAddress.setTextColor(txtcolor);
		TextView tvZipcity = (TextView) popupView.findViewById(R.id.popup_reserv_zipcity_label);
		tvZipcity.setTextColor(txtcolor);
		RelativeLayout zipcityLayout = (RelativeLayout) popupView.findViewById(R.id.popup_reserv_zipcity_container);
		EditText etZipcode = (EditText) popupView.findViewById(R.id.popup_reserv_zipcode_input);
		etZipcode.setTextColor(txtcolor);
		EditText etCity = (EditText) popupView.findViewById(R.id.popup_reserv_city_input);
		etCity.setTextColor(txtcolor);
		TextView tvRemarks = (TextView) popupView.findViewById(R.id.popup_reserv_remarks_label);
		tvRemarks.setTextColor(txtcolor);
		EditText etRemarks = (EditText) popupView.findViewById(R.id.popup_reserv_remarks_input);
		etRemarks.setTextColor(txtcolor);
		
		tvFirstname.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_firstname"));
		tvLastname.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_lastname"));
		tvAge.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_age"));
		tvPhone.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_phone"));
		tvEmail.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_email"));
		tvLocation.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_placenr"));
		tvAddress.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_address"));
		tvZipcity.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_zipcity"));
		tvName.setText(AppData.getLocalizedString(this.getActivity(), "inputs_label_name"));
		tvRemarks.setText(AppData.getLocalizedString(this.getActivity(), "events_label_remarks"));
		if (!ViewUtils.contains(lmntsenabled, 1)) {
			tvFirstname.setVisibility(View.GONE);
			etFirstname.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 2)) {
			tvLastname.setVisibility(View.GONE);
			etLastname.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 3)) {
			tvAge.setVisibility(View.GONE);
			etAge.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 4)) {
			tvPhone.setVisibility(View.GONE);
			etPhone.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 5)) {
			tvEmail.setVisibility(View.GONE);
			etEmail.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 6)) {
			tvLocation.setVisibility(View.GONE);
			etLocation.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 7)) {
			tvAddress.setVisibility(View.GONE);
			etAddress.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 8)) {
			etZipcode.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 9)) {
			etCity.setVisibility(View.GONE);
		}
		// Zip and city share one label and container, which hide only when codes 8 and 9 are both
		// absent. With 8 present and 9 absent, only the city input disappears.
		if (!ViewUtils.contains(lmntsenabled, 8) && !ViewUtils.contains(lmntsenabled, 9)) {
			tvZipcity.setVisibility(View.GONE);
			zipcityLayout.setVisibility(View.GONE);
		}
		if (!ViewUtils.contains(lmntsenabled, 10)) {
			tvName.setVisibility(View.GONE);
			etName.setVisibility(View.GONE);
		}

		TextView tvInfo = (TextView) popupView.findViewById(R.id.popup_reserv_event_info_label);
		tvInfo.setTextColor(txtcolor);
		// Shows Text1, Text2, date and time on separate lines, taken from eventInfo indexes 5, 6,
		// 3, 4.
		tvInfo.setText(String.format("%s\r\n%s\r\n%s\r\n%s", eventInfo[5], eventInfo[6], eventInfo[3], eventInfo[4]));
		
		Button button;
		
		button = (Button) popupWindow.getContentView().findViewById(R.id.popup_reserv_button_back);
		if (button != null) {
			// The three buttons differ only in which corner flag is set: back sets the third, next
			// the fourth and add none.
			ViewUtils.setCornersBackground(button, btnbordercolor, btnfillcolor, rounded, alpha, false, false, true, false);
			button.setOnClickListener(new PopupBackListener(this, popupWindow));
		}
		button = (Button) popupWindow.getContentView().findViewById(R.id.popup_reserv_button_add);
		if (button != null) {
			ViewUtils.setCornersBackground(button, btnbordercolor, btnfillcolor, rounded, alpha, false, false, false, false);
			// Add and Next get identical field references, enabled codes, eventInfo, remarks input
			// and list; Next also gets popupWindow.
			button.setOnClickListener(new PopupAddListener(this, lmntsenabled, etFirstname, etLastname, etAge, etPhone, etEmail, etLocation, etAddress, etZipcode, etCity, etName, eventInfo, etRemarks, selectionareas));
		}
		button = (Button) popupWindow.getContentView().findViewById(R.id.popup_reserv_button_next);
		if (button != null) {
			ViewUtils.setCornersBackground(button, btnbordercolor, btnfillcolor, rounded, alpha, false, false, false, true);
			button.setOnClickListener(new PopupNextListener(this, lmntsenabled, etFirstname, etLastname, etAge, etPhone, etEmail, etLocation, etAddress, etZipcode, etCity, etName, eventInfo, etRemarks, selectionareas, popupWindow));
		}
		// Placed at 0,0 over rootView with no gravity, so rootView must already be attached to a
		// window.
		popupWindow.showAtLocation(this.rootView, Gravity.NO_GRAVITY, 0, 0);
	}


	/**
	 * Hides the soft keyboard using the window token of the given view, or of the activity's
	 * focused view when none is given.
	 */
	public void hideKeyboard(View view) {
		//Hide keyboard
		InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    //Find the currently focused view, so we can grab the correct window token from it.
	    if (view == null) {
	        view = activity.getCurrentFocus();
	        //If no view currently has focus, there is nothing to hide
	        if (view == null) {
	        	return;
	        }            
	    }
	    // Flags 0 hides the keyboard even when it was opened explicitly.
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
