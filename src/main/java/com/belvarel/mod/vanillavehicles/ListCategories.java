/*
 * Lists the categories from the database in a RecyclerView and sends a tap to MainActivity. The
 * adapter both draws the rows and reports clicks back to this activity, which reads the tapped
 * row's id. The list is read once, in onCreate.
 */
package com.belvarel.mod.vanillavehicles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvarel.mod.vanillavehicles.adapter.ListCategorieAdapter;
import com.belvarel.mod.vanillavehicles.database.DataBaseHelper;
import com.belvarel.mod.vanillavehicles.module.Categorie;

/**
 * Lists every category; a tap opens MainActivity on that category's articles ("id_cat").
 */
public class ListCategories extends AppCompatActivity implements ListCategorieAdapter.ItemClickListener {

	ListCategorieAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_articles_list2);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setTitle("Categories");

		RecyclerView categories = findViewById(R.id.listViewtest);
		categories.setLayoutManager(new LinearLayoutManager(this));
		// A category added after the screen is created stays hidden until the activity is built
		// again, because nothing here reloads the list.
		adapter = new ListCategorieAdapter(this, new DataBaseHelper(this).getListCategorie());
		adapter.setClickListener(this);
		categories.setAdapter(adapter);
	}

	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(this, MainActivity.class);
		// getItem returns Object, so the row is cast back to Categorie. Its id, for example 2 for
		// the second row in ListCategoriesTest, becomes the filter for MainActivity.
		intent.putExtra("id_cat", ((Categorie) adapter.getItem(position)).getId());
		startActivity(intent);
	}
}
