/*
 * Turns a book page's saved and new highlights into views inside a container ViewGroup, and turns
 * touch gestures into new highlights. Word positions come from HighlightLoader at construction.
 * attach (or attachWithoutMenu) then supplies the container, and loadHighlightsForPage adds one
 * HighlightRect per stored rectangle plus a TaggedImageView bubble per note. During a gesture,
 * onTouchDown, onLongPressHighlight, onMove and finishSelection share currentKey, the drag
 * coordinates and the flags. finishSelection maps the drag onto word indices, takes the text from
 * menu, and saveHighlight stores a HighlightAxeList through ModelManager; layoutChildren positions
 * every child after each change.
 */
package com.zallato.reader.view.book.highlight;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zallato.reader.Dimens;
import com.zallato.reader.Drawables;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.HighlightInfo;
import com.zallato.reader.view.book.QPReaderActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Manages highlight views and touch interactions for one page.
 */
public class HighlightPage {
	
	public int bookId;
	public int pageIndex;
	/**
	 * Maps keyed by highlight identifier, which is the stored identifier for loaded highlights or
	 * a random UUID string for a selection made here. textByKey holds the selected text,
	 * notesByKey the note text and highlightInfos the rectangles in page units.
	 */
	public HashMap<String,String> textByKey;
	public HashMap<String,String> notesByKey;
	public HashMap<String, List<HighlightInfo>> highlightInfos;
	
	/**
	 * highlightLists holds what ModelManager returned for this page; highlightList is the list
	 * most recently built by saveHighlight.
	 */
	public List<HighlightAxeList> highlightLists;
	public HighlightAxeList highlightList;
	
	/**
	 * down is the touch-down point, move the latest move point, start a copy of down taken when a
	 * selection may begin, and last the far end of the drag. point is where the note view and
	 * toolbar are anchored; anchor is where the LabelBubble is laid out.
	 */
	public float downX = 0;
	public float downY = 0;
	public float moveX = 0;
	public float moveY = 0;
	public float startX = 0;
	public float startY = 0;
	public float lastX = 0;
	public float lastY = 0;
	public float pointX = 0;
	public float pointY = 0;
	public float anchorX;
	public float anchorY;
	
	public HighlightRect searchRect;
	
	/**
	 * touchActive is set only by onHighlightTap, canStartSelection holds the result of
	 * menu.locateCharacter at touch-down, and selectionActive is set by beginSelection.
	 */
	private boolean touchActive = false;
	private boolean canStartSelection = false;
	private boolean selectionActive = false;
	
	public String selectedText = "";
	private String currentKey = "";
	public String noteText;
	public String modifyDate;
	
	/**
	 * Each entry is parsed by indexOfCoord as left, bottom and width. It stays null if loading
	 * throws IOException, and then every lookup returns -1.
	 */
	public List<String[]> coords;
	public ViewGroup container;
	private Context context;
	
	private HighlightMenu menu;
	private HighlightRect dragRect;
	
	/**
	 * Container size in pixels, copied by updateDeviceSize and used by the bound computations to
	 * choose a side.
	 */
	public float deviceWidth;
	public float deviceHeight;
	
	public GestureDetector gestureDetector;
	
	/**
	 * True when the drag runs left of or above the touch-down point; it decides the rectangle
	 * order and which end point* takes.
	 */
	private boolean dragLeft = false;

	/**
	 * Read from dimension resources in the constructor. layoutChildren divides functionBarWidth by
	 * the same resource, so newScale there is 1 unless this public field is changed.
	 */
	public float functionBarWidth;
	public float functionBarHeight;
	
	/**
	 * Factor from page units to pixels, applied to coordinates before views are laid out.
	 */
	public float scale;
	
	/**
	 * Guards loadHighlightsForPage so views are added once; clearAll resets it.
	 */
	private boolean loaded = false;
	
	/**
	 * Output of computeNoteLayout and computeFunctionBarBounds, read by layoutChildren right after
	 * each call.
	 */
	private int menuLeft;
	private int menuTop;
	private int menuRight;
	private int menuBottom;
	
	private String[] spareStrings;
	private String[] spareValues;
	
	private boolean onHandle=false;
	
	/**
	 * Log tag for the selection log lines in finishSelection.
	 */
	private static final String KEY_NAME="mytest";

	/**
	 * Static, so it is shared by every page instance. onTouchDown resets it, and it is set when a
	 * toolbar is shown.
	 */
	public static boolean consumeEvent=false;
		
