/*
 * Adapter that presents a short element list as a long repeating strip. Positions wrap onto the
 * list by modulo, and each view is an inflated item layout whose image view shows the element's
 * bitmap or a default icon. Clicks are handled per image by ElementClickListener, which reports to
 * the navigator set through setListener.
 */
package com.zallato.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.Drawables;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.view.library.StoreNavigator;

import java.util.List;

public class InfiniteElementAdapter extends BaseAdapter {

	private Context context;
	private List<Element> elements;
	private LayoutInflater inflater;
	StoreNavigator listener;
	

	public InfiniteElementAdapter(Context context, List<Element> elements){
		this.context = context;
		this.elements = elements;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}
	
	public void setListener(StoreNavigator listener){
		this.listener = listener;
	}

	@Override
	public int getCount() {
		
		// The list is repeated 20000 times. An empty list gives a count of 0, so no position
		// exists for getItem to wrap.
		return elements.size() * 20000;
	}


	@Override
	public Object getItem(int position) {
		return elements.get(position % elements.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		
		Element element = (Element)getItem(position);
		
		ReaderImageView iv;
	
		// The image view is stored as the row's tag, so a recycled row skips the findViewById
		// lookup.
		if (convertView == null) 
		{		
 			convertView = inflater.inflate(LayoutIds.store_home_st1_view_item, null);  			
 			iv = (ReaderImageView)convertView.findViewById(ViewIds.store_ads_view_img);
 			convertView.setTag(iv);
 		}
		else {
			iv = (ReaderImageView)convertView.getTag();
		}
		
				
 		if (element.getImage()!=null && !element.getImage().isRecycled()){
 			iv.setImageBitmap(element.getImage());
 		}
 		else{ 			
 			iv.setImageResource(Drawables.default_icon);
		}
 		
 		iv.setScaleType(ImageView.ScaleType.FIT_XY);
 		// A new listener is attached on every bind, so a recycled row reports the element it now
 		// shows rather than the earlier one.
 		iv.setOnClickListener(new ElementClickListener(this, element));
		return convertView;
	}

}
