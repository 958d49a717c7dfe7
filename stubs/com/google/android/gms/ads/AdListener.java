// Stand-in for the ad SDK's AdListener (the ad SDK is not served): no ad is ever loaded, so no
// callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {}
}
