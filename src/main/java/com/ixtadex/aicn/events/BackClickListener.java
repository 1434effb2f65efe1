/*
 * Click listener that makes the hosting fragment's activity, cast to MainActivity, go back when
 * the attached view is tapped.
 */
package com.ixtadex.aicn.events;

import android.view.View;

import com.ixtadex.aicn.MainActivity;

class BackClickListener implements View.OnClickListener {
	final ContentFragment host;

	@Override
	public void onClick(View v) {
		((MainActivity)host.getActivity()).goBack();
	}

	BackClickListener(ContentFragment host) {
		this.host = host;
	}
}
