/*
 * Binds a list of Product objects to store rows showing the cover, title, author, description and
 * size in megabytes. The price text depends on whether ModelManager holds a Book with the
 * product's id. If it does, the text comes from that book's download state; if not, it comes from
 * the free flag, the order info and the price. Row backgrounds alternate in groups set by the
 * static columns value, which setGridMode and setColumns both overwrite, so the later call wins.
 */
package com.zallato.reader.view.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.widget.ReaderImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * {id:,R.layout.store_booklist_adapter} Book adapter
 */
public class StoreBookAdapter extends BaseAdapter {
	private List<Product> products;
	private LayoutInflater inflater;
	private Context context;
	private boolean gridMode;
	/**
	 * The field is static, so every instance shares it and a change made through one adapter
	 * affects all of them.
	 */
	private static int columns = 2;

	public StoreBookAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	// 返回下载文字描述
	private String formatSize(String totalSize) {
		// Bytes become megabytes with two decimals, so "1572864" gives "1.50" and then the
		// downloadUnits string. A null or empty size gives "0.00".
		float totalDownload = 0.0f;
		if (totalSize != null && !totalSize.isEmpty()) {
			totalDownload = Float.parseFloat(totalSize) / 1024 / 1024;
		}
		DecimalFormat df = new DecimalFormat("#0.00");
		String totalSizeStr = df.format(totalDownload);
		return totalSizeStr
				+ context.getResources().getString(StringIds.downloadUnits);
	}

	/**
	 * States 1, 2, 3 and 5 all show the downloading text, and 6 shows downloaded. Any other state
	 * clears the price text.
	 */
	private void bindDownloadState(Book entity, StoreBookViewHolder holder) {
		switch (entity.getDownloadState()) {
		// 等待下载
		case 1:
			holder.price.setText(context.getResources().getString(
					StringIds.book_list_downloading));
			break;
		case 2:
			holder.price.setText(context.getResources().getString(
					StringIds.book_list_downloading));
			break;
		case 3:
			holder.price.setText(context.getResources().getString(
					StringIds.book_list_downloading));
			break;
		// 正在解压
		case 5:
			holder.price.setText(context.getResources().getString(
					StringIds.book_list_downloading));
			break;
		// 解压完成
		case 6:
			holder.price.setText(context.getResources().getString(
					StringIds.book_list_downloaded));
			break;
		default:
			holder.price.setText("");
			break;
		}
	}

	public void setColumns(int columnNum) {
		// The stored value is twice the argument: setColumns(3) stores 6, which getView tests as
		// columns * 0.5 == 3.
		columns = columnNum * 2;

	}

	public void setProducts(List<Product> list) {
		products = list;
	}

	public void setGridMode(boolean grid) {
		gridMode = grid;
		if (gridMode) {
			columns = 4;
		} else {
			columns = 2;
		}
	}

	@Override
	public int getCount() {
		// setProducts must have been called with a non-null list first, unlike getItem, which
		// returns null for a null or empty list.
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products != null && products.size() > 0 ? products.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Product item = (Product) getItem(position);
		// When there is no item, the convertView passed in is returned without being bound.
		if (item != null) {
			StoreBookViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						LayoutIds.store_booklist_adapter, null);

				holder = new StoreBookViewHolder(this);
				holder.cover = (ReaderImageView) convertView
						.findViewById(ViewIds.store_book_cover);
				holder.name = (TextView) convertView
						.findViewById(ViewIds.store_book_name_content);
				holder.author = (TextView) convertView
						.findViewById(ViewIds.store_book_author_content);
				holder.description = (TextView) convertView
						.findViewById(ViewIds.store_book_desc_content);
				holder.price = (TextView) convertView
						.findViewById(ViewIds.store_book_price);
				holder.size = (TextView) convertView
						.findViewById(ViewIds.store_book_size_content);
				convertView.setTag(holder);
			} else {
				holder = (StoreBookViewHolder) convertView.getTag();
			}
			// The cover is reset first so a recycled row without a live bitmap falls back to the
			// default icon.
			holder.resetCover();
			if (item.getCoverImage() != null
					&& !item.getCoverImage().isRecycled()) {
				holder.cover.setImageBitmap(item.getCoverImage());

			}
			holder.name.setText(item.getTitle());
			holder.description.setText(item.getDescription());
			holder.author.setText(item.getAuthor());
			holder.size.setText(formatSize(item.getDownloadSize()));
			// if the book is downloading or downloaded. the book didn't in the
			// booklist, the book is null.
			Book entity = ModelManager.getInstance().getBook(
					Integer.parseInt(item.getProductID()));
			// productID must parse as an int. A Book found under that id means the product is
			// already on the shelf, so its download state replaces the price text.
			if (entity == null) {
				// 判断是否为免费
				if (item.isFree()) {
					// The free flag is checked before order info, and getOrderInfo must be
					// non-null for any product that is not free. An order info of "1" shows
					// bought, while "0" and every other value show the currency symbol and the
					// price.
					holder.price.setText(context.getResources().getString(
							StringIds.free));
				}
				// 是否购买
				else if (item.getOrderInfo().equals("1")) {
					holder.price.setText(context.getResources().getString(
							StringIds.book_list_bought));
				}
				// 非免费,未购买
				else if (item.getOrderInfo().equals("0")) {
					holder.price.setText(context.getResources().getString(
							StringIds.RMB_symbol)
							+ item.getPrice());
				} else {
					holder.price.setText(context.getResources().getString(
							StringIds.RMB_symbol)
							+ item.getPrice());
				}
			} else {
				// if the book is downloading or downloaded,refresh the book
				// list.
				bindDownloadState(entity, holder);
			}

			if (gridMode) {
				// With columns at 6, positions fall into groups of six, where the first three get
				// item_bg_1 and the rest get item_bg_2. For example, position 7 gives 7 % 6 = 1,
				// so item_bg_1, and position 9 gives 3, so item_bg_2.
				if (columns * 0.5f == 3) {
					if (position % columns == 0 || position % columns == 1
							|| position % columns == 2) {
						convertView.setBackgroundResource(Drawables.item_bg_1);
					} else {
						convertView.setBackgroundResource(Drawables.item_bg_2);
					}
				} else if (columns * 0.5f == 2) {
					// With columns at 4, pairs alternate: positions 0 and 1 of each group of four
					// get item_bg_1. For any other columns value in grid mode, no background is
					// set and a recycled row keeps its old one.
					if (position % columns == 0 || position % columns == 1) {
						convertView.setBackgroundResource(Drawables.item_bg_1);
					} else {
						convertView.setBackgroundResource(Drawables.item_bg_2);
					}
				}
			} else {
				// Change the background resource as it position
				if (position % columns == 0) {
					// With the default of 2, every other row alternates. A larger columns value
					// gives item_bg_1 only to every columns-th row.
					convertView.setBackgroundResource(Drawables.item_bg_1);
				} else {
					convertView.setBackgroundResource(Drawables.item_bg_2);
				}
			}
		}
		return convertView;
	}
}
