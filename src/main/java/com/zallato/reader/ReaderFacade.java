/*
 * Static facade that keeps one QPPDFReaderActivity and its view for the whole process. openReader
 * creates them once, wraps the view in a transparent RelativeLayout placed by a Rect, and returns
 * the wrapper. closeReader finishes and clears them. Only turnPage, onRotate and getCurrentPage
 * check for an open reader; the other forwarding methods need openReader to have run, with no
 * closeReader since.
 */
package com.zallato.reader;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.zallato.reader.view.book.QPPDFReaderActivity;
import com.zallato.reader.view.book.QPPDFReaderListener;
import com.zallato.reader.view.book.model.QPContentOutline;
import com.zallato.reader.view.book.model.QPIndexOutline;

import java.util.List;

public class ReaderFacade {
		
	private static QPPDFReaderActivity readerActivity;
	private static View readerView;

	public static View openReader(Context context,int userId,String fileId,int isNewBook,Rect rect,QPPDFReaderListener listener){
	
		RelativeLayout readerOutView = null;

		
		// If a reader is already open nothing is built and null is returned, so a view comes back
		// only on the first call after a close.
		if(null == readerActivity){
			readerActivity = new QPPDFReaderActivity(context,rect,listener);
			
			readerOutView = new RelativeLayout(context);
			readerOutView.setBackgroundColor(Color.TRANSPARENT);
			
			readerView = readerActivity.initFrameView(userId, isNewBook, fileId);

			// The Rect's right and bottom become width and height, not edges. Rect(10,20,300,400)
			// gives a 300x400 view with margins left 10, top 20, right 10-300 = -290 and bottom
			// 20-400 = -380.
			LayoutParams layoutParams = new LayoutParams(rect.right,rect.bottom);
			layoutParams.leftMargin = rect.left;
			layoutParams.topMargin = rect.top;
			layoutParams.rightMargin = rect.left - rect.right;
			layoutParams.bottomMargin = rect.top - rect.bottom;
			readerOutView.addView(readerView,layoutParams);
		}

		return readerOutView;
	}
	
	public static void closeReader(){
		if(null != readerActivity){
			
			// Clearing both references lets the next openReader build a new reader.
			readerActivity.finish();
			readerActivity = null;
			readerView = null;
		}
		
	}
	
	public static void turnPage(int pageNum){
		if(null != readerActivity){
			readerActivity.turnPageWithPageNumber(pageNum);
		}
	}
	
	public static void onRotate(Rect rect,Configuration configuration){
		if(null != readerView){
			// The cast holds because openReader added this view to a RelativeLayout. The same Rect
			// mapping as in openReader is then applied.
			LayoutParams layoutParams = (LayoutParams) readerView.getLayoutParams();
			layoutParams.width = rect.right;
			layoutParams.height = rect.bottom;
			layoutParams.leftMargin = rect.left;
			layoutParams.topMargin = rect.top;
			layoutParams.rightMargin = rect.left - rect.right;
			layoutParams.bottomMargin = rect.top - rect.bottom;
			readerView.setLayoutParams(layoutParams);
			// readerActivity is non-null here because readerView is set and cleared together with
			// it.
			readerActivity.didRotateFromInterfaceOrientation(rect.right,rect.bottom, configuration);
			
		}
	}
	
	public static int getCurrentPage(){
		// Falls back to page 1 when no reader is open.
		int pageNumber = 1;
		if (null != readerActivity) {
			pageNumber = readerActivity.currentPageNumber();
		}
		return pageNumber;
	}
	
	public static MediaPlayer playMediaPlayer(int pageNum,String clipId){
		return readerActivity.playMediaPlayer(pageNum,clipId);
	}
	
	public static void pauseMedia(int pageNum,String clipId){
		readerActivity.pauseMediaPlayer(pageNum,clipId);
	}
	
	public static float getPageScale(){
		return readerActivity.getCurrentPageScale();
	}
	
	public static void playForDragProgress(int pageNum,String clipId){
		readerActivity.playForDrageProgressBar(pageNum,clipId);
	}
	
	public static void pauseForDragProgress(int pageNum,String clipId){
		readerActivity.pauseForDrageProgressBar(pageNum,clipId);
	}
	
	public static boolean isTurnPageEnabled(){
		return readerActivity.turnPageEnable();
	}
	
	public static int getTotalPages(){
		return readerActivity.totalPageNumbers();
	}
	
	public static QPContentOutline getContentOutline(){
		return readerActivity.toc();
	}
	
	public static boolean isPlayingMedia(int pageNum,String regionId){
		return readerActivity.isPlayingCurrentMediaOverlay(pageNum, regionId);
	}
	
	public static MediaPlayer getMediaPlayer(){
		return readerActivity.mediaPlayer();
	}
	
	public static List<QPIndexOutline> getOverlayIndex(){
		return readerActivity.overlayIndex();
	}
}
