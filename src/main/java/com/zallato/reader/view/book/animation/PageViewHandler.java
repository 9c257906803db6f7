/*
 * Turns PageView's messages into page steps and full-screen changes: 3 steps forward, 4 steps
 * back, 5 opens the full-screen dialog and 6 closes it. Steps change pageIndex and then call
 * syncPageIndex. Opening moves the view out of its page into a new window-sized layout inside an
 * AlertDialog, and DismissListener moves it back. Any other message is ignored.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.app.ResourceIds;

class PageViewHandler extends Handler
{
    final PageView owner;

    PageViewHandler(PageView owner)
    {
        this.owner = owner;
    }

    public void handleMessage(Message message)
    {
        switch (message.what) 
        {
		case 3:
			// Circular paging wraps forward, so index 4 of 5 pages becomes 0; otherwise the index
			// stops at the last page.
			owner.pageIndex += 1;
			if (owner.book.circularEnabled)
			{
			    owner.pageIndex = (owner.pageIndex % owner.pageCount);
			}
			else if (owner.pageIndex >= owner.pageCount) 
			{
			  owner.pageIndex = (owner.pageCount - 1);
			}
			owner.syncPageIndex();
			return;
		case 4:
			// Circular paging wraps -1 to pageCount - 1, giving 4 with 5 pages; otherwise the
			// index stays at 0.
			owner.pageIndex -= 1;
			if (owner.book.circularEnabled)
			{
				if (owner.pageIndex < 0)
				{
					owner.pageIndex = (owner.pageIndex + owner.pageCount);
				}
			}
			else if (owner.pageIndex < 0)
			{
				owner.pageIndex = 0;
			}
			owner.syncPageIndex();
			return;
		case 5:
			// A showing dialog means full screen is already open, so a second request is ignored.
			if ((this.owner.dialog != null) && (this.owner.dialog.isShowing()))
		        return; 
		
		    // The view must leave its current parent before it can be added to dialogLayout below.
		    this.owner.detachView();
		    
		    // 有动画则cancel
		    if ((!this.owner.triggerName.equals("")) 
		    	&& (!this.owner.triggerName.equals(this.owner.closeTrigger)))
		    {
		      this.owner.cancelAnimation();
		    }
		    
		    this.owner.fullScreenPlaying = true;
		    this.owner.dialogLayout = new RelativeLayout(this.owner.appContext);
		    int pw = WindowManager.LayoutParams.MATCH_PARENT;
		    int ph = WindowManager.LayoutParams.MATCH_PARENT;
		    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(pw, ph);
		    this.owner.dialogLayout.setLayoutParams(layoutParams);
		    // 加重新对白的背景色
		    if ((this.owner.book.backgroundColor != null) 
		    	&& (!this.owner.book.backgroundColor.isEmpty())) 
		    {
		    	this.owner.dialogLayout.setBackgroundColor(Color.parseColor(this.owner.book.backgroundColor));
		    	// Same opacity scaling as the inline container; for example, 0.5 gives alpha 127.
		    	this.owner.dialogLayout.getBackground().setAlpha((int) (255.0F * this.owner.book.opacity));
		    }
		    
		    // 添加关闭按钮，点击此按钮隐藏全屏播放并显示原来页面的卷轴
		    this.owner.closeButton = new Button(this.owner.appContext);
		    // Size is given in pixels; the button sits at the layout's right edge, on top of the
		    // view because it is added after it.
		    RelativeLayout.LayoutParams inParams 
		    	= new RelativeLayout.LayoutParams(30, 30);
		    inParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
		    this.owner.closeButton.setLayoutParams(inParams);
		    this.owner.closeButton.setBackgroundResource(ResourceIds.getDrawableId(owner.appContext, "x"));
		    this.owner.closeButton.setOnClickListener(new CloseClickListener(this));
		    
		    // 先要把当前page赋给pageContainer
		    this.owner.pageContainer.setPageData((PageContentInfo) this.owner.pageData.get(this.owner.currentPage));
		    // 再添加到dialog中去
		    this.owner.dialogLayout.addView(this.owner.view);
		    this.owner.dialogLayout.addView(this.owner.closeButton);
		    this.owner.refresh();
		    
		    this.owner.dialog = new AlertDialog.Builder(this.owner.appContext, 
		    		ResourceIds.getStyleId(this.owner.appContext, "slide_scale_out")).create();
		    // The listener runs however the dialog closes, whether through message 6, the close
		    // button or onStateChanged, so the view always returns inline.
		    this.owner.dialog.setOnDismissListener(new DismissListener(this));
		    if (this.owner.animationMode.equals("keyframe"))
		    {
		        this.owner.snapToStart();
		    }
		    else 
		    {
		        this.owner.animateRestore();
		    }
		    this.owner.dialog.show();
		    // Replaces the dialog window's content with the prepared layout once the dialog is
		    // shown.
		    this.owner.dialog.getWindow().setContentView(this.owner.dialogLayout);
		    return;
		    
		case 6: 
			if ((this.owner.dialog != null) && (this.owner.dialog.isShowing()))
			{
				// Cleared before dismissing; DismissListener clears it again and restores the
				// view.
				this.owner.fullScreenPlaying = false;
			    this.owner.dialog.dismiss();
			}
			break;
		}
    }
}
