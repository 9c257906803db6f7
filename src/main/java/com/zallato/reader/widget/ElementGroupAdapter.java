/*
 * Adapts a list of ElementGroup objects to rows that hold four image slots each. For each slot
 * whose element is present, getView shows the element's bitmap if it already has one that is not
 * recycled. Otherwise it clears the slot and starts an AsyncImageLoader for that element, with a
 * slot-specific callback that holds this adapter and the row's ImageSlotHolder. A slot whose
 * element is null keeps whatever the inflated layout shows.
 */
package com.zallato.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.ElementGroup;
import com.zallato.reader.util.AsyncImageLoader;

import java.util.List;

public class ElementGroupAdapter extends BaseAdapter {
	private Context context;

	private LayoutInflater inflater;
	/**
	 * Read by getCount, getItem and getView, and indexed directly by position, so changes to this
	 * list change what the adapter reports.
	 */
	private List<ElementGroup> groups;


	public ElementGroupAdapter(Context context, List<ElementGroup> groups) {
		this.context = context;
		this.groups = groups;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return this.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is also used as the id, so ids follow list order and are not tied to a
		// particular group.
		return position;
	}

	AsyncImageLoader imageLoader = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ElementGroup group = groups.get(position);
		// A new holder is made for each call and is shared by all four slot callbacks created
		// below, so a late bitmap reaches the slot views of this row.
		ImageSlotHolder holder = new ImageSlotHolder(this);

		// A fresh row is inflated with no parent on every call, and convertView is not used.
		View myView = inflater.inflate(LayoutIds.store_home_st4_view_item, null);
		// These casts assume the row layout declares these four ids as ReaderImageView.
		holder.firstImage = (ReaderImageView) myView.findViewById(ViewIds.store_home_st4_item_img1);
		holder.secondImage = (ReaderImageView) myView.findViewById(ViewIds.store_home_st4_item_img2);
    holder.thirdImage = (ReaderImageView) myView.findViewById(ViewIds.store_home_st4_item_img3);
		holder.fourthImage = (ReaderImageView) myView.findViewById(ViewIds.store_home_st4_item_img4);

		if (group.getElement1() != null) {
			// A cached bitmap is used only if it is not recycled, because drawing a recycled
			// bitmap fails at draw time.
			if (group.getElement1().getImage() != null && !group.getElement1().getImage().isRecycled()) {
				holder.firstImage.setImageBitmap(group.getElement1().getImage());
      } else {
        // The slot is blanked first, so the row shows no picture until the loader's callback sets
        // one.
        holder.firstImage.setImageBitmap(null);
        AsyncImageLoader imgLoader = new AsyncImageLoader(new FirstSlotImageCallback(this, holder));
        // The reference target id is turned into a string by concatenating it with an empty
        // string. The source and source type are passed with it so the loader knows where to fetch
        // the image.
        imgLoader.prefetchImage("" + group.getElement1().getReferenceTargetId(), group.getElement1().getSource(), group.getElement1().getSourceType(), 0);
      }
    }

    if (group.getElement2() != null) {
      if (group.getElement2().getImage() != null && !group.getElement2().getImage().isRecycled()) {
        holder.secondImage.setImageBitmap(group.getElement2().getImage());
      } else {
        holder.secondImage.setImageBitmap(null);
        AsyncImageLoader imgLoader = new AsyncImageLoader(new SecondSlotImageCallback(this, holder));
        imgLoader.prefetchImage("" + group.getElement2().getReferenceTargetId(), group.getElement2().getSource(), group.getElement2().getSourceType(), 2);
      }
    }

    if (group.getElement3() != null) {
      if (group.getElement3().getImage() != null && !group.getElement3().getImage().isRecycled()) {
				holder.thirdImage.setImageBitmap(group.getElement3().getImage());
      } else {
				holder.thirdImage.setImageBitmap(null);
        AsyncImageLoader imgLoader = new AsyncImageLoader(new ThirdSlotImageCallback(this, holder));
        imgLoader.prefetchImage("" + group.getElement3().getReferenceTargetId(), group.getElement3().getSource(), group.getElement3().getSourceType(), 3);
      }
    }


    if (group.getElement4() != null) {
			if (group.getElement4().getImage() != null && !group.getElement4().getImage().isRecycled()) {
				holder.fourthImage.setImageBitmap(group.getElement4().getImage());
      } else {
				holder.fourthImage.setImageBitmap(null);
        AsyncImageLoader imgLoader = new AsyncImageLoader(new FourthSlotImageCallback(this, holder));
        imgLoader.prefetchImage("" + group.getElement4().getReferenceTargetId(), group.getElement4().getSource(), group.getElement4().getSourceType(), 4);
      }
    }


    return myView;

	}
}
