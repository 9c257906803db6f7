/*
 * Supplies the loop pager's padded page list to the ViewPager. Each item is the PageContainer view
 * itself: it is filled with its data when attached and zoom-reset when detached. getCount uses the
 * pager's itemCount, which includes the two wrap-around copies.
 */
package com.zallato.reader.view.book.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zallato.reader.app.Logger;
import com.zallato.reader.view.book.animation.PageContainer;

class BookPagerAdapter  extends PagerAdapter  {
	final LoopBookViewPager pager;

	BookPagerAdapter(LoopBookViewPager HslideritemViewPager) {
		pager = HslideritemViewPager;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so on each notifyDataSetChanged the pager drops and
		// re-creates every item instead of keeping it.
		return -2;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		PageContainer page = (PageContainer)pager.m_Pages.get(position);
		// Any exception while attaching or filling the page is logged, and the page is still
		// returned, since the pager needs its key.
		try{
			((ViewPager)container).addView(page);

			if(pager.m_IsCover){
				page.setPageData(page.getPageData());
			}else{
				page.setAltPageData(page.getPageData());
			}
			
			page.setPageItem(pager.m_ReaderContext, false);
			
			// Positions are shifted by the leading copy, so item p refreshes page p-1. With 3
			// pages (items 0 to 4), item 2 refreshes page 1 and item 0 refreshes nothing.
			if(position >= 1 && position <= pager.m_Pages.size() - 1){
				pager.m_ReaderContext.stateController.refreshPage(position - 1);
			}
			
			Logger.debug("zallato", "index " + position + " subScaleX=" + page.getScale().x + "  subOffsetX=" + page.getOffset().x + " subOffsetY=" + page.getOffset().y);
			
			Logger.debug("zallato", position + " state update");
		}catch(Exception e){
			Logger.debug("zallato", "index " + position + " page setup failed: " + e);
		}

		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if(pager.m_Pages != null && pager.m_Pages.size() > position && pager.m_Pages.get(position) != null ){
			((PageContainer)pager.m_Pages.get(position)).resetZoom();
			((ViewPager)container).removeView((View)pager.m_Pages.get(position));
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check holds because instantiateItem returns the page view as its key.
		return view == object;
	}

	@Override
	public int getCount() {
		return pager.itemCount;
	}
	
}
