/*
 * Feeds the host BookViewPager's prebuilt PageContainer list to a ViewPager. The page count and
 * each page view come from the host's m_PageCount and m_Pages, and the container object itself
 * serves as the pager's key. Adding a page re-applies its page data through setPageData or
 * setAltPageData, depending on m_IsCover, and binds the page to the host's reader context;
 * removing a page resets its zoom first.
 */
package com.zallato.reader.view.book.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zallato.reader.view.book.animation.PageContainer;

class BookPagerAdapter2 extends PagerAdapter
{
    final BookViewPager host;
    
    BookPagerAdapter2(BookViewPager bookviewpager)
    {
        super();
        this.host = bookviewpager;
    }
    
    @Override
    public int getCount()
    {
        return host.m_PageCount;
    }
    
    // POSITION_NONE: pages are always rebuilt on data change
    @Override
    public int getItemPosition(Object obj)
    {
        return -2;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // The key returned by instantiateItem is the view itself, so identity is enough.
        return view == obj;
    }
    
    @Override
    public Object instantiateItem(View view, int i)
    {
        PageContainer pagecontainer = (PageContainer) host.m_Pages.get(i);
        // Any failure while adding or binding is swallowed and the container is still returned, so
        // the pager keeps a key for the position.
        try
        {
            ((ViewPager)view).addView(pagecontainer);
            
            if(host.m_IsCover)
            {
                pagecontainer.setPageData(pagecontainer.getPageData());
            }
            else
            {
                pagecontainer.setAltPageData(pagecontainer.getPageData());
            }
            
            pagecontainer.setPageItem(host.m_ReaderContext, false);
            // Only the visible page moves the dot; PageChangeListener follows later page changes.
            if(((ViewPager)view).getCurrentItem() == i)
            {
                host.m_ReaderContext.pageIndicator.selectDot(i);
            }
        }
        catch(java.lang.Exception ex)
        {
            ;
        }  
        
        return pagecontainer;
    }
    
    /**
     * The same container stays in m_Pages and is added again when its position returns, so its
     * zoom is reset before removal.
     */
    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((PageContainer) obj).resetZoom();
        ((ViewPager)view).removeView((View) obj);
    }
}
