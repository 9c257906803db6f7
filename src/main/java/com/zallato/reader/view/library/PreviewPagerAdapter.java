/*
 * Feeds the preview ViewPager one full-size ImageView per entry of activity.previewImages. Each
 * page starts with a default image and asks activity.imageLoader to load the entry's image into
 * it. The view itself is the page key: isViewFromObject matches it by identity, and destroyItem
 * removes it again.
 */
package com.zallato.reader.view.library;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallato.reader.Drawables;

/**
 * 这个类是图片预览的ViewPager适配器.<br/>
 * 
 */
class PreviewPagerAdapter extends PagerAdapter {
	
	/**
	 * 外部类的引用对象.<br/>
	 */
	final PreviewImageActivity activity;
    
	/**
	 * 点击监听器对象.
	 */
	private View.OnClickListener clickListener;
	

	/**
	 * 构造函数.<br/>
	 * @param activity 外部类.<br/>
	 * @param listener 点击监听器.<br/>
	 */
    public PreviewPagerAdapter (PreviewImageActivity activity,
            View.OnClickListener listener) {
    	super();
    	this.activity = activity;
    	clickListener = listener;
    }
    
    
	@Override
    public int getItemPosition (Object object) {
		// The inherited default reports each page as unchanged, so existing pages are not rebuilt
		// when the data set changes.
		return super.getItemPosition (object);
    }

	
	/**
	 * 实例化指定位置下的页面控件.<br/>
	 * @param container 容器.<br/>
	 * @param position 位置.<br/>
	 * @return 控件对象.<br/>
	 */
	@Override
    public Object instantiateItem (ViewGroup container, int position) {
		ImageView imageView = new ImageView (activity);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		imageView.setImageResource (Drawables.priview_default_image_phone);
		imageView.setScaleType (ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams (params);
		imageView.setOnClickListener (clickListener);
		container.addView (imageView);
		activity.imageLoader.loadImage (activity.previewImages.get(position).getId(), imageView);
		return imageView;
    }

	
	@Override
	public void destroyItem (ViewGroup container, int position, Object object) {
		// The bitmap is cleared before removal, so the page no longer holds it.
		ImageView imageView = (ImageView)object;
		imageView.setImageBitmap(null);
	    container.removeView (imageView);
	}

	
	@Override
	public boolean isViewFromObject (View view, Object object) {
		return view == object;
	}

	
	/**
	 * 页面个数.<br/>
	 * @return 页面数据.<br/>
	 */
	@Override
	public int getCount() {
		// Read on each call, so the count follows the list's current size.
		return activity.previewImages.size ();
	}
}