	/**
	 * Needs a Context with the highlight dimension resources. Word coordinates are loaded here
	 * with the book id as a string; a failed load is only printed.
	 */
	public HighlightPage(Context context,int bookId,int pageIndex) {
		this.bookId = bookId;
		this.pageIndex = pageIndex;
		functionBarWidth=context.getResources().getDimension(Dimens.highlight_functionbar_width);
		functionBarHeight=context.getResources().getDimension(Dimens.highlight_functionbar_height);
		scale = ReaderFacade.getPageScale();

		try {
			coords = HighlightLoader.loadWordCoords(bookId+"",pageIndex);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.context = context;
		highlightInfos = new HashMap<String, List<HighlightInfo>>();
		textByKey = new HashMap<String,String>();
		notesByKey = new HashMap<String,String>();

		
	}

	/** Finds index of the word coordinate at the given point */
	public int indexOfCoord(float x, float y) 
	{
		// Uses exact float equality. An entry matches when its bottom equals y and x equals its
		// left, left minus width, or left plus width, and the first match wins. For example, an
		// entry {"100","200","12"} matches (100,200), (88,200) and (112,200); any other point
		// gives -1.
		int i=-1;
		if (coords!=null && coords.size()>0) {
			for (int s=0; s<coords.size(); s++) {
				float left = Float.valueOf(coords.get(s)[0]);
				float bottom = Float.valueOf(coords.get(s)[1]);
				float width = Float.valueOf(coords.get(s)[2]);
				if (bottom== y && (left==x || left-width ==x || width+left == x)) {
					i = s;
					break;
				}
			}
		}
		return i;
	}

	/** Updates device dimensions from the container */
	public void updateDeviceSize() {
		// Requires container to be set; a container not yet laid out reports zero for both sizes.
		deviceHeight = container.getHeight();
		deviceWidth = container.getWidth();
		Log.d("test","scale = "+scale+"  deviceWidth="+deviceWidth+"  deviceHeight="+deviceHeight);
	}
	
	/** Loads highlights that are saved for page */
	public void loadHighlightsForPage(int index,int accountId) {

		// Runs once until clearAll. The query uses the fields bookId and pageIndex with the static
		// QPReaderActivity.accountId, and container must already be attached.
		if (!loaded) {
			loaded = true;
			highlightLists = ModelManager.getInstance().getHighlightsByPage(bookId, pageIndex, QPReaderActivity.accountId);
			if (highlightLists != null && highlightLists.size()>0) {
				if (textByKey == null)
					textByKey = new HashMap<String,String>();
				if (highlightInfos == null)
					highlightInfos = new HashMap<String, List<HighlightInfo>>();
				for (int i=0; i<highlightLists.size();i++) {
					HighlightAxeList hl = highlightLists.get(i);
					List<HighlightInfo> pageHighlights = hl.getAxeList();
					if (pageHighlights!=null && pageHighlights.size()>0) {
						// The list's text comes from its first rectangle, but the rectangles are
						// recorded even when that text is null.
						if (pageHighlights.get(0).getText()!=null)
						textByKey.put(hl.getHighlightIdentifier(), pageHighlights.get(0).getText());
						highlightInfos.put(hl.getHighlightIdentifier(), pageHighlights);

						for (int j=0; j<pageHighlights.size();j++) {
							HighlightInfo info = pageHighlights.get(j);
							// A stored rectangle x=50, y=300, width=80, height=20 becomes a rect
							// from (50,300) to (130,300) with size {0,20}, drawn in the list's
							// color.
							HighlightRect rect = new HighlightRect(context,new float[]{info.getX(),info.getY()}, new float[]{info.getX()+info.getWidth(),info.getY()},   hl.getColor(),new float[]{0,info.getHeight()}, scale);
							rect.label = hl.getHighlightIdentifier();
							container.addView(rect);
						}
					}
					// A bubble is added only for a non-empty note; layoutChildren later places it
					// at the end of the key's last rectangle.
					if (hl.getNote()!=null && !hl.getNote().equals("")) {
						notesByKey.put(hl.getHighlightIdentifier(), hl.getNote());
						TaggedImageView bubble = new TaggedImageView(context, hl.getHighlightIdentifier(), context.getResources().getDrawable(Drawables.hl_noteicon));
						container.addView(bubble);	
					}
				}
			}
			// Runs even when nothing was loaded, so container must not be null.
			layoutChildren();
		}
	}
	
	/** Attaches main layout container */
	public void attach(ViewGroup container) {
		scale = ReaderFacade.getPageScale();
		this.container = container;
		menu = new HighlightMenu(context,this);
		updateDeviceSize();
	}
	
	/** Attaches layout container without highlight annotation popup menu */
	public void attachWithoutMenu(ViewGroup container) {
		scale = ReaderFacade.getPageScale();
		this.container = container;
		updateDeviceSize();
	}
	
	/** Computes layout bounds */
	private void computeNoteLayout() {
		// Bounds are in pixels. If the scaled point is in the lower half (deviceHeight 1000, tempY
		// 600: 400 <= 500), the box goes above the point, otherwise below it. Within 190 px of the
		// left edge it shifts right, and within 190 px of the right edge it shifts left.
		// Horizontal positions are offset by ColorBubbleView.arrowPosition.
		float tempX = pointX * scale;
		float tempY = pointY * scale;
		int x = ColorBubbleView.arrowPosition;
		if (deviceHeight-tempY <= deviceHeight/2.0f) {
			menuLeft = (int) (tempX-20-x+10+HighlightMenu.glyphWidth*scale);
			menuTop = (int) (tempY-225-HighlightMenu.glyphHeight*scale);
			menuRight = (int) (tempX-20-x+340+15+HighlightMenu.glyphWidth*scale) ;
			menuBottom = (int) (tempY+30-HighlightMenu.glyphHeight*scale);
			
			if (tempX < 190) {
				menuLeft = (int) (tempX-20-x+40+HighlightMenu.glyphWidth*scale);
				menuRight = (int) (tempX-20-x+340+45+HighlightMenu.glyphWidth*scale) ;
			}
			else if (deviceWidth-tempX <= 190) {
				menuLeft = (int) (tempX-20-x+HighlightMenu.glyphWidth*scale);
				menuRight = (int) (tempX-20-x+340+5+HighlightMenu.glyphWidth*scale) ;
			}
			
		}
		else {
			menuLeft = (int) (tempX-20-x+10+HighlightMenu.glyphWidth*scale);
			menuTop = (int) (tempY+HighlightMenu.glyphHeight*scale);
			menuRight = (int) (tempX-20-x+340+15+HighlightMenu.glyphWidth*scale) ;
			menuBottom = (int) (tempY+240+15+HighlightMenu.glyphHeight*scale);
			if (tempX < 190) {
				menuLeft = (int) (tempX-20-x+40+HighlightMenu.glyphWidth*scale);
				menuRight = (int) (tempX-20-x+340+45+HighlightMenu.glyphWidth*scale) ;
			}
			else if (deviceWidth-tempX <= 190) {
				menuLeft = (int) (tempX-20-x+HighlightMenu.glyphWidth*scale);
				menuRight = (int) (tempX-20-x+340+5+HighlightMenu.glyphWidth*scale) ;
			}
		}
	}
	
	/**
	 * Same split as computeNoteLayout, but the fixed offsets are multiplied by newScale and the
	 * size comes from functionBarWidth and functionBarHeight. The edge threshold is
	 * (width-50)*newScale, and pointerOffset shifts the bar left. Above the point the top is tempY
	 * minus the bar height; below it the bottom is tempY plus twice the bar height.
	 */
	private void computeFunctionBarBounds(int width,int pointerOffset,float newScale) {
		float tempX = pointX * scale;
		float tempY = pointY * scale;
		
		if (deviceHeight-tempY <= deviceHeight/2.0f) {
			menuLeft = (int) (tempX-20*newScale-pointerOffset+ 40*newScale+HighlightMenu.glyphWidth*scale*newScale);
			menuTop = (int) (tempY-functionBarHeight-HighlightMenu.glyphHeight*scale*newScale);
			menuRight = (int) (tempX-20*newScale-pointerOffset+functionBarWidth+40*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			menuBottom = (int) (tempY+functionBarHeight-HighlightMenu.glyphHeight*scale*newScale);
			if (tempX < (width-50)*newScale) {
				menuLeft = (int) (tempX-20*newScale-pointerOffset+40*newScale+HighlightMenu.glyphWidth*scale*newScale);
				menuRight = (int) (tempX-20*newScale-pointerOffset+functionBarWidth+45*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			}
			else if (deviceWidth-tempX <= (width-50)*newScale) {
				menuLeft = (int) (tempX-30*newScale-pointerOffset+HighlightMenu.glyphWidth*scale*newScale);
				menuRight = (int) (tempX-30*newScale-pointerOffset+functionBarWidth+5*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			}
		}
		else {
			menuLeft = (int) (tempX-20*newScale-pointerOffset+ 10*newScale+HighlightMenu.glyphWidth*scale*newScale);
			menuTop = (int) (tempY+HighlightMenu.glyphHeight*scale*newScale);
			menuRight = (int) (tempX-20*newScale-pointerOffset+functionBarWidth+15*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			menuBottom = (int) (tempY+functionBarHeight*2+HighlightMenu.glyphHeight*scale*newScale);
			if (tempX < (width-50)*newScale) {
				menuLeft = (int) (tempX-20*newScale-pointerOffset+40*newScale+HighlightMenu.glyphWidth*scale*newScale);
				menuRight = (int) (tempX-20*newScale-pointerOffset+functionBarWidth+45*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			}
			else if (deviceWidth-tempX <= (width-50)*newScale) {
				menuLeft = (int) (tempX-30*newScale-pointerOffset+HighlightMenu.glyphWidth*scale*newScale);
				menuRight = (int) (tempX-30*newScale-pointerOffset+functionBarWidth+5*newScale+HighlightMenu.glyphWidth*scale*newScale) ;
			}
		}
	}

	/** Removes child layout view from layout */
	public void removeViewsWithKey(String label) {
		// After a rect is removed the method recurses to scan again from index 0, because removal
		// shifts later children down. Recursion depth grows with the number of matches.
		for (int i=0; i< container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof HighlightRect) {
				if (((HighlightRect) child).label!=null &&  ((HighlightRect) child).label.equals(label)) {
					container.removeView(child);	
					removeViewsWithKey(label);
				}
			}
			else if (child instanceof TaggedImageView) {
				if (((TaggedImageView) child).tag!=null && ((TaggedImageView) child).tag.equals(label)) {
					container.removeView(child);
				}
			}
		}
	}
	
	/** Removes all highlight views from layout */
	public void clearAll() {
		// Clearing loaded lets the next loadHighlightsForPage add the views again. The key maps
		// are not cleared. Each removal restarts the scan through recursion.
		loaded = false;
		if (container != null) {
			for (int i=0; i< container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				if (child instanceof HighlightRect) {
					container.removeView(child);	
					clearAll();
				}
				else if (child instanceof TaggedImageView) {
					container.removeView(child);
					clearAll();
				}
				else if (child instanceof HighlightNoteView) {
					container.removeView(child);
					clearAll();
				}
				else if (child instanceof HighlightPopup) {
					container.removeView(child);
					clearAll();
				}				
			}
		}
	}
	
	/** Removes function bar popups */
	public void removeToolbars() {

		// Requires container and menu. Clearing menu.toolbar as well keeps menu from keeping a
		// detached popup.
		for (int i=0; i< container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof HighlightPopup) {	
				container.removeView(child);
				menu.toolbar = null;
				removeToolbars();
			}
		}
	}
	
	/** Removes note views */
	public void removeNoteViews() {

		// Also clears menu.colorMenu, which saveNote and hideKeyboard read, so any unsaved note
		// must be saved first.
		for (int i=0; i< container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof HighlightNoteView) {	
				container.removeView(child);
				menu.colorMenu = null;
				removeNoteViews();
			}
		}
	}
	
	/** Removes label bubbles */
	public void removeMagnifiers() {
		// Also clears menu.loupe.
		for (int i=0; i< container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof LabelBubble) {	
				container.removeView(child);
				menu.loupe = null;
				removeMagnifiers();
			}
		}
	}
	
	/** Drops the popups and a selection still being dragged; stored highlights stay */
	public void cancelSelection() {
		removeToolbars();
		removeNoteViews();
		removeMagnifiers();
		// A key with an entry in highlightInfos keeps its rects, so only a selection without
		// recorded rectangles is removed.
		if (!highlightInfos.containsKey(currentKey))
			removeViewsWithKey(currentKey);
		selectionActive = false;
		canStartSelection = false;
	}

	/** Highlights rect */
	public void addRect(float[] coords, String label) {
		// coords is start x,y, end x,y and a size pair, six values in all; the color is menu's
		// current colorCode, so menu must exist.
		HighlightRect rect = new HighlightRect(context,new float[]{coords[0],coords[1]}, new float[]{coords[2],coords[3]},   menu.colorCode,new float[]{coords[4],coords[5]}, scale);
		rect.label = label;
		container.addView(rect);
	}
	
	/** Highlights a search result given as a coordinate string */
	public void showSearchResult(String noteId) {
		// noteId must hold six comma-separated numbers p0..p5. If p3 equals p1 one rect is drawn:
		// "10,200,90,200,18,6" gives (10,200) to (96,200) with height 18. If p3 is greater than
		// p1, menu draws segments from the first four values. Otherwise nothing is drawn. A
		// non-numeric part throws NumberFormatException.
		if (container!=null) {
			removeSearchRects();
			if (noteId!=null && !noteId.trim().equals("")) {
			String[] coordinates = noteId.split(",");
			if (coordinates.length==6) {
				float[] p = new float[]{Float.valueOf(coordinates[0].trim()),Float.valueOf(coordinates[1].trim()),Float.valueOf(coordinates[2].trim()),Float.valueOf(coordinates[3].trim()),Float.valueOf(coordinates[4].trim()),Float.valueOf(coordinates[5].trim())};
				if (p[3]==p[1]) {
					searchRect = new HighlightRect(context, new float[]{p[0],p[1]}, new float[]{p[2]+p[5],p[1]},  "250,0,120",new float[]{0,p[4]}, scale);
					// This shared label lets removeSearchRects find every search rect, and the
					// earlier ones are removed before a new search is drawn.
					searchRect.label = "searchViewId";				
					container.addView(searchRect);	
					}
				else if (p[3]>p[1]) {
					menu.drawHighlightSegments(new float[]{p[0],p[1],p[2],p[3]}, "searchViewId");
				}
				}
			}
			layoutChildren();
		}
		
	}
	
	/** Removes search result rects */
	public void removeSearchRects() {
		if (container!=null) {
			for (int i=0; i< container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				if (child instanceof HighlightRect) {	
					if (((HighlightRect) child).label!=null &&  ((HighlightRect) child).label.equals("searchViewId")) {	
						container.removeView(child);		
						removeSearchRects();
					}
				}
			}
		}
	}

	/**
	 * Flings and scrolls are never consumed here.
	 */
	public boolean onFling(MotionEvent e0, MotionEvent e1, float velocityX, float velocityY) {
		return false;
	}

	public boolean onScroll(MotionEvent e0, MotionEvent e1, float vx, float vy) {
		return false;
	}

	/**
	 * Returns true only when menu.locateCharacter finds a place to start a selection; startX and
	 * startY then fix the anchor for the whole drag. Popups and note views are closed on every
	 * touch-down.
	 */
	public boolean onTouchDown(MotionEvent event) {
		consumeEvent = false;
		hideKeyboard();
		touchActive = false;
		selectionActive = false;
		boolean usedTouch = false;
		downX = event.getX();
		downY = event.getY();
		canStartSelection = menu.locateCharacter(false, scale);
		// saveNote reads the note from the edit field in menu.colorMenu, and removeNoteViews sets
		// menu.colorMenu to null, so the note has to be saved before the note views are removed or
		// the typed text is lost.
		saveNote();
		removeNoteViews();
		removeToolbars();
		if (canStartSelection) {
			startX = downX;
			startY = downY;
			selectedText = "";
			layoutChildren();
			usedTouch = true;
		}
		return usedTouch;
		
	}
	
	/** Selects an existing highlight under the touch and shows its toolbar */
	public boolean onHighlightTap(MotionEvent event) {
		// touchActive is set before the check, so the toolbar depends only on selectHighlightAt
		// hitting a highlight and on point* not being -1. The result is the shared static flag,
		// which this method sets only when it shows the toolbar.
		touchActive = true;
		selectionActive = false;
		onHandle = menu.selectHighlightAt(event.getX(), event.getY());
		if (onHandle && touchActive) {
			currentKey = menu.selectedKey;
			if (pointX !=-1 && pointY !=-1) {
				consumeEvent = true;
				menu.showToolbar();
				menu.updateColorSelection(menu.colorIndex);
			}
		}
		return consumeEvent;
	}
	
	/** Sets up annotation */
	private void beginSelection(float x, float y) {

		// Both indices start at the word under the touch-down point. A fresh UUID key gives each
		// new selection its own views and map entries, and clearing noteText stops a previous note
		// from carrying over.
		if (canStartSelection) {
			anchorX = x;
			anchorY = y;
			menu.startPos = indexOfCoord(downX, downY);
			menu.endPos = indexOfCoord(downX, downY);
			menu.showEndMagnifier();				
			selectionActive = true;
			currentKey = UUID.randomUUID() + "";
			menu.selectedKey = currentKey;		
			noteText = null;
		}
		else
			selectionActive = false;
	}
	
	/**
	 * Long press starts a selection only if onTouchDown allowed it.
	 */
	public void onLongPressHighlight(MotionEvent event) {
		touchActive = false;
		if (canStartSelection) {
			beginSelection(event.getX(), event.getY());
		}
	}
	
	/** Computes highlight sweep and renders rect bounds */
	public void onMove(MotionEvent event) {
		// The anchor follows every move so the LabelBubble tracks the finger.
		moveX = event.getX();
		moveY = event.getY();
		anchorX = moveX;
		anchorY = moveY;

		if (selectionActive&&menu.locateCharacter(true, scale) ) {
			
			// A vertical move of more than glyphHeight+10 page units is treated as a multi-line
			// selection. The point pairs are ordered so the upper point comes first.
			if (Math.abs(moveY - downY) > HighlightMenu.glyphHeight+10) {
				
				removeViewsWithKey(currentKey);
				if (moveY-downY>0) {
					dragLeft = false;
					menu.addHighlightSegments(new float[]{downX,downY,moveX,moveY}, currentKey);
					menu.showMagnifier(false);
				}
				else {
					dragLeft = true;
					menu.addHighlightSegments(new float[]{moveX,moveY,downX,downY}, currentKey);
					menu.showMagnifier(true);
				}
				lastX = moveX;
				lastY = moveY;
			}
	
			else if (Math.abs(moveX - downX) > HighlightMenu.glyphWidth) {
				if (highlightInfos != null && highlightInfos.get(currentKey)!=null) {
					highlightInfos.remove(currentKey);
				}
	
				removeViewsWithKey(currentKey);
				if (moveX-downX<0) {
					dragLeft = true;
					menu.startPos = indexOfCoord(moveX, downY);
					menu.endPos = indexOfCoord(downX, downY);
				}
				else {
					dragLeft = false;
					menu.startPos = indexOfCoord(downX, downY);
					menu.endPos = indexOfCoord(moveX, downY);
				}
				if (dragLeft) {
					dragRect = new HighlightRect(context, new float[]{moveX,downY}, new float[]{downX+HighlightMenu.glyphWidth,downY},  menu.colorCode, new float[]{HighlightMenu.glyphWidth,HighlightMenu.glyphHeight}, scale);
					menu.showMagnifier(true);
				}
	
				else {
					dragRect = new HighlightRect(context, new float[]{downX,downY}, new float[]{moveX+HighlightMenu.glyphWidth,downY},  menu.colorCode, new float[]{HighlightMenu.glyphWidth,HighlightMenu.glyphHeight}, scale);				
					menu.showMagnifier(false);
				}
				lastX = moveX;
				// The row stays at downY, so a horizontal drag never leaves the touch-down line.
				lastY = downY;
				dragRect.label = currentKey;
				container.addView(dragRect);
	
			}
			
			// This picks the left or upper end of the selection: start when dragging right or
			// down, last when dragging left or up.
			if (!dragLeft) {
				pointX  = startX;
				pointY  = startY;
			}
			else {
				pointX = lastX;
				pointY = lastY;
			}
		}
		layoutChildren();
	}
	
	
	/** Stores highlight notation in database and displays a selected annotation menu */
	public void finishSelection(MotionEvent event) {
		// With no recorded rectangles, one is built from the drag. Dragging left with startX 100,
		// lastX 60 and glyphWidth 10 gives x=60 and width 50; dragging right to lastX 140 gives
		// x=100 and width 50.
		if (!highlightInfos.containsKey(currentKey)) {
			if (dragRect!=null) {
				dragRect.label = currentKey;
			}
			
			List<HighlightInfo> hInfo = new ArrayList<HighlightInfo>();
			HighlightInfo info = new HighlightInfo();
			if (dragLeft) {
				info.setX(lastX);
				info.setY(startY);
				info.setWidth(startX+HighlightMenu.glyphWidth-lastX);
				info.setHeight(HighlightMenu.glyphHeight);
				hInfo.add(info);	
				menu.startPos = indexOfCoord(lastX, startY);
				menu.endPos = indexOfCoord(startX+HighlightMenu.glyphWidth, startY);
			}		
			else {
				info.setX(startX);
				info.setY(startY);
				info.setWidth(lastX+HighlightMenu.glyphWidth-startX);
				info.setHeight(HighlightMenu.glyphHeight);
				hInfo.add(info);
				menu.startPos = indexOfCoord(startX, startY);
				menu.endPos = indexOfCoord(lastX+HighlightMenu.glyphWidth, startY);
			}
			
			highlightInfos.put(currentKey, hInfo);
		}
		else {
			
			// A key that already has rectangles, such as a multi-line one, uses the first
			// rectangle's left edge and the last rectangle's right edge.
			HighlightInfo firstInfo = highlightInfos.get(currentKey).get(0);
			HighlightInfo lastInfo = highlightInfos.get(currentKey).get(highlightInfos.get(currentKey).size()-1);
			menu.startPos = indexOfCoord(firstInfo.getX(), firstInfo.getY());
			menu.endPos = indexOfCoord(lastInfo.getX()+lastInfo.getWidth(), lastInfo.getY());
		}	
		Log.d(KEY_NAME,"hlManager.startCoordIndex="+menu.startPos);
		Log.d(KEY_NAME,"hlManager.endCoordIndex="+menu.endPos);
		// Text is taken only when both ends map to words. endPos is capped at the last index, and
		// the pair is put in ascending order before menu.getTextRange.
		if (menu.startPos >= 0 && menu.endPos >= 0) {
			if (menu.endPos >= coords.size()-1)
				menu.endPos = coords.size()-1;
			
			if (menu.startPos>menu.endPos)
				textByKey.put(currentKey, menu.getTextRange(menu.endPos, menu.startPos));
			else
				textByKey.put(currentKey, menu.getTextRange(menu.startPos, menu.endPos));
			
			selectedText = textByKey.get(currentKey);
			Log.d(KEY_NAME,"select text:"+ selectedText);
		}
		removeMagnifiers();
		
		boolean usedTouch=false;
		// touchActive is true only after onHighlightTap, so a release on an existing highlight
		// selects it again.
		if (touchActive) {
			usedTouch = menu.selectHighlightAt(event.getX(),event.getY());
		}
		// The toolbar shows for a finished selection whose rects are present or for a hit on an
		// existing highlight. Both paths save the highlight, so re-selecting an existing one saves
		// it again.
		if ((selectionActive && hasRectWithLabel(currentKey)) || usedTouch) {

			currentKey =menu.selectedKey;
			noteText = notesByKey.get(currentKey);
			if (pointX !=-1 && pointY !=-1) {
				consumeEvent = true;
				menu.showToolbar();
				menu.updateColorSelection(menu.colorIndex);
				if (textByKey.containsKey(currentKey))
					selectedText = textByKey.get(currentKey);
				saveHighlight();		
			}
		}
		layoutChildren();
	}
	
	/**
	 * Whether view with label exists.
	 * @return <code>true</code> if exists.
	 */
	private boolean hasRectWithLabel(String label) {
		boolean hasLabel = false;
		for (int i=0; i< container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof HighlightRect) {	
				if (((HighlightRect) child).label!=null && ((HighlightRect) child).label.equals(label)) {
					hasLabel = true;
					break;
				}
			}
		}
		return hasLabel;
	}

	/** Recomputes the selected text from the highlighted rects */
	private void updateSelectedText(List<HighlightInfo> pageHighlights) {
		// For one or more rectangles, the text runs from the word at the first rectangle's left
		// edge to the word at the last rectangle's right edge. If either lookup gives -1,
		// selectedText keeps its previous value.
		if (pageHighlights!=null && pageHighlights.size()>0) {
			if (pageHighlights.size()==1) {		
				int start = indexOfCoord(pageHighlights.get(0).getX(), pageHighlights.get(0).getY());
				int end = indexOfCoord(pageHighlights.get(0).getX()+pageHighlights.get(0).getWidth(),pageHighlights.get(0).getY());
				if (start>-1 && end>-1) {
					if (start>end)
					selectedText = menu.getTextRange(end, start);
					else
					selectedText = menu.getTextRange(start, end);
				}
			}
			else if (pageHighlights.size()>1) {
				HighlightInfo firstRect = pageHighlights.get(0);
				HighlightInfo lastRect = pageHighlights.get(pageHighlights.size()-1);
				int start = indexOfCoord(firstRect.getX(), firstRect.getY());
				int end = indexOfCoord(lastRect.getWidth()+lastRect.getX(),lastRect.getY());
				if (start>-1 && end>-1) {
					if (start>end)
					selectedText = menu.getTextRange(end, start);
					else
					selectedText = menu.getTextRange(start, end);
				}
			}
		}
	}
	
	public void saveHighlight() {

		// The text is recomputed from the stored rectangles before saving. The axe list is
		// whatever highlightInfos holds for currentKey, which is null when the key has no entry.
		updateSelectedText(highlightInfos.get(currentKey));
		highlightList = new HighlightAxeList();
		highlightList.setHighlightIdentifier(currentKey);
		highlightList.setPageNumber(pageIndex);
		highlightList.setBookID(bookId);
	
		highlightList.setContentText(selectedText);
		// The note is set only when it is non-empty, so a blank note leaves the list without one.
		if (noteText!=null && !noteText.equals(""))
			highlightList.setNote(noteText);
		highlightList.setColor(menu.colorCode);
		
		modifyDate = menu.getCurrentTimeString();
		highlightList.setModifyDate(modifyDate);
	
		highlightList.setAxeList(highlightInfos.get(currentKey));
		highlightList.setAccountID(QPReaderActivity.accountId);
		
		ModelManager.getInstance().saveHighlight(highlightList);  
		logNote();
		
	}
	
	public void logNote() {
		// Depends on the static tocView being set on QPReaderActivity.
		QPReaderActivity.tocView.applyQuery("note");
	}
	
    /** Stores note text */
    private void saveNote() {
    	// Expects the note edit field to be child 1 of menu.colorMenu. Non-blank text becomes the
    	// note and adds a bubble if menu has no selected highlight view. Blank text sets the note
    	// to "" and removes the child at menu.selectedChildIndex. Either way the note map is
    	// updated and the highlight saved.
    	if (menu.colorMenu!=null && menu.colorMenu.getChildAt(1)!=null) {
    		if (menu.colorMenu.getChildAt(1) instanceof LinedEditText) {
	    		String text = ((LinedEditText) menu.colorMenu.getChildAt(1)).getText().toString();
	    		if (text!=null && !text.trim().equals("")) {
	  			noteText=text;

	    		if (!menu.hasSelectedHighlightView()) {
	    			menu.marker = new TaggedImageView(context, currentKey, context.getResources().getDrawable(Drawables.hl_noteicon));
	        		container.addView(menu.marker);
	    			}
	    		}
	    		else {
	    			noteText = "";
	    			if (menu.hasSelectedHighlightView()) {
					container.removeViewAt(menu.selectedChildIndex);
				}
	    		}
	    		notesByKey.put(currentKey, noteText);
	    		saveHighlight();
    		}
    	}
    }
    
    /** Hides software keyboard */
	private void hideKeyboard() {
	   	// The window token comes from the same edit field that saveNote reads.
	   	if (menu.colorMenu!=null && menu.colorMenu.getChildAt(1)!=null) {
		    InputMethodManager imm = (InputMethodManager)context.getSystemService(
				  Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(menu.colorMenu.getChildAt(1).getWindowToken(), 0);
	   	}
	}

	public void onShowPress(MotionEvent e) {}
	
	/** Lays out child views */
    protected void layoutChildren() {
    	
		 // Positions every child by type, so it must run after any view is added or any anchor
		 // changes.
		 final int w = (int) deviceWidth;
		 final int h = (int) deviceHeight;
		 
		 for(int i = 0; i < container.getChildCount(); i++) {
		 final View child = container.getChildAt(i);
			 // Highlight rects fill the container; their drawing uses the coordinates they were
			 // built with.
			 if(child instanceof HighlightRect) {
				 child.layout(0, 0, w, h);	 
	         }
			 
			 else if (child instanceof TaggedImageView) {
				 String tag = ((TaggedImageView) child).tag;
				 
				 // Bubbles are 15 px squares placed 10 units left of the right end of the key's
				 // last rectangle, at its vertical middle. For x 50, width 80, y 300, height 20
				 // and scale 2 the box is (240,620) to (255,635). A bubble whose tag has no entry
				 // in highlightInfos is not laid out.
				 if (highlightInfos.containsKey(tag)) {
					 float boxLeft = 0;
					 float boxTop = 0;
					 float boxHeight = 0;
					 List<HighlightInfo> hInfo = highlightInfos.get(tag);
					 if (hInfo.size()==1) {
						 boxLeft = hInfo.get(0).getX()+hInfo.get(0).getWidth();
						 boxTop = hInfo.get(0).getY();
						 boxHeight = hInfo.get(0).getHeight();
					 }
					 else if (hInfo.size()>1) {
						 boxLeft = hInfo.get(hInfo.size()-1).getX()+hInfo.get(hInfo.size()-1).getWidth();
						 boxTop = hInfo.get(hInfo.size()-1).getY();
						 boxHeight = hInfo.get(hInfo.size()-1).getHeight();
					 }
					 child.layout((int)((boxLeft-10)*scale),(int) ((boxTop+boxHeight/2)*scale), (int)((boxLeft-10)*scale)+15, (int) ((boxTop+boxHeight/2)*scale)+15);
				 }

			 }
			 else if (child instanceof HighlightNoteView) {
				 	computeNoteLayout();
					child.layout(menuLeft, menuTop, menuRight, menuBottom);	
			 }
			 else if (child instanceof HighlightPopup) {
				 // Both popup kinds get their bounds from computeFunctionBarBounds with the
				 // popup's own pointerOffset.
				 if (((HighlightPopup) child).isNarrow) {
				  float newScale = functionBarWidth/context.getResources().getDimension(Dimens.highlight_functionbar_width);
				  computeFunctionBarBounds((int) context.getResources().getDimension(Dimens.highlight_functionbar_width),((HighlightPopup) child).pointerOffset,newScale);
				  child.layout(menuLeft, menuTop, menuRight, menuBottom);
				 }
				 else {
					  float newScale = functionBarWidth/context.getResources().getDimension(Dimens.highlight_functionbar_width);
					  computeFunctionBarBounds((int) context.getResources().getDimension(Dimens.highlight_functionbar_width),((HighlightPopup) child).pointerOffset,newScale);
					  child.layout(menuLeft, menuTop, menuRight, menuBottom);
				 }
			 }
			 else if (child instanceof LabelBubble) {
				 float newScale;
				 // The bubble is 150*newScale wide and sits from 70 to 35 newScale units above the
				 // anchor. With newScale 1 and anchor (300,400) it spans (225,330) to (375,365).
				 if (menu.expandedToolbar) {
					 newScale = functionBarWidth/context.getResources().getDimension(Dimens.highlight_functionbar_width);
					 child.layout((int) (anchorX-75*newScale),(int) (anchorY-70*newScale), (int)(anchorX+75*newScale), (int)(anchorY-35*newScale));				
				 }
				 else {
					 newScale = functionBarWidth/context.getResources().getDimension(Dimens.highlight_functionbar_width);
					 child.layout((int) (anchorX-75*newScale),(int) (anchorY-70*newScale), (int)(anchorX+75*newScale), (int)(anchorY-35*newScale));					 
				 }
			 }
		 }	 
	}
	
}
