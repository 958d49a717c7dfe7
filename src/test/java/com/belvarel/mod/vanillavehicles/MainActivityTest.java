/*
 * Drives MainActivity through Robolectric with the packaged database copied on start. The tests
 * cover the article list, category and title filters, the ad banner, the article tap, the rate
 * dialog, the store fallback, share and the menu items. The start, column and type helpers are
 * shared with the other tests. column lays the list out by hand, because a RecyclerView only
 * creates child views for rows that fit its height.
 */
package com.belvarel.mod.vanillavehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvarel.mod.vanillavehicles.config.admob;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * An idCat of 0 means no "id_cat" extra at all, which is the unfiltered list.
	 */
	static MainActivity start(int idCat) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		if (idCat != 0) intent.putExtra("id_cat", idCat);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** The text of one view in each row of the list, laid out tall enough to hold every row. */
	static List<String> column(Activity activity, int viewId) {
		// Runs pending main-looper work, such as adapter changes, before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView list = activity.findViewById(R.id.listViewtest);
		// 480 by 5000 pixels is tall enough for all seven rows, so every row has a child view to
		// read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 5000);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
		}
		return texts;
	}

	@Test
	public void startCopiesTheDatabaseAndListsEveryArticle() {
		// Each Robolectric test starts from a fresh application, so the file exists only after
		// MainActivity copies it.
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("db.sqlite").exists());
		MainActivity activity = start(0);
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("db.sqlite").exists());
		// The seven articles come back in id order, which is the ORDER BY id in DataBaseHelper.
		assertEquals(Arrays.asList("Classic Car", "Sports Car", "Sailing Boat", "Motor Boat", "Jet Plane", "Classic Plane", "Racing Car"),
				column(activity, R.id.textView1));
		List<String> texts = column(activity, R.id.description);
		assertEquals("A classic car runs on a vanilla engine.", texts.get(0));
		// Both paragraphs of the HTML text are joined into one line in the description column.
		assertEquals("The sports car is fast. It has two seats.", texts.get(1));
		assertEquals(View.GONE, activity.findViewById(R.id.noArticles).getVisibility());
	}

	@Test
	public void startPutsTheBannerIntoUnitads() {
		ViewGroup unitads = start(0).findViewById(R.id.unitads);
		// Exactly one child means the banner was added once, with nothing else in the unitads
		// layout.
		assertEquals(1, unitads.getChildCount());
		assertTrue(unitads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void categoryExtraListsOnlyThatCategory() {
		// Category 2 holds only the two boats.
		assertEquals(Arrays.asList("Sailing Boat", "Motor Boat"), column(start(2), R.id.textView1));
	}

	static void type(Activity activity, String text) {
		// Idling first lets the options menu, with its SearchView, be created before the query is
		// set.
		shadowOf(Looper.getMainLooper()).idle();
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
	}

	@Test
	public void searchFiltersByTitleInsideTheCategory() {
		MainActivity all = start(0);
		type(all, "classic");
		// With no category, "classic" matches the titles Classic Car and Classic Plane,
		// case-insensitively.
		assertEquals(Arrays.asList("Classic Car", "Classic Plane"), column(all, R.id.textView1));

		MainActivity planes = start(3);
		type(planes, "classic");
		// Inside category 3, only Classic Plane matches both the title and the category.
		assertEquals(Arrays.asList("Classic Plane"), column(planes, R.id.textView1));

		type(planes, "car");
		// No plane title contains "car", so the empty panel shows.
		assertEquals(View.VISIBLE, planes.findViewById(R.id.noArticles).getVisibility());
		// The row left from "classic" is stale now; a tap on it opens nothing
		((RecyclerView) planes.findViewById(R.id.listViewtest)).getChildAt(0).performClick();
		assertNull(shadowOf(planes).getNextStartedActivity());
	}

	@Test
	public void tapOnArticleOpensDetailsAndCountsTheTap() {
		MainActivity activity = start(0);
		// mCount is static and lives across activities, so the test compares it against the value
		// read before the tap.
		int count = admob.mCount;
		// Lays the rows out so that getChildAt(1) below exists.
		column(activity, R.id.textView1);
		((RecyclerView) activity.findViewById(R.id.listViewtest)).getChildAt(1).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Details.class.getName(), intent.getComponent().getClassName());
		// Row 1 is Sports Car, id 2, and its raw HTML is passed on unrendered as "detail".
		assertEquals(2, intent.getIntExtra("id", 0));
		assertEquals("Sports Car", intent.getStringExtra("title"));
		assertEquals("<p>The <i>sports car</i> is fast.</p><p>It has two seats.</p>", intent.getStringExtra("detail"));
		assertEquals(count + 1, admob.mCount);
	}

	@Test
	public void backAsksToRateThenRateOpensTheStoreAndExitFinishes() {
		MainActivity activity = start(0);
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Back only shows the dialog; the activity keeps running until a button is chosen.
		assertFalse(activity.isFinishing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the button's click handler run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The market URI ends with this app's package name.
		assertEquals("market://details?id=com.belvarel.mod.vanillavehicles", rate.getDataString());

		activity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensTheStoreWebPageWhenNoStoreAppIsThere() {
		MainActivity activity = start(0);
		// With activity checking on, a start that no activity resolves throws
		// ActivityNotFoundException. Only the web intent is registered below, so the market link
		// fails and rateLink falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belvarel.mod.vanillavehicles"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void shareStartsAChooserWithTheStoreLink() {
		MainActivity activity = start(0);
		// Share wraps an ACTION_SEND intent carrying the store link in a chooser.
		shadowOf(activity).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.belvarel.mod.vanillavehicles"));
	}

	@Test
	public void menuOpensFavoritesAndCategories() {
		MainActivity activity = start(0);
		shadowOf(activity).clickMenuItem(R.id.action_favorite);
		Intent favorites = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListFavoriteArticles.class.getName(), favorites.getComponent().getClassName());
		// The favourites screen takes its toolbar title from this "title" extra.
		assertEquals("Favorites", favorites.getStringExtra("title"));

		shadowOf(activity).clickMenuItem(R.id.action_home);
		assertEquals(ListCategories.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownMenuShowsTheErrorAndHomeFinishes() {
		MainActivity activity = start(0);
		// 12345 matches no menu item, so the activity shows the error toast and stays open.
		shadowOf(activity).clickMenuItem(12345);
		assertEquals("Sorry some Error block app", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// The toolbar's home item finishes the activity.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
