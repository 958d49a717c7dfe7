package com.belvarel.mod.vanillavehicles.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvarel.mod.vanillavehicles.R;
import com.belvarel.mod.vanillavehicles.database.DataBaseHelper;
import com.belvarel.mod.vanillavehicles.module.Categorie;

import java.util.Collections;
import java.util.List;

/**
 * Binds Categorie rows into item_view2, showing icon, name and the number of articles in that
 * category.
 */
public class ListCategorieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<Object> mData = Collections.emptyList();
	private LayoutInflater mInflater;
	private Context mContext;
	private ItemClickListener mClickListener;
	private static final int ITEM = 1;

	Typeface type1;
	Typeface type2;

	// data is passed into the constructor

	public ListCategorieAdapter(Context context, List<Object> data) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.mData =  data;

        //Fonts
        type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");


	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view2, viewGroup, false);
		return new MenuItemViewHolder(menuItemLayoutView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;



		// The category icon is a drawable resource name; an unknown name yields id 0, which
		// leaves the row without an icon.
		String uri = "@drawable/" + ((Categorie)mData.get(position)).getIcon();
		int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
		try {
			menuItemHolder.img.setImageResource(imageResource);
		}catch(Exception e)
		{	Log.e("error : ", e.toString());}
		
		try {
		    menuItemHolder.title.setText(((Categorie)mData.get(position)).getName().trim());
		}catch(Exception e)
		{	Log.e("error : ", e.toString());}
		
		
		menuItemHolder.nbArticles.setText("");
		try {
			// Opens a helper and runs a full category query on every bind, so scrolling costs one
			// database query per visible row.
			DataBaseHelper mDBHelper = new DataBaseHelper(mContext); 
			List<Object> list = mDBHelper.getListItemFilterByIdCat(((Categorie)mData.get(position)).getId());
			// The count is the size of the filtered list, e.g. 12 rows gives "12 articles".
			menuItemHolder.nbArticles.setText(""+list.size()+ " articles");
		}catch(Exception e)
		{	Log.e("error : ", e.toString());}
	

	}
	
	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	// allows clicks events to be caught
	public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView img;
		public TextView title,nbArticles;

		public MenuItemViewHolder(View view) {
			super(view);
			
			img = view.findViewById(R.id.imageView2);
			title = view.findViewById(R.id.textView1);
			title.setTypeface(type2);
			nbArticles = view.findViewById(R.id.nbArticles);
			TextView nbLikes = view.findViewById(R.id.textView2);
			nbLikes.setTypeface(type1);
			
			view.setOnClickListener(this);
		}
		@Override
		public void onClick(View view) {
			// The position may be NO_POSITION (-1) if the row is being removed; such a tap is
			// dropped.
			if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, getAdapterPosition());
		}
	}
	// convenience method for getting data at click position
	public Object getItem(int id) {
		return mData.get(id);
	}

	// allows clicks events to be caught
	public void setClickListener(ItemClickListener itemClickListener) {
		this.mClickListener = itemClickListener;
	}

	// parent activity will implement this method to respond to click events
	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	@Override
	public int getItemViewType(int position) {
			return ITEM;
	}
}
