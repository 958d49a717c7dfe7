/*
 * Shows one article from its intent extras, with the detail text rendered from HTML by
 * Html.fromHtml. The favourite toggle starts from the article row's saved flag. Each later change
 * of the toggle writes straight to that row through DataBaseHelper, so other screens see it the
 * next time they query.
 */
package com.belvarel.mod.vanillavehicles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvarel.mod.vanillavehicles.database.DataBaseHelper;

/**
 * Shows one article, from the extras "id", "title" and "detail" (HTML), and marks or unmarks it
 * as a favourite.
 */
public class Details extends AppCompatActivity {

	private DataBaseHelper mDBHelper;
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		mDBHelper = new DataBaseHelper(this);
		// Defaults to 0 when the extra is absent; every favourite read and write uses this id.
		id = getIntent().getIntExtra("id", 0);

		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.detail)).setText(Html.fromHtml(getIntent().getStringExtra("detail")));

		ToggleButton favorite = findViewById(R.id.favorite);
		// The saved state is set before the listener is attached, so this initial setChecked does
		// not write the row back.
		favorite.setChecked(mDBHelper.isFavorite(id));
		favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				mDBHelper.setFavorite(id, isChecked);
			}
		});
	}
}
