/*
 * Lists articles from a bundled SQLite database in a RecyclerView and opens the tapped one in
 * Details. On first run onCreate copies db.sqlite from the assets into the database folder. It
 * then sets up the banner and interstitial ads and fills mItemList, either for the category id in
 * the launching intent or for all articles. Each list method refills the shared mItemList from
 * DataBaseHelper, builds a new ListArticleAdapter on it and shows the noArticles view when the
 * result is empty. The search box refilters on every keystroke and keeps the category filter when
 * one was given.
 */
package com.belvarel.mod.vanillavehicles;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belvarel.mod.vanillavehicles.adapter.ListArticleAdapter;
import com.belvarel.mod.vanillavehicles.config.admob;
import com.belvarel.mod.vanillavehicles.database.DataBaseHelper;
import com.belvarel.mod.vanillavehicles.module.ItemListview;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ListArticleAdapter.ItemClickListener{

	Toolbar toolbar;
	
	/**
	 * Rows behind the current adapter; each adapter is built on this list object itself, so
	 * clearing it in place also empties what that adapter displays.
	 */
	ArrayList<Object> mItemList;
	
	ListArticleAdapter adapterRV;
	LinearLayout noArticles;
	RecyclerView KhanhpenlaimiItems;
	
	//Data base
	private DataBaseHelper mDBHelper;
	
	//for categorie
	private boolean currentListCategorie = false;
	/**
	 * Category from the launching intent, where 0 means no category; it picks the list to show
	 * and, later, which search filter runs.
	 */
	private int  id_cat;

	/* Start Admob */
	InterstitialAd mInterstitialAd;
	AdRequest adRequest;
	private LinearLayout adView;

	ActionBar actionBar;
	/**
	 * Holds the ltr or rtl back-arrow drawable id, chosen in onCreate to match the layout
	 * direction.
	 */
	int arrow ;
	int ltr ;
	int rtl ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Start StartApp */
		if(SettingsClasse.EnableStartApp){
			// StartApp is initialised only when its flag in SettingsClasse is on.
			StartAppSDK.init(this, SettingsClasse.startAppID, true);
		}

		ltr = R.drawable.ic_arrow_back;
		rtl = R.drawable.ic_arrow_back_rtl;
		arrow = ltr;
		// With RTL enabled the whole window is mirrored, and the mirrored arrow is picked to
		// match.
		if(SettingsClasse.supportRTL){
			forceRTLIfSupported();
			arrow = rtl;
		}

        setContentView(R.layout.activity_articles_list2);
		//set database
		DataBaseHelper.setmDatabase(this);
		
		/* Start Admob */
		adView = findViewById(R.id.unitads);
		// The banner is placed into the unitads container of the layout just set.
		admob.admobBannerCall(this, adView);

		 //Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getActionBar();
		mDBHelper = new DataBaseHelper(this);

        KhanhpenlaimiItems = findViewById(R.id.listViewtest);
        // The RecyclerView's own size does not depend on its contents, so adapter changes skip a
        // full relayout of it.
        KhanhpenlaimiItems.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        KhanhpenlaimiItems.setLayoutManager(mLayoutManager);

		/* Check if the database exists */
        File database = getApplicationContext().getDatabasePath("db.sqlite");
		// The copy runs only when the file is missing, so later launches keep the existing file.
		// getDatabasePath here and DataBaseHelper.DBLOCATION in copyDatabase must name the same
		// file, or the copy repeats on every launch.
		if (false == database.exists()) {
			mDBHelper.getReadableDatabase();
			/* Copy Database */
			if (copyDatabase(this)) {
			} else {
				Toast.makeText(this, "Copy data error DB " + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
				// On copy failure the screen closes, as mInterstitialAd, noArticles and mItemList
				// stay null and later callbacks that use them would throw.
				finish();
				return;
			}
		}

		/* Start Admob */	
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
		// Each dismissed interstitial triggers a new load, so one is ready for the next article
		// opened.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override public void onAdClosed() {requestNewInterstitial();}
			});
		requestNewInterstitial();
		
		//default
		noArticles = findViewById(R.id.noArticles);    
		mItemList = new ArrayList<Object>();

		// check if activity start with category filter;
		// or print all articles
		id_cat = getIntent().getIntExtra("id_cat", 0);

		// A non-zero id_cat shows only that category; 0 shows all articles.
		if (id_cat != 0 )
			adapterArticlesFilterByIdCat( id_cat );
		else
			adapterAllArticles();
	}

	@Override
	public void onItemClick(View view, int position) {
		// Entries that are not ItemListview are ignored, so tapping them does nothing.
		if (mItemList.get(position) instanceof ItemListview) {							
			ItemListview itemClicked = (ItemListview)mItemList.get(position);
			try{
				Intent intent = new Intent(this, Details.class);
				intent.putExtra("id",itemClicked.getId());
				// Prefixing "" turns a null text or title into the string "null" rather than
				// passing null.
				intent.putExtra("detail",""+itemClicked.getText());
				intent.putExtra("title",""+itemClicked.getTitle());
				startActivityForResult(intent, 1);
				/* Start Admob */
				if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
				// The counter rises on every article opened, whether or not an ad was shown.
				admob.mCount++;
		 	} catch (Exception e) {e.printStackTrace();}  
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void forceRTLIfSupported()
	{
		// setLayoutDirection exists only from API 17, so older devices keep the default direction.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);}
	}

	public void adapterAllArticles(){
		// A new list object is made here, so the adapter built below shares it with the later
		// filter methods.
		mItemList = new ArrayList<Object>();
		mItemList.clear();
		mItemList.addAll(mDBHelper.getListItem());

		// On an empty result the previous adapter stays attached and noArticles is shown instead.
		if(mItemList.size() != 0){
			noArticles.setVisibility(View.GONE);
			adapterRV = new ListArticleAdapter(this, mItemList);
			adapterRV.setClickListener(this);
			KhanhpenlaimiItems.setAdapter(adapterRV);
		}
		else
		{
			currentListCategorie = false;
			noArticles.setVisibility(View.VISIBLE);
		}

	}
	public void adapterArticlesFilterByIdCat(int id_cat){
		// Clearing in place also changes the list that the attached adapter holds.
		mItemList.clear();
		mItemList.addAll(mDBHelper.getListItemFilterByIdCat(id_cat));

		if(mItemList.size() != 0){
			noArticles.setVisibility(View.GONE);
			adapterRV = new ListArticleAdapter(this, mItemList);
			adapterRV.setClickListener(this);
			KhanhpenlaimiItems.setAdapter(adapterRV);
		}
		else
		{
			currentListCategorie = false;
			noArticles.setVisibility(View.VISIBLE);
		}
	}
	
	public void adapterArticlesFilterByName(String name){
		mItemList.clear();
		mItemList.addAll(mDBHelper.getListItemFilterByTitle(name));

		if(mItemList.size() != 0){
			noArticles.setVisibility(View.GONE);
			adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            KhanhpenlaimiItems.setAdapter(adapterRV);
		}
		else
		{
			currentListCategorie = false;
			// When adapterRV was built on this same list, the clear above has emptied it, and this
			// redraw removes the old rows behind noArticles.
			if (adapterRV != null) adapterRV.notifyDataSetChanged();
			noArticles.setVisibility(View.VISIBLE);
		}
    }

	public void adapterArticlesFilterByNameAndCategorie(String name,int id_cat){
		mItemList.clear();
		mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(name,id_cat));

		if(mItemList.size() != 0){
			noArticles.setVisibility(View.GONE);
			adapterRV = new ListArticleAdapter(this, mItemList);
			adapterRV.setClickListener(this);
			KhanhpenlaimiItems.setAdapter(adapterRV);
		}
		else
		{
			// Same empty-result handling as the name filter, except currentListCategorie is left
			// unchanged.
			if (adapterRV != null) adapterRV.notifyDataSetChanged();
			noArticles.setVisibility(View.VISIBLE);
		}

    }
	  
	  private boolean copyDatabase(Context context) {
          try {
                     
              InputStream inputStream = context.getAssets().open("db.sqlite");
              String outFileName = DataBaseHelper.DBLOCATION + "db.sqlite";
              OutputStream outputStream = new FileOutputStream(outFileName);
              byte[] buff = new byte[1024];
              int length = 0;
              // read returns -1 at the end, which stops the loop; a 2500-byte asset is copied as
              // 1024, 1024 and then 452 bytes.
              while ((length = inputStream.read(buff)) > 0) {
                  outputStream.write(buff, 0, length);
              }
              outputStream.flush();
              outputStream.close();
              inputStream.close();
              Log.w("MainActivity2", "DB copied");
              return true;
          } catch (Exception e) {
             e.printStackTrace();
          }
          // Any exception during the copy ends up here, and onCreate then shows a toast and closes
          // the screen.
          return false;
	      }

	@Override
	public void onBackPressed()
	{
	   // super is not called, so a back press is handed to AppRater.app_launched instead of
	   // closing the activity by default.
	   AppRater.app_launched(this);
	}

	@Override
	protected void onResume() {super.onResume();}

 /* Start Admob */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.articles, menu);
        // The search field is the action view of the action_search menu item.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));


		// Reaches into the support SearchView's internal views by id to recolour the text and swap
		// the clear icon; both lookups assume those ids exist.
		EditText searchEditText = searchView.findViewById(R.id.search_src_text);
		searchEditText.setTextColor(Color.WHITE);
		searchEditText.setHintTextColor(Color.WHITE);

		ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
		closeButton.setImageResource(R.drawable.ic_clear);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the SearchView to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setQueryHint(getResources().getString(R.string.searchArticles));
	
		// set event for getting text typing into search text view event
      /*  next are metod 'onQueryTextChange' that get words as you type and 
       *  method 'onQueryTextSubmit' that get words after you push enter button
       *  (also we can use one of them)
       */
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				// Returning false leaves a submit to the SearchView's default handling; filtering
				// happens as the user types.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				// Every text change queries the database again, keeping the category filter when
				// id_cat is non-zero.
				if(id_cat != 0)
					adapterArticlesFilterByNameAndCategorie(s, id_cat);
				else
					adapterArticlesFilterByName(s);
				return false;
			}
		});
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True marks the item as handled here; only the default branch replaces it with super's
		// answer.
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
			
		case R.id.action_share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "Hey my friend! Check out this free app\n https://play.google.com/store/apps/details?id="+this.getPackageName()+" \n";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Get new app");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;
			
		case R.id.action_rate:
			AppRater.rateLink(this);
			break;
		case R.id.action_favorite:
			Intent favoritesIntent = new Intent(getApplicationContext(), ListFavoriteArticles.class);
			favoritesIntent.putExtra("title", "Favorites");
			startActivityForResult(favoritesIntent, 1);
			/* Start Admob */	
			if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
			break;
		case R.id.action_search:
			
			
			// Nothing to do here, since the SearchView in the action bar handles the search.
			break;
			
		case R.id.action_home:
			startActivity(new Intent(this, ListCategories.class));
			break;
		
		default:
			// An unknown item shows an error toast before falling back to the superclass.
			Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
