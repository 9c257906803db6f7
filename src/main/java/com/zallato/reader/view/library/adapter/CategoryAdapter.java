/*
 * Shows a list of categories, each with its name and a select icon that is visible only for the
 * category whose id equals categoryId. Rows are reused through a CategoryViewHolder stored in the
 * row's tag.
 */
package com.zallato.reader.view.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Category> categories;
	private String categoryId;

	public CategoryAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<Category> getCategories() {
		return categories;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public int getCount() {
		// Needs setCategories to have been called with a non-null list, because there is no null
		// check here.
		return categories.size();
	}

	public Object getItem(int position) {
		return categories.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		Category category = categories.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.category_list_item, null);
			holder = new CategoryViewHolder(this);
			holder.name = (TextView) convertView
					.findViewById(ViewIds.category_list_item_text);
			holder.selectIcon = (ImageView) convertView
					.findViewById(ViewIds.category_list_item_select_img);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		holder.name.setText(category.getName());
		// The null check lets the layout leave out the select image.
		if (holder.selectIcon != null) {
			// getCategoryID must be non-null. A null categoryId hides the icon in every row.
			if (category.getCategoryID().equals(categoryId)) {
				holder.selectIcon.setVisibility(View.VISIBLE);
			} else {
				holder.selectIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
