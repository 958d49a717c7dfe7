package com.belvarel.mod.vanillavehicles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAtResourceNames.class)
public class ListCategoriesTest {

	@Test
	public void listsEachCategoryWithItsCountAndATapOpensIt() {
		MainActivityTest.start(0);
		ListCategories activity = Robolectric.buildActivity(ListCategories.class).setup().get();
		assertEquals(Arrays.asList("Cars", "Boats", "Planes"), MainActivityTest.column(activity, R.id.textView1));
		assertEquals(Arrays.asList("3 articles", "2 articles", "2 articles"), MainActivityTest.column(activity, R.id.nbArticles));

		((RecyclerView) activity.findViewById(R.id.listViewtest)).getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("id_cat", 0));
	}
}
