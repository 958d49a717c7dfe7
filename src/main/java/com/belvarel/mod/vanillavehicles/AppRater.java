package com.belvarel.mod.vanillavehicles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app before leaving, and opens this package's store page.
 */
public class AppRater {

	/**
	 * Shows the rate dialog: Rate opens the store page, Exit finishes the activity.
	 */
	public static void app_launched(final Activity activity) {
		// Back or a tap outside dismisses this dialog and leaves the activity running; only Exit
		// finishes it.
		new AlertDialog.Builder(activity)
			.setTitle("Rate this app")
			.setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
			.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {rateLink(activity);}
			})
			.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {activity.finish();}
			})
			.show();
	}

	/**
	 * Opens the store app on this package's page, or the store's web page when no store app is
	 * there.
	 */
	public static void rateLink(Context context) {
		try {
			// The "market:" link opens only in an installed store app; with none, startActivity
			// throws ActivityNotFoundException, which leads to the web page.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// This second start is not inside the try, so its ActivityNotFoundException goes to
			// the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}
}
