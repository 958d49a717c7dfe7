/*
 * Static switches and IDs read by the other classes: supportRTL sets the layout direction in
 * MainActivity, EnableStartApp controls StartApp initialisation, and Interstitial supplies the
 * interstitial ad unit.
 */
package com.belvarel.mod.vanillavehicles;

import android.app.Activity;

public class SettingsClasse  extends Activity {
	
	public static boolean supportRTL = false;
	public static String contactMail="";

	/* Start StartApp */
	public static boolean EnableStartApp = true;
	

	/* Start Admob */	
	public static String admBanner =  "YOUR_ADMOB_BANNER_ID";
	public static String Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";

	/* Start AppNext */	
	public static String appNextID = "YOUR_APPNEXT_ID";

	/* Start StartApp */	
	public static String startAppID = "YOUR_STARTAPP_ID";

	public static String privacy_policy_url = "https://www.google.com/policies/privacy/";
	public static String more_apps_link = "https://play.google.com/store/apps/dev?id=";



}
