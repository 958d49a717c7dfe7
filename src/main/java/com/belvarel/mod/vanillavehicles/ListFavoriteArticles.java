/*
 * Favourite articles are read in onResume rather than onCreate. The list and a new adapter are
 * replaced together each time. onItemClick indexes the same mItemList that the adapter is showing,
 * and a tap opens Details with the extras that Details reads.
 */
package com.belvarel.mod.vanillavehicles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belvarel.mod.vanillavehicles.adapter.ListArticleAdapter;
import com.belvarel.mod.vanillavehicles.database.DataBaseHelper;
import com.belvarel.mod.vanillavehicles.module.ItemListview;

import java.util.ArrayList;

/**
 * Lists the favourite articles under the "title" extra; the list is read again each time the
 * screen comes back, so an article unmarked in Details is gone.
 */
public class ListFavoriteArticles extends AppCompatActivity implements ListArticleAdapter.ItemClickListener {

	/**
	 * The list is held as a field so that onItemClick reads the same rows the current adapter
	 * displays.
	 */
	ArrayList<Object> mItemList;
	LinearLayout noArticles;
	RecyclerView favoriteItems;

	//Data base
	private DataBaseHelper mDBHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_articles_list2);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

		mDBHelper = new DataBaseHelper(this);
		noArticles = findViewById(R.id.noArticles);
		favoriteItems = findViewById(R.id.listViewtest);
		favoriteItems.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The query result is copied into a new list on every resume, and the old adapter is
		// dropped. Favourites changed in Details show here once this screen resumes.
		mItemList = new ArrayList<Object>(mDBHelper.getListFavorite());
		ListArticleAdapter adapter = new ListArticleAdapter(this, mItemList);
		adapter.setClickListener(this);
		favoriteItems.setAdapter(adapter);
		// The "no articles" panel is shown only when the query found no favourite.
		noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(View view, int position) {
		// The position comes from the adapter built over this same mItemList, so it matches the
		// rows drawn.
		ItemListview itemClicked = (ItemListview) mItemList.get(position);
		Intent intent = new Intent(this, Details.class);
		// The extras "id", "detail" and "title" are the keys Details reads in onCreate.
		intent.putExtra("id", itemClicked.getId());
		intent.putExtra("detail", itemClicked.getText());
		intent.putExtra("title", itemClicked.getTitle());
		startActivity(intent);
	}
}
