/*
 * Shows a list of page images, one per book state with content, inside one PageContainer, either
 * inline on the page or enlarged in a full-screen dialog. initPages reads each state's content
 * path and origin, and createView builds the container and the gesture detectors. createViewAt and
 * PageViewHandler's page steps choose the entry to show. currentPage is the page on display and
 * pageIndex is the target set by the handler; syncPageIndex copies pageIndex into currentPage and
 * tells stateController. fullScreenPlaying decides whether content goes through setPageData or
 * setAltPageData. pendingHide marks an element that was created only for one full-screen play.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.PageFlipGestureListener;
import com.zallato.reader.view.book.common.PageScaleListener;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ContinueElement;
import com.zallato.reader.view.book.share.FloatRect;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ShareOverlay;
import com.zallato.reader.view.book.share.ViewLocation;

import java.util.ArrayList;

/**
 * 卷轴元素的实例显示在页面上的容器类
 */
public class PageView extends ShareOverlay 
	implements View.OnTouchListener 
{
    /** 指定页码 */
	int pageIndex; 
	/** 当前页码 */
	int currentPage; 
	/** 总页数 */
	int pageCount; 
	/** 指定页码内容的一个引用的有序表 */
    private ArrayList pageNumbers; 
    /** 页面数据集 */
    ArrayList pageData; 
    /** 是否在全屏中显示 */
    boolean fullScreenPlaying; 
    /** 是否挂起 */
    boolean pendingHide; 
    /** 内容容器 */
    public PageContainer pageContainer; 
    /** 手势锁 */
    boolean gestureLocked;
    
    /** 手势识别器 */
    private GestureDetector gestureDetector; 
    /** 缩放手势识别器 */
    private ScaleGestureDetector scaleDetector; 
    /** 消息处理器 */
    Handler handler = new PageViewHandler(this);
    
    /**
     * Full-screen dialog built by PageViewHandler on message 5; onStateChanged and message 6
     * dismiss it, and DismissListener then puts the view back inline.
     */
    AlertDialog dialog; 
    /**
     * Window-filling root of the dialog, holding the view and the close button.
     */
    RelativeLayout dialogLayout;
    /**
     * Close button, 30 by 30 and aligned to the dialog layout's right edge, with a
     * CloseClickListener.
     */
    Button closeButton;
    
    // 缩放设置
    private int scale = 1;
    
    /**
     * @param widget 元素属性
     * @param context 应用的上下文环境
     */
    public PageView(BookWidget widget, Context context) 
    {
        super(widget, context);
    }

    //----------------------------------------------------
    // 继承和实现的方法区      
    @Override
    public View createView()
    {
        // initPages must run first, because the container starts with pageData entry 0, so at
        // least one state needs a "content" value.
        this.initPages();
        pageContainer = new PageContainer(appContext, this, 
        		(PageContentInfo) this.pageData.get(0), true);
        if ((book.backgroundColor != null) && (!book.backgroundColor.isEmpty()))
        {
            pageContainer.setBackgroundColor(Color.parseColor(book.backgroundColor));
            // Opacity scales the 0-255 alpha; for example, 0.5 gives 127 once the cast truncates
            // 127.5.
            pageContainer.getBackground().setAlpha((int) (255.0F * book.opacity));
        }
        pageContainer.setPassTouchToParent(false);
        // onTouch below handles the container's touches and passes them to the parent itself, but
        // only in autoplay mode.
        pageContainer.setOnTouchListener(this);
        
        // 基本手势的监听
        if (!book.hasAutoPlay) {
        	// The flip detector is made only without autoplay, and onTouch uses it only on that
        	// path; flips reach PageViewHandler through handler.
        	gestureDetector 
        		= new GestureDetector(appContext, new PageFlipGestureListener(handler, book.inertiaEnabled, true));
        }
        // 缩放
        if (book.fullScreenEnabled)
        {
        	// The scale detector exists only when book.fullScreenEnabled, and onTouch checks
        	// fullScreenEnabled before using it.
        	scaleDetector 
        		= new ScaleGestureDetector(appContext, new PageScaleListener(this));
        }
        return pageContainer;
    }

    @Override
    public View createViewAt(Integer index)
    {
        if (book.circularEnabled) {
          // Circular books wrap the index; for example, 6 with 4 pages gives 2. Otherwise an index
          // past the end is stored, but updateCurrentPage then leaves the content unchanged.
          currentPage = (index.intValue() % pageCount);
        } else {
          currentPage = index;
        }
        updateCurrentPage();
        return pageContainer;
    }

    @Override
    public ViewLocation getViewBundle(int index)
    {
        // createViewAt returns pageContainer, so null here means only that createView has not
        // built it yet.
        if (createViewAt(Integer.valueOf(index)) == null) {
          return null;
        }
        View view = pageContainer;
        // Pairs the container with its scale and offset, in the order scale x, scale y, offset x,
        // offset y.
        FloatRect rect = FloatRect.of(pageContainer.getScale().x, 
        							  pageContainer.getScale().y, 
        							  pageContainer.getOffset().x, 
        							  pageContainer.getOffset().y);
        return ViewLocation.of(view, rect);
    }
    
    /** 
     * 处理全屏的事件消息
     * 
     * @param event
     * @param element
     */
    @Override
    public void handleEvent(Message2 event, ActionElement element)
    {
    	// 关闭时不做处理
        if (element.action.equals("close")) 
        {
        } 
        // 全屏播放
        else if (element.action.equals("fullScreenPlay")) 
        {
            // A full-screen play runs when there is no trigger, or when the trigger is not the
            // close trigger and invoking is allowed.
            if (((!triggerName.equals(closeTrigger)) && (invokeAllowed)) || (triggerName.equals("")))
            {
                // An element with no view yet is created just for this play, so pendingHide makes
                // onHideEnd or the dialog's dismissal hide it again afterwards.
                if (view == null) 
                {
                    this.create();
                    pendingHide = true;
                }
                else 
                {
                    pendingHide = false;
                }
                this.expandIn();
            }
        }
        // Every action, "close" included, still goes on to the base handling.
        super.handleEvent(event, element);
    }
    
    /**
     * 页码清零；若大图正在显示则关闭
     * 
     * @param state
     */
    @Override
    public void onStateChanged(boolean state)
    {
        // Both the state controller and the local indexes return to the first page. Dismissing a
        // showing dialog runs DismissListener, which puts the view back inline.
        stateController.goToPage(Integer.valueOf(0));
        currentPage = 0;
        pageIndex = 0;
        if ((this.dialog != null) && (this.dialog.isShowing())) {
          this.dialog.dismiss();
        }
    }

    @Override
    public ViewLocation getCurrentBundle(int index)
    {
        // Ignores index and reports the container as it stands, without switching page.
        FloatRect rect = FloatRect.of(pageContainer.getScale().x, 
        							  pageContainer.getScale().y, 
        							  pageContainer.getOffset().x, 
        							  pageContainer.getOffset().y);
        
        View v = pageContainer;
    
        return ViewLocation.of(v, rect);
    }
    
    @Override
    public void onDetach()
    {
        if (pageContainer != null) 
        {
            // Zoom is reset before detaching, so a later attach starts from the container's
            // default scale.
            pageContainer.resetZoom();
        }
        super.onDetach();
    }
    //----------------------------------------------------

    
    // 初始化
    /**
     * 创建view的时候的初始化
     */
    public void initPages()
    {
        currentPage = 0;
        // pageCount counts every state, but pageData gets an entry only for states that have a
        // "content" value.
        pageCount = book.states.size();
        pageIndex = 0;
        pageData = new ArrayList();
        
        PageContentInfo pageInfo;
        for (int i = 0; i < pageCount; i++)
        {
            ValueItem v = (ValueItem) ((IdentifiedElement) book.states.itemAt(i)).element.properties.findByKey("content");
            if (v != null)
            {
                pageInfo = new PageContentInfo();
                pageInfo.content = v.valueItem.getReference().info.getPath();                
                if (v.valueItem.getReference().links.size() > 0) 
                {
                	// The first two link texts, parsed as floats, give the page's origin; a
                	// non-numeric text throws NumberFormatException.
                	pageInfo.originX = Float.parseFloat((String) ((TextItem) v.valueItem.getReference().links.itemAt(0)).getValue());
                	pageInfo.originY = Float.parseFloat((String) ((TextItem) v.valueItem.getReference().links.itemAt(1)).getValue());
                }
                pageData.add(pageInfo);
            }
        }
        
        if (book.hasAutoPlay) 
        {
            for (int i = 0; i < book.pauseActions.size(); i++) 
            {
                ContinueElement cAction = (ContinueElement)book.pauseActions.itemAt(i);
                // pageNumbers is created lazily, so it stays null when autoplay has no pause
                // actions; each entry is a continueAction parsed as an int.
                if (pageNumbers == null) 
                {
                    pageNumbers = new ArrayList();
                }
              pageNumbers.add(Integer.valueOf(Integer.parseInt(cAction.continueAction)));
            }
        }
    }
  
    /**
     * 只更新内容的时候
     */
    public void updateCurrentPage()
    {
        // Does nothing before the view exists, or when currentPage is past the end, such as 5 with
        // 5 pages.
        if ((currentPage >= pageCount) || (view == null)) 
        {
            return;
        }
        
        // Full-screen content goes through setPageData; the inline page uses setAltPageData.
        if (fullScreenPlaying)
        {
            pageContainer.setPageData((PageContentInfo) this.pageData.get(currentPage));
        }
        else 
        {
            pageContainer.setAltPageData((PageContentInfo) this.pageData.get(currentPage));
        }
    }
    
    // 其他的内部方法
    /** 同步页码 */
    final void syncPageIndex()
    {
        // Only a change moves currentPage and calls stateController. For example, a non-circular
        // forward step at the last page clamps to the same index and sends nothing.
        if (pageIndex != currentPage)
        {
            currentPage = pageIndex;
            stateController.goToPage(Integer.valueOf(currentPage));
        }
    }
    //----------------------------------------------------
    
    
    // 继承并override的方法;回调的事件处理
    @Override
    public void onAttached()
    {
        super.onAttached();
        // Binds the container to this element, then has the controller refresh the page at its
        // current index.
        pageContainer.setPageItem(this, false);
        stateController.refreshPage(stateController.index);
    }

    @Override
    public void onShowStart()
    {
    	// 首先加入clickedElements中
        pageLayout.pageController.configure(this, true);
        
        // Stays true until onHideEnd or the dialog's dismissal; meanwhile updateCurrentPage sends
        // content through setPageData.
        fullScreenPlaying = true;
        // 处理animation mode;移动到开始位置
        if (animationMode.equals("keyframe")) 
        {
            // Keyframe mode calls snapToStart; any other mode calls animateRestore.
            snapToStart();
        }
        else 
        {
            animateRestore();
        }
        // 再重置内容
        pageContainer.setPageData((PageContentInfo) this.pageData.get(currentPage));
        refresh();
    }

    @Override
    public void onHideEnd()
    {
        // Cleared first, so the content set below and later updates go through setAltPageData
        // again.
        fullScreenPlaying = false;
        // 挂起时直接隐藏
        if (pendingHide)
        {
            // The element existed only for the full-screen play, so it is hidden instead of being
            // put back inline.
            hide(false);
        }
        else
        {
            if (view != null) 
            {
                // 移动到结束位置
                if (animationMode.equals("keyframe"))
                {    
                    // Keyframe mode returns with animateIn, any other mode with animateFade, and
                    // then the inline view gets the current page as its alternate content.
                    animateIn();
                }
                else 
                {
                    animateFade();
                }
                
                pageContainer.setAltPageData((PageContentInfo) this.pageData.get(currentPage));
            }
            refresh();
        }
    }
    //----------------------------------------------------

    
    // interface的实现
    public boolean onTouch(View v, MotionEvent e)
    {		
        int count = e.getPointerCount();
        // Replaces the event's coordinates with raw screen coordinates, so the detectors and the
        // drag totals do not depend on where the container itself sits.
        e.setLocation(e.getRawX(), e.getRawY());
        if (count == 1) 
        {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (!book.hasAutoPlay) 
                {
                    // Without autoplay, the detector's result is returned for down, move and up,
                    // so the drag bookkeeping below runs only in autoplay mode.
                    return this.gestureDetector.onTouchEvent(e);
                } 
                else 
                {
                    // Autoplay mode records the start point, lets the parent see the down, and
                    // resets the totals and flags for a new gesture.
                    downX = e.getX();
                    downY = e.getY();
                }
                ((ViewGroup) view.getParent()).onTouchEvent(e);
                totalDx = 0F;
                totalDy = 0F;
                parentScrolling = false;
                gestureLocked = false;
                
            }
            if ((e.getActionMasked() == MotionEvent.ACTION_MOVE) 
            	&& (!gestureLocked)) 
            {
                if (!book.hasAutoPlay) 
                {
                    return this.gestureDetector.onTouchEvent(e);
                } 
                else 
                {
                    float x = e.getX();
                    float y = e.getY();
                    // Totals add the absolute per-step moves. For example, (0,0) to (6,1) to
                    // (13,2) gives totalDx 13 and totalDy 2. Because totalDx is larger and above
                    // 10, the move goes to the parent and parentScrolling is set.
                    totalDx += Math.abs(x - downX);
                    totalDy += Math.abs(y - downY);
                    if ((totalDx > totalDy) && ((totalDx > 10.0F) || (totalDy > 10.0F))) 
                    {
                        ((ViewGroup) view.getParent()).onTouchEvent(e);
                        parentScrolling = true;
                    }
                    // The previous point moves forward, so each total sums step distances, not the
                    // distance from the down.
                    downX = x;
                    downY = y;
                }
            }
            if (e.getActionMasked() == MotionEvent.ACTION_UP) 
            {
                // A gesture locked by a pinch is treated as neither scroll nor tap, but the flags
                // below still reset for the next gesture.
                if (!gestureLocked)
                {
                    if (!book.hasAutoPlay) 
                    {
                        return gestureDetector.onTouchEvent(e);
                    } 
                    else 
                    {
                        if (parentScrolling) 
                        {
                            ((ViewGroup) view.getParent()).onTouchEvent(e);
                        } 
                        else // 点击
                        {
                            // An up with no parent scroll counts as a tap and sends message 1 to
                            // the transition's messageHandler.
                            Message m = shareTransition.messageHandler.obtainMessage(1);
                            shareTransition.messageHandler.sendMessage(m);
                        }
                    }
                }
                parentScrolling = false;
                gestureLocked = false;
            }
        } 
        else if (count == 2)
        {    
            // Two pointers use the scale detector only when book.fullScreenEnabled and either there is
            // no trigger or invoking is allowed. The lock then blocks move and up handling until the
            // next down.
            if ((book.fullScreenEnabled) 
            	&& (((triggerName.equals("")) || ((!triggerName.equals("")) && (invokeAllowed)))))
            {
                this.gestureLocked = true;
                return this.scaleDetector.onTouchEvent(e);
            }
        }
        // Other pointer counts, and any event that a branch above does not return for, are
        // reported as consumed.
        return true;
    }
    //----------------------------------------------------

    // 拖动
    private float downX;
    /**
     * downX and downY hold the previous pointer position in autoplay mode and are updated after
     * each move.
     */
    private float downY;
    /**
     * Sums of absolute per-step movement since the last down; onTouch compares them to decide
     * whether the parent should scroll.
     */
    private float totalDx;
    private float totalDy;
    /**
     * Set once a horizontal drag is handed to the parent; an up then goes to the parent instead of
     * counting as a tap.
     */
    private boolean parentScrolling;

}
