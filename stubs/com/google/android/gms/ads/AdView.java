// Stand-in for the ad SDK's banner AdView (the ad SDK is not served): an empty view that loads
// no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {}

	/**
	 * Loads nothing here, unlike the SDK's AdView, which requests an ad.
	 */
	public void loadAd(AdRequest request) {}
}
