/*
 * Pages through a book with one PageContainer per page and sorts each touch into a page swipe, a
 * tap forward, a hand-off to the parent or a pinch. setPages must run before touches arrive: it
 * builds the pages, sets the adapter and, when full screen is enabled, creates the scale detector
 * the pinch branch uses. Each single-finger event that is forwarded is first copied with raw
 * screen coordinates. m_IsMoved, m_IsEdgeAction and m_IsForbidden describe one gesture and are
 * cleared on the down or up event.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zallato.reader.view.book.animation.BookAnimationView;
import com.zallato.reader.view.book.animation.PageContainer;
import com.zallato.reader.view.book.animation.PageContentInfo;

import java.util.ArrayList;

public class BookViewPager extends ViewPager {
	protected BookAnimationView m_ReaderContext;
	protected Context m_Context;
	protected ArrayList m_PageList;
	protected ArrayList m_Pages;
	protected boolean m_IsCover;
	protected int m_PageCount;
	/**
	 * Stays false here; LoopBookViewPager sets it true, which turns off the edge hand-off in
	 * onTouchEvent.
	 */
	protected boolean m_IsDragging = false;
	private boolean m_IsMoved = false;
	private boolean m_IsForbidden = false;
	private boolean m_IsEdgeAction = false;
	private float m_lastMoveX;
	private float m_lastMoveY;
	private MotionEvent m_lastDispatchEvent;
	private float m_DeltaX;
	private float m_DeltaY;
	private float m_Slop;
	protected ScaleGestureDetector gestureDetector;
	
	public BookViewPager(Context context, BookAnimationView readerContext) {
		super(context);
		m_Context = context;
		m_ReaderContext = readerContext;
		m_Slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	public void setPages(ArrayList pageList, Handler handler){
		m_PageCount = pageList.size();
		m_PageList = pageList;
		m_Pages = new ArrayList<PageContainer>();
		for(int i = 0; i < m_PageCount; i++){
			PageContainer container = new PageContainer(m_Context, m_ReaderContext, (PageContentInfo)pageList.get(i), false);
			m_Pages.add(container);
		}
		BookPagerAdapter2 adapter = new BookPagerAdapter2(this);
		this.setAdapter(adapter);
		
		if(m_ReaderContext.book.circularEnabled)
			this.setCurrentItem(0, false);
		
		if(m_ReaderContext.book.fullScreenEnabled)
			gestureDetector = new ScaleGestureDetector(m_Context, new PageScaleListener(m_ReaderContext));
	}
	
	public void setCoverMode(boolean isCover){
		m_IsCover = isCover;
	}
	
	public PageContainer getPageItem(int index){
		return (PageContainer) m_Pages.get(index);
	}
	
	public void clearPages(){
		for(PageContainer item : (ArrayList<PageContainer>)m_Pages){
			item.resetZoom();
		}
		// m_PageList is the same list object passed to setPages, so clearing it also empties the
		// caller's list.
		m_PageList.clear();
		m_Pages.clear();
	}
	
	private void copyDispatchEvent(MotionEvent event){
		if(m_lastDispatchEvent != null)
			m_lastDispatchEvent.recycle();
		m_lastDispatchEvent = MotionEvent.obtain(event);
		// Moves the copy to raw screen coordinates, while the move bookkeeping below keeps using
		// view-local getX and getY.
		m_lastDispatchEvent.setLocation(event.getRawX(), event.getRawY());
	}
	
	public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Never intercepts, so child views get touches first and this pager's onTouchEvent only
        // sees events they leave unhandled.
        return false;
    }

	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
		if(event.getPointerCount() == 1){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				m_IsMoved = false;
				m_IsEdgeAction = false;
				m_ReaderContext.pauseAnimation();
				copyDispatchEvent(event);
				m_lastMoveX = event.getX();
				m_lastMoveY = event.getY();
				m_DeltaX = 0;
				m_DeltaY = 0;
				
				((ViewGroup) this.getParent()).onTouchEvent(m_lastDispatchEvent);
				return super.onTouchEvent(m_lastDispatchEvent);
			}
			else if(event.getAction() == MotionEvent.ACTION_MOVE){
				if(m_IsForbidden){
					return true;
				}
				copyDispatchEvent(event);
				
				// dragging past the first or last page is handed to the parent
				if(!m_IsDragging && (((event.getX() - m_lastMoveX) > 1 && getCurrentItem() == 0) || ((event.getX() - m_lastMoveX) < -1 && getCurrentItem() == m_PageCount - 1))){
					m_IsEdgeAction = true;
				}
				
				m_DeltaX += Math.abs(event.getX() - m_lastMoveX);
				m_DeltaY += Math.abs(event.getY() - m_lastMoveY);
				// Travel is summed over all moves. With a slop of 16 px, four 5 px moves add up to
				// 20 and mark the gesture as moved; below the slop it stays a tap.
				if(m_DeltaX > m_Slop || m_DeltaY > m_Slop){
					m_IsMoved = true;
				}
				m_lastMoveX = event.getX();
				m_lastMoveY = event.getY();
				
				if(m_IsEdgeAction){
					((ViewGroup)getParent()).onTouchEvent(m_lastDispatchEvent);
				}
				else if(m_IsMoved && m_ReaderContext.book.swipeEnabled){
					// An IllegalArgumentException from the ViewPager is swallowed, and the method
					// then falls through to return false.
					try{
						return super.onTouchEvent(m_lastDispatchEvent);
					}catch(IllegalArgumentException e){
						
					}
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP){
				m_ReaderContext.resumeAnimation();
				
				// After a pinch, the up event is forwarded nowhere, so the pager neither taps
				// forward nor settles a swipe.
				if(!m_IsForbidden){
					copyDispatchEvent(event);
					if(m_IsEdgeAction){
						((ViewGroup)getParent()).onTouchEvent(m_lastDispatchEvent);
					}else if(!m_IsMoved){
						if(m_ReaderContext.book.panEnabled){
							setCurrentItem(getCurrentItem() + 1, true);
						}
					}else{
						try{
							return super.onTouchEvent(m_lastDispatchEvent);
						}catch(IllegalArgumentException e){
							
						}
					}
				}
				m_IsEdgeAction = false;
				m_IsForbidden = false;
			}
		}else{
			// Pinch is handled only when fullScreenEnabled and either no trigger name is set or invoking
			// is allowed. Setting m_IsForbidden also blocks single-finger moves until the next lift.
			if(m_ReaderContext.book.fullScreenEnabled && (m_ReaderContext.triggerName.equals("") || (!m_ReaderContext.triggerName.equals("") && m_ReaderContext.invokeAllowed))){
				m_IsForbidden = true;
				// The detector exists here because setPages creates it under the same
				// fullScreenEnabled check.
				return gestureDetector.onTouchEvent(event);
			}
		}
		return false;
    }
}
