/*
 * Adapts a list of ItemListview entries to RecyclerView rows. Each row shows an icon loaded by
 * Picasso, the trimmed title, and the item's HTML text flattened to plain text by Jsoup. Two fonts
 * are loaded from the assets once per adapter and applied when each holder is created. Row taps
 * reach the ItemClickListener with the row's adapter position.
 */
package com.belvarel.mod.vanillavehicles.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvarel.mod.vanillavehicles.R;
import com.belvarel.mod.vanillavehicles.module.ItemListview;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ListArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<Object> mData = Collections.emptyList();
	private LayoutInflater mInflater;
	private Context mContext;

	private ItemClickListener mClickListener;
	private static final int ITEM = 1;
	
	Typeface type1;
	Typeface type2;

	// data is passed into the constructor

	public ListArticleAdapter(Context context, List<Object> data) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// The caller's list is kept by reference, not copied, so changes the activity makes to it
		// show after a notify call.
		this.mData = data;

		//Fonts
		type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
		type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");

	}

	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_recyclerview, viewGroup, false);
		return new MenuItemViewHolder(menuItemLayoutView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast holds because onCreateViewHolder only creates MenuItemViewHolder.
		MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
		
			Picasso.with(mContext)
			.load(((ItemListview)mData.get(position)).getIcon())
			.into(menuItemHolder.img);

		
		menuItemHolder.title.setText(((ItemListview)mData.get(position)).getTitle().trim());
            // Jsoup drops the markup; for example "<p>Fast <b>car</b></p>" becomes "Fast car" in
            // the description.
            Document doc = Jsoup.parse(((ItemListview)mData.get(position)).getText());
            String text = doc.body().text();
        menuItemHolder.desc.setText(text);


			
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	// allows clicks events to be caught
	public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView title,desc;
		public ImageView img;

		public MenuItemViewHolder(View view) {
			super(view);

			img = view.findViewById(R.id.imageView1);
			title = view.findViewById(R.id.textView1);
			title.setTypeface(type2);
            desc = view.findViewById(R.id.description);
            desc.setTypeface(type2);
			// This view only gets a font; no text is bound to it here.
			TextView nbLikes = view.findViewById(R.id.textView2);
			nbLikes.setTypeface(type1);

			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition() can be NO_POSITION (-1) during a layout change; such a tap
			// is dropped.
			if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, getAdapterPosition());
		}
	}

	// convenience method for getting data at click position
	public Object getItem(int id) {
		// There is no bounds check, so an id outside the list throws IndexOutOfBoundsException.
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
		// A single view type, which matches onCreateViewHolder ignoring viewType.
		return ITEM;
	}
}
