package com.belvarel.mod.vanillavehicles.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.belvarel.mod.vanillavehicles.SettingsClasse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Ad calls shared by the screens: the banner, and the count of articles tapped.
 */
public class admob {

	// MainActivity adds one for each article tapped
	public static int mCount = 0;

	/**
	 * Adds a banner with SettingsClasse.admBanner to the layout and loads a request on it.
	 */
	public static void admobBannerCall(Activity activity, LinearLayout layout) {
		AdView adView = new AdView(activity);
		adView.setAdUnitId(SettingsClasse.admBanner);
		// The banner goes at the end of the layout, and each call adds another one, so call this
		// once per layout.
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
