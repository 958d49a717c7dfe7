/*
 * Checks the category screen's names, per-category article counts, icons and tap target. It uses a
 * resource shadow so that the icon names in the table resolve to drawables. An extra category with
 * no articles and no matching drawable is inserted first, to cover the empty-count and
 * missing-icon cases.
 */
package com.belvarel.mod.vanillavehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAtResourceNames.class)
public class ListCategoriesTest {

	@Test
	public void listsEachCategoryWithItsCountAndATapOpensIt() {
		// start(0) copies the database so the insert below has a table to write to.
		MainActivityTest.start(0);
		// The row is written before the activity is built, because ListCategories reads the
		// categories only in onCreate.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("db.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO categorie (id, name, icon) VALUES (?, ?, ?)", new Object[] {4, "Trains", "cat_trains"});
		db.close();
		ListCategories activity = Robolectric.buildActivity(ListCategories.class).setup().get();
		assertEquals(Arrays.asList("Cars", "Boats", "Planes", "Trains"), MainActivityTest.column(activity, R.id.textView1));
		// The counts are per category: Cars has 3 of the seven articles, Boats and Planes have 2
		// each, and the inserted Trains has 0.
		assertEquals(Arrays.asList("3 articles", "2 articles", "2 articles", "0 articles"), MainActivityTest.column(activity, R.id.nbArticles));
		RecyclerView list = activity.findViewById(R.id.listViewtest);
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imageView2)).getDrawable());
		// No drawable is named cat_trains, so that row shows no icon
		assertNull(((ImageView) list.getChildAt(3).findViewById(R.id.imageView2)).getDrawable());

		// Row 1 is Boats, whose id 2 must arrive as "id_cat".
		list.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("id_cat", 0));
	}
}
