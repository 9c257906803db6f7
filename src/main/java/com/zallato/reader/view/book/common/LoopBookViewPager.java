package com.zallato.reader.view.book.common;

import android.content.Context;
import android.os.Handler;
import android.view.ScaleGestureDetector;

import com.zallato.reader.view.book.animation.BookAnimationView;
import com.zallato.reader.view.book.animation.PageContainer;
import com.zallato.reader.view.book.animation.PageContentInfo;

import java.util.ArrayList;

/**
 * Pads the pages with a copy of the last page in front and of the first page at the end, so
 * itemCount equals page count plus two.
 */
public class LoopBookViewPager extends BookViewPager {
	public int itemCount;
	
	public LoopBookViewPager(Context context, BookAnimationView readerContext) {
		super(context, readerContext);
		m_Context = context;
		m_ReaderContext = readerContext;
		m_IsDragging = true;
	}
	
	public void setPages(ArrayList pageList, Handler handler){
		m_PageCount = pageList.size();
		// An empty list returns early and keeps the previous pages and adapter.
		if(m_PageCount < 1){
			return;
		}
		m_PageList = pageList;
		m_Pages = new ArrayList<PageContainer>();
		
		for(int i = 0; i < m_PageCount; i++){
			PageContainer container = new PageContainer(m_Context, m_ReaderContext, (PageContentInfo)pageList.get(i), false);
			m_Pages.add(container);
		}
		// extra copies of the last and first page at both ends allow wrap-around paging
		PageContainer headContainer = new PageContainer(m_Context, m_ReaderContext, (PageContentInfo)pageList.get(m_PageCount - 1), false);
		PageContainer endContainer = new PageContainer(m_Context, m_ReaderContext, (PageContentInfo)pageList.get(0), false);
		m_Pages.add(0, headContainer);
		// Pages A, B, C become C, A, B, C, A.
		m_Pages.add(m_PageCount + 1, endContainer);
		
		itemCount = m_Pages.size();
		BookPagerAdapter adapter = new BookPagerAdapter(this);
		this.setAdapter(adapter);
		
		if(m_ReaderContext.book.circularEnabled)
			this.setCurrentItem(1, false);
		
		if(m_ReaderContext.book.fullScreenEnabled)
			gestureDetector = new ScaleGestureDetector(m_Context, new PageScaleListener(m_ReaderContext));

	}
	
	/**
	 * The index is zero-based over the real pages; the +1 skips the leading copy.
	 */
	public PageContainer getPageItem(int index){
		return (PageContainer) m_Pages.get(index + 1);
	}
}
