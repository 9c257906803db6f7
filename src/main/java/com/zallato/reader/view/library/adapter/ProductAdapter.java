package com.zallato.reader.view.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.widget.ReaderImageView;

import java.util.List;

/**
 * Adapter for the cloud shelf grid. It shows one cover and one title per product.
 */
public class ProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Product> products;

	public ProductAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Setup the products list in this adapter.
	 * 
	 * @param list
	 *            The products list
	 */
	public void setProducts(List<Product> list) {
		// The list is kept by reference and nothing is redrawn here. The caller must set it before
		// attaching the adapter and call notifyDataSetChanged after changes.
		products = list;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductViewHolder holder;
		Product product = products.get(position);

		// The view is not inflated yet
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = inflater.inflate(LayoutIds.cloud_shelf_item, null);
			// Save the view holder in convertView
			convertView.setTag(holder);

			// Find view from layout, and save it in view holder
			holder.cover = (ReaderImageView) convertView
					.findViewById(ViewIds.cloud_shelf_book_cover);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.cloud_shelf_book_name);

			// Save view holder in convertView
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// Get the image of the book cover,
		// Set default cover if the thumbnail is not exist
		if (product.getCoverImage() != null
				&& !product.getCoverImage().isRecycled()) {
			holder.cover.setImageBitmap(product.getCoverImage());
		} else {
			holder.cover.setImageResource(Drawables.default_icon);
		}

		// Set book title
		holder.title.setText(TextUtils.ellipsize(product.getTitle(), holder.title.getPaint(), 120.0f,
				TextUtils.TruncateAt.END));
		return convertView;
	}

}
