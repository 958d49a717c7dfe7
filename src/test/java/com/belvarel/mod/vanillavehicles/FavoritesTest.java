/*
 * Runs Details and ListFavoriteArticles together against the database that MainActivityTest.start
 * copies. The test marks article 3 as a favourite, checks that it shows on the favourites screen
 * after a resume, opens it again and unmarks it. The favourites screen stays open across both
 * changes, so each check relies on onResume reading the table again.
 */
package com.belvarel.mod.vanillavehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/**
	 * Builds a Details screen directly from the three extras it reads, for example id 3 with some
	 * HTML.
	 */
	static Details details(int id, String title, String detail) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Details.class)
				.putExtra("id", id).putExtra("title", title).putExtra("detail", detail);
		return Robolectric.buildActivity(Details.class, intent).setup().get();
	}

	@Test
	public void detailsMarksAndUnmarksTheArticleOnTheFavoritesScreen() {
		// Starting MainActivity first copies db.sqlite into place, so the favourites query has a
		// file to open.
		MainActivityTest.start(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListFavoriteArticles.class).putExtra("title", "Favorites");
		ActivityController<ListFavoriteArticles> favorites = Robolectric.buildActivity(ListFavoriteArticles.class, intent).setup();
		assertEquals("Favorites", ((Toolbar) favorites.get().findViewById(R.id.toolbar)).getTitle());
		// No article is a favourite in the fresh copy, so the empty panel shows.
		assertEquals(View.VISIBLE, favorites.get().findViewById(R.id.noArticles).getVisibility());

		Details details = details(3, "Sailing Boat", "<p>A <b>sailing boat</b> moves with the wind.</p>");
		assertEquals("Sailing Boat", ((TextView) details.findViewById(R.id.title)).getText().toString());
		// The bold tags are dropped by the HTML rendering. trim removes the line breaks that the
		// paragraph leaves around the text.
		assertEquals("A sailing boat moves with the wind.", ((TextView) details.findViewById(R.id.detail)).getText().toString().trim());
		ToggleButton favorite = details.findViewById(R.id.favorite);
		assertFalse(favorite.isChecked());
		// The click toggles the button to checked, and its listener sets favorite = 1 on row 3.
		favorite.performClick();

		// Pausing and resuming runs onResume again, which reloads the list from the database.
		favorites.pause().resume();
		assertEquals(Arrays.asList("Sailing Boat"), MainActivityTest.column(favorites.get(), R.id.textView1));
		assertEquals(View.GONE, favorites.get().findViewById(R.id.noArticles).getVisibility());
		((RecyclerView) favorites.get().findViewById(R.id.listViewtest)).getChildAt(0).performClick();
		Intent next = shadowOf(favorites.get()).getNextStartedActivity();
		assertEquals(Details.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("id", 0));

		// A fresh Details for id 3 is checked even with an empty detail, because its state comes
		// from the saved row and not from the extras.
		favorite = details(3, "Sailing Boat", "").findViewById(R.id.favorite);
		assertTrue(favorite.isChecked());
		favorite.performClick();
		favorites.pause().resume();
		// Unmarking sets the flag back to 0, so the reloaded list is empty and the panel shows
		// again.
		assertEquals(Collections.emptyList(), MainActivityTest.column(favorites.get(), R.id.textView1));
		assertEquals(View.VISIBLE, favorites.get().findViewById(R.id.noArticles).getVisibility());
	}
}
