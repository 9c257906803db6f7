/*
 * Builds and drives one book's reader view on top of the shared ReaderState singleton, which holds
 * the screen offsets, the host listener, the UI handler and the parsed book. initFrameView sets
 * the storage base path, builds the root and parent layouts with a spinner, registers the page
 * navigation receiver and starts a LoadDocumentTask with the requested page. decodeContentFile
 * turns content.qpsd into a DocumentNode and a page-to-title map, setMetadata loads the static
 * feature flags from metaData, and createUI adds the paging view over the pages. Because the flags
 * and mContext are static, each new book or instance overwrites them, and finish tears the shared
 * state down.
 */
package com.zallato.reader.view.book;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zallato.reader.app.Logger;
import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.infrastructure.crypto.NativeAgent;
import com.zallato.reader.model.book.core.ChildList;
import com.zallato.reader.model.book.core.DefaultCatalog;
import com.zallato.reader.model.book.core.DocumentNode;
import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.OverlayCatalog;
import com.zallato.reader.model.book.core.PageCatalog;
import com.zallato.reader.model.book.core.PropertyList;
import com.zallato.reader.model.book.core.Reference;
import com.zallato.reader.model.book.core.Resource;
import com.zallato.reader.model.book.core.ResourceList;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.view.book.animation.SliderElement;
import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.PlayMode;
import com.zallato.reader.view.book.common.ToggleButtonLayout;
import com.zallato.reader.view.book.model.QPContentOutline;
import com.zallato.reader.view.book.model.QPContentOutlineItem;
import com.zallato.reader.view.book.model.QPIndexOutline;
import com.zallato.reader.view.book.model.ScreenState;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.PageNavigationReceiver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one book's reader. Most settings are static, so they are shared by every instance;
 * setMetadata sets them for each book.
 */
public class QPPDFReaderActivity {

	/**
	 * Key under which the document stores the PDF password that decodeContentFile copies into
	 * PASSWORD_FOR_PDF.
	 */
	private static final String PropertyPasswordForPDF = "password4PDF";
	/**
	 * Static, so the last constructed instance sets it; finish clears it only when it is still the
	 * root layout's context.
	 */
	public static Context mContext;

	public boolean isLargeScreen;
	public static boolean isHighlightEnable = false; // isHighlightNoteEnabled
	public static int ORIENTATION = 1; // 0 横屏 1 竖屏
	public static boolean NOTE_ENABLE = false;
	public static boolean BOOKMARK_ENABLE = false;
	public static boolean READING_PROGRESS_BAR_ENABLE = false;
	public static boolean INDEX_AUDIO_ENABLE = false;
	public static boolean INDEX_VIDEO_ENABLE = false;
	public static boolean TEXT_SEARCH_ENABLE = false;
	public static boolean SHARE_EMAIL_ENABLE = false;
	public static boolean SHARE_SINA_ENABLE = false;
	public static boolean SHARE_TENCENT_ENABLE = false;
	public static boolean TOC_IMAGE_TOC_ENABLE = false;
	public static boolean TOC_TEXT_TOC_ENABLE = false;
	/**
	 * Must be in #RRGGBB form, because createUI turns "#" into "#ff"; an #AARRGGBB value would
	 * become nine digits and Color.parseColor would throw.
	 */
	public static String COLOR_BETWEEN_PAGES = "#000000";
	/**
	 * Passed to TouchPageView as an int, so the fraction is cut off: 10.7 gives a 10 pixel gap.
	 */
	public static double WIDTH_BETWEEN_PAGES = 10.0;
	/**
	 * Scaled to a 0 to 255 alpha in createUI: 1.0 gives 255, 0.5 gives 127.
	 */
	public static double ALPHA_BETWEEN_PAGES = 1.0;
	public static int TURN_ANIMATION = 0;
	// PDF密码
	public static String PASSWORD_FOR_PDF;
	// 是否为Pad设备
	public static boolean IS_PAD = false;

	AlertDialog.Builder mAlertBuilder;
	ReaderView mDocView;
	ProgressBar loadingView;

	private MuPDFCore core;

	private ProgressBar loadingProgress;// 加载progressbar
	private RelativeLayout rotateLoadingLayout;// 旋转中的loading

	public int bookId;
	private ToggleButtonLayout fullScreenLayout; // 显示隐藏layout

	private RelativeLayout parentLayout; // 子view的父view
	RelativeLayout rootLayout; // 根view

	/**
	 * Maps each page number (Integer key) to its reference title; filled only by
	 * decodeContentFile.
	 */
	private HashMap pageData; // PDF的大纲目录
	private QPContentOutline outLine;// 目录数据保存

	private HighlightMode mLinkState = HighlightMode.DEFAULT;

	public int currentPageNum = -1;
	/**
	 * Stays 1 until decodeContentFile finds the document's children; totalPageNumbers reports it.
	 */
	private int pageNum = 1;

	ReaderState singleton;

	DocumentNode document;
	ChildList pages;

	private AsyncTask parseContentThread;

	/**
	 * Handed to ReaderState as uiHandler in initFrameView.
	 */
	public Handler pageHandler = new DocViewHandler(this);

	public Handler handler = new EmptyHandler(this);

	/**
	 * Registered in initFrameView and unregistered in finish.
	 */
	private PageNavigationReceiver navigationReceiver = new PageNavigationReceiver();

	/**
	 * Offsets come from rect.right and rect.bottom, not width and height: a rect of (0, 0, 800,
	 * 1280) gives offsetX 800 and offsetY 1280.
	 */
	public QPPDFReaderActivity(Context context, Rect rect,
			QPPDFReaderListener listener) {
		mContext = context;
		Configuration configuration = mContext.getResources()
				.getConfiguration();
		// Only the XLARGE size class counts as a pad; IS_PAD is static, so the latest instance
		// decides it for all.
		if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			IS_PAD = true;
		else {
			IS_PAD = false;
		}
		singleton = ReaderState.getInstance();
		singleton.offsetX = rect.right;
		singleton.offsetY = rect.bottom;
		singleton.readerListener = listener;
	}

	/**
	 * Returns silently when the file can't be read or parsing fails, leaving pageNum at 1 and no
	 * page map. On success the document is shared through singleton.bookCore, and each child's
	 * first link text gives the page key for its title.
	 */
	final void decodeContentFile() {
		String str = StoragePaths.getBasePath() + "/" + "content.qpsd";
		// Null here means an IOException, including a missing file; an empty file yields an empty
		// array and goes on.
		byte data[] = readFileToByteArray(str);
		if (data == null) {
			return;
		}
		// the content file is stored encoded; NativeAgent yields the plain bytes
		InputStream in = new ByteArrayInputStream(NativeAgent.calcPlain(data));
		try {
			// If parse throws IOException, document keeps its previous value, which is null on a
			// first load.
			document = DocumentNode.parse(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (document == null) {
			return;
		}

		singleton.bookCore = document;
		ChildList children = document.getChildren();
		if (children != null) {
			PASSWORD_FOR_PDF = document
					.getString(QPPDFReaderActivity.PropertyPasswordForPDF);
			// An empty child list sets pageNum to 0 and skips building the map.
			pageNum = children.size();
			if (pageNum > 0) {
				pageData = new HashMap();
				for (int i = 0; i < pageNum; i++) {
					Resource resource = (Resource) children.itemAt(i);
					Reference reference = resource.getReference();
					String title = reference.info.getKey();
					// A first link text of "12" maps page 12 to this reference's title; a later
					// child with the same page replaces the title. Non-numeric text throws
					// NumberFormatException out of this method.
					int page = Integer.parseInt(((TextItem) reference.links.items
							.get(0)).getValue().toString());
					pageData.put(page, title);
				}
			}
		}
	}

	/**
	 * Reads the whole file in 2048-byte chunks and returns null on any IOException, since the
	 * catch discards it.
	 */
	private static byte[] readFileToByteArray(String filePath) {
		byte[] ret = null;
		ByteArrayOutputStream output = null;
		FileInputStream in = null;
		int len;
		byte[] buf = new byte[2048];
		try {
			in = new FileInputStream(filePath);
			output = new ByteArrayOutputStream();
			while ((len = in.read(buf, 0, buf.length)) > 0) {
				System.out.println("readFile bytes number: " + len);
				output.write(buf, 0, len);
			}
			// Reached only when the loop ends normally; a failed read leaves ret null and drops
			// the bytes read so far.
			ret = output.toByteArray();
		} catch (IOException e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Applies the metaData JSON to the static flags. A key that is absent, or a missing file, leaves
	 * its flag at its default. A JSONException on a wrong-typed value stops at that key, but values
	 * already assigned stay.
	 */
	final void setMetadata() {
		// Reset first because the flags are static: a book whose metaData lacks a key must not
		// inherit the previous book's value.
		isHighlightEnable = false;
		ORIENTATION = 1;
		BOOKMARK_ENABLE = false;
		READING_PROGRESS_BAR_ENABLE = false;
		INDEX_AUDIO_ENABLE = false;
		INDEX_VIDEO_ENABLE = false;
		TEXT_SEARCH_ENABLE = false;
		COLOR_BETWEEN_PAGES = "#000000";
		WIDTH_BETWEEN_PAGES = 10.0;
		ALPHA_BETWEEN_PAGES = 1.0;
		TURN_ANIMATION = 0;
		SHARE_EMAIL_ENABLE = false;
		SHARE_TENCENT_ENABLE = false;
		SHARE_SINA_ENABLE = false;
		TOC_IMAGE_TOC_ENABLE = false;
		TOC_TEXT_TOC_ENABLE = false;
		try {
			FileInputStream inputStream = new FileInputStream(
					StoragePaths.getBasePath() + "/" + "metaData");
			byte[] buffer = new byte[1024];
			StringBuffer stringBuffer = new StringBuffer();
			while (true) {
				int i = inputStream.read(buffer);
				// All parsing happens in this end-of-file branch, which then returns, so the loop
				// only collects text until then.
				if (i == -1) {
					inputStream.close();
					String metaData = stringBuffer.toString();
					JSONObject common = new JSONObject(metaData);
					// An empty object such as "{}" keeps every default.
					if (common.length() <= 0) {
						return;
					}
					if (common.has("highlightNoteEnabled")) {
						isHighlightEnable = common
								.getBoolean("highlightNoteEnabled");
					}
					if (common.has("orientation")) {
						String str = common.getString("orientation");
						// Any value other than "landscape", for example "auto", leaves portrait
						// (1).
						if (str.equals("portrait")) {
							ORIENTATION = 1;
						} else if (str.equals("landscape")) {
							ORIENTATION = 0;
						} else {
							ORIENTATION = 1;
						}
					}

					if (common.has("bookmarkEnabled")) {
						BOOKMARK_ENABLE = common.getBoolean("bookmarkEnabled");
					}

					if (common.has("readingProgressBarEnabled")) {
						READING_PROGRESS_BAR_ENABLE = common
								.getBoolean("readingProgressBarEnabled");
					}
					if (common.has("index")) {
						JSONObject json = common.getJSONObject("index");
						if (json.has("audioEnabled")) {
							INDEX_AUDIO_ENABLE = json
									.getBoolean("audioEnabled");
						}
						if (json.has("videoEnabled")) {
							INDEX_VIDEO_ENABLE = json
									.getBoolean("videoEnabled");
						}
					}
					if (common.has("textSearchEnabled")) {
						TEXT_SEARCH_ENABLE = common
								.getBoolean("textSearchEnabled");
					}
					if (common.has("pageTurnEffect")) {
						JSONObject pageTurnEffect = common
								.getJSONObject("pageTurnEffect");
						// Gap settings sit two levels deep, under pageTurnEffect.description.
						if (pageTurnEffect.has("description")) {
							JSONObject description = pageTurnEffect
									.getJSONObject("description");
							if (description.has("colorBetweenPages"))
								COLOR_BETWEEN_PAGES = description
										.getString("colorBetweenPages");
							if (description.has("widthBetweenPages"))
								WIDTH_BETWEEN_PAGES = description
										.getDouble("widthBetweenPages");
							if (description.has("alphaBetweenPages")) {
								ALPHA_BETWEEN_PAGES = description
										.getDouble("alphaBetweenPages");
							}
						}
						if (pageTurnEffect.has("animation")) {
							TURN_ANIMATION = pageTurnEffect.getInt("animation");
						}
					}
					if (common.has("share")) {
						JSONObject share = common
								.getJSONObject("share");
						if (share.has("emailEnabled")) {
							SHARE_EMAIL_ENABLE = share
									.getBoolean("emailEnabled");
						}
						if (share.has("tencentEnabled")) {
							SHARE_TENCENT_ENABLE = share
									.getBoolean("tencentEnabled");
						}
						if (share.has("sinaEnabled")) {
							SHARE_SINA_ENABLE = share
									.getBoolean("sinaEnabled");
						}
					}
					if (common.has("toc")) {
						JSONObject toc = common
								.getJSONObject("toc");
						if (toc.has("imageTOCEnabled")) {
							TOC_IMAGE_TOC_ENABLE = toc
									.getBoolean("imageTOCEnabled");
						}
						if (toc.has("textTOCEnabled")) {
							TOC_TEXT_TOC_ENABLE = toc
									.getBoolean("textTOCEnabled");
						}
					}
					return;
				} else {
					stringBuffer.append(new String(buffer, 0, i));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs parentLayout and fullScreenLayout from initFrameView and a loaded pages list. The
	 * toggle layout is added hidden above the paging view and also handed to the adapter.
	 */
	public void createUI(int pageNumber) {
		mDocView = new TouchPageView(this, mContext,
				(int) (WIDTH_BETWEEN_PAGES));
		parentLayout.addView(mDocView);
		// turn #RRGGBB into an opaque #ffRRGGBB
		String colorStr = COLOR_BETWEEN_PAGES.replace("#", "#ff");
		parentLayout.setBackgroundColor(Color.parseColor(colorStr));
		// Applies ALPHA_BETWEEN_PAGES to the background drawable just set, after the color is
		// parsed.
		parentLayout.getBackground().setAlpha((int) (0xff * ALPHA_BETWEEN_PAGES));
		RelativeLayout.LayoutParams fullScreenLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		fullScreenLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		parentLayout.addView(fullScreenLayout, fullScreenLayoutParams);
		fullScreenLayout.setVisibility(View.GONE);
		mDocView.setAdapter(new PageAdapter(mContext, pages, fullScreenLayout));

		// Out-of-range pages fall back to the first: with 20 pages, 0 or 21 becomes 1, so index 0
		// is shown.
		if (pageNumber < 1 || pageNumber > pages.size()) {
			pageNumber = 1;
		}
		mDocView.setCurrentPageIndex(pageNumber - 1);
	}

	/**
	 * 1-based; returns 0 until createUI has built the view.
	 */
	public int currentPageNumber() {
		if (mDocView == null) {
			return 0;
		}
		return mDocView.getCurrentPageIndex() + 1;
	}

	/**
	 * Updates the shared offsets before reconfiguring the view; requires createUI to have run.
	 */
	public void didRotateFromInterfaceOrientation(int offsetX, int offsetY,
			Configuration newConfig) {
		singleton.offsetX = offsetX;
		singleton.offsetY = offsetY;
		mDocView.applyConfiguration(newConfig);

		// Any orientation but landscape, including undefined, counts as portrait.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) // 横屏
		{
			MediaPlayerManager.getInstance().setScreenState(
					ScreenState.LANDSCAPE);
		} else {
			MediaPlayerManager.getInstance().setScreenState(
					ScreenState.PORTRAIT);
		}
	}

	// 释放内存
	public void finish() {
		// Frees the page map, cancels the load task with interrupt, drops the receiver and shared
		// state, then releases the view and media player only if a view was built.
		if (pageData != null) {
			pageData.clear();
			pageData = null;
		}

		if (parseContentThread != null) {
			parseContentThread.cancel(true);
			parseContentThread = null;
		}

		// Uses mContext, so it must come before mContext may be cleared at the end.
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(navigationReceiver);

		if (singleton != null) {
			singleton.release();
			singleton = null;
		}

		if (mDocView != null) {
			mDocView.release();
			MediaPlayerManager.getInstance().release();
		}

		// mContext is cleared only if another instance has not replaced it with its own context.
		if (rootLayout != null && mContext == rootLayout.getContext()) {
			mContext = null;
		}
	}

	public MuPDFCore getCore() {
		return this.core;
	}

	public float getCurrentPageScale() {
		// Assumes the current child is a PageView; fails before createUI or for any other view
		// type.
		PageView currentPageView = (PageView) mDocView.getCurrentView();
		return currentPageView.fitScale;
	}

	public View initFrameView(int bookId, int pageNumber, String path) {
		this.bookId = bookId;
		// Set first, because decodeContentFile and setMetadata read their files under this base
		// path.
		StoragePaths.setBasePath(path);
		rootLayout = new RelativeLayout(mContext);
		parentLayout = new RelativeLayout(mContext);
		fullScreenLayout = new ToggleButtonLayout(mContext);
		singleton.uiHandler = pageHandler;
		// Overlays publish "__navigate-to-page__" messages to turn the page.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(navigationReceiver, new IntentFilter(Message2.pageTarget));

		parentLayout.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		parentLayout.setLayoutParams(parentLayoutParams);
		loadingView = new ProgressBar(mContext);
		RelativeLayout.LayoutParams loadingViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		loadingView.setLayoutParams(loadingViewParams);
		parentLayout.addView(loadingView);
		rootLayout.addView(parentLayout);
		// Kept so finish can cancel the load; the root layout returns at once with the spinner
		// while loading continues.
		parseContentThread = new LoadDocumentTask(this, pageNumber).execute(0);

		return rootLayout;
	}

	// 判断当前页面是够有音频在播放
	public boolean isPlayingCurrentMediaOverlay(int pageNumber, String key) {
		return MediaPlayerManager.getInstance().isPlayingOverlay(pageNumber,
				key);
	}

	// 返回MediaPlayer
	public MediaPlayer mediaPlayer() {
		return MediaPlayerManager.getInstance().m_Player;
	}

	/**
	 * Walks every catalog and then each of its overlay entries, tagging each with the catalog
	 * name. Reads the catalog through ReaderState.bookCore, which decodeContentFile sets to the
	 * same object as document; returns an empty list before a load.
	 */
	public List overlayIndex() {
		List overlays = new ArrayList();
		if (document != null) {
			PropertyList catalogList = ReaderState.getInstance().bookCore.getCatalog().propertyList;
			for (int i = 0; i < catalogList.size(); i++) {
				DefaultCatalog catalog = (DefaultCatalog) catalogList.itemAt(i);
				for (int j = 0; j < catalog.propertyList.size(); j++) {
					OverlayCatalog overlay = (OverlayCatalog) catalog.propertyList.itemAt(j);
					overlays.add(QPIndexOutline.parseIndexOutline(overlay,
							catalog.getCatalogName()));
				}
			}

		}
		return overlays;
	}

	// 当上下拖动进度条,暂停当前正在播放的Overlay
	public void pauseForDrageProgressBar(int pageNumber, String key) {
		boolean isPlaying;
		isPlaying = MediaPlayerManager.getInstance().isPlayingOverlay(
				pageNumber, key);
		if (isPlaying) {
			MediaPlayerManager.getInstance().pause();
		}
	}

	// 暂停MediaPlayer
	public void pauseMediaPlayer(int pageNumber, String key) {
		boolean isPlaying;
		isPlaying = MediaPlayerManager.getInstance().isPlayingOverlay(
				pageNumber, key);
		if (isPlaying) {
			MediaPlayerManager.getInstance().pause();
		}
	}

	// 播放进度条拖动之后播放Overlay
	public void playForDrageProgressBar(int pageNumber, String key) {
		boolean isPlaying;
		isPlaying = MediaPlayerManager.getInstance().isPlayingOverlay(
				pageNumber, key);
		if (isPlaying) {
			MediaPlayerManager.getInstance().resume();
		}
	}

	// 播放MediaPlayer
	public MediaPlayer playMediaPlayer(int pageNumber, String key) {
		// pageNumber is 1-based. The first overlay whose key matches is tied to its page resource
		// and wrapped; with no match, slider stays null and is passed on as is.
		Resource resource = (Resource) ReaderState.getInstance().bookCore.getChildren().itemAt(pageNumber - 1);
		SliderElement slider = null;
		ResourceList resList = resource.getResourceList();
		for (int i = 0; i < resList.size(); i++) {
			Overlay overlay = (Overlay) resList.itemAt(i);
			if (!overlay.key.equals(key)) {
				continue;
			}
			overlay.setResource(resource);
			slider = new SliderElement(overlay);
			break;
		}
		return MediaPlayerManager.getInstance().playWithMode(slider,
				PlayMode.INDEX_PLAY);
	}

	public void setCore(MuPDFCore core) {
		this.core = core;
	}

	/**
	 * Builds a fresh two-level outline on each call and returns null before a document is loaded.
	 * thumbImages is keyed by page across both levels, so a child on its parent's page replaces
	 * that thumbnail.
	 */
	public QPContentOutline toc() {
		if (document != null) {
			outLine = new QPContentOutline();
			PropertyList catalogList = document.getPageCatalog().propertyList;
			for (int i = 0; i < catalogList.size(); i++) {
				PageCatalog page = (PageCatalog) catalogList.itemAt(i);
				QPContentOutlineItem item = QPContentOutlineItem
						.parseOutline(page);
				outLine.firstLevelOutLines.add(item);
				outLine.thumbImages.put(item.page, item.thumbnailResource);
				if (page.propertyList != null && page.propertyList.size() > 0) {
					List items = new ArrayList();
					for (int k = 0; k < page.propertyList.size(); k++) {
						PageCatalog temp = (PageCatalog) page.propertyList.itemAt(k);
						QPContentOutlineItem item2 = QPContentOutlineItem
								.parseOutline(temp);
						outLine.thumbImages.put(item2.page,
								item2.thumbnailResource);
						items.add(item2);
					}
					// Second-level lists exist only for entries with children, keyed by the
					// parent's page.
					outLine.secondLevelOutLines.put(item.page, items);
				}
			}
			return outLine;
		}
		return null;
	}

	public int totalPageNumbers() {
		return pageNum;
	}

	public boolean turnPageEnable() {
		// Reads the paging view's flag, so createUI must have run.
		return mDocView.pageTurnEnabled;
	}

	public void turnPageWithPageNumber(int pageNumber) {
		// With 5 pages, 5 turns to index 4; 0 or 6 is only logged and ignored.
		if (pageNumber > 0 && pageNumber <= totalPageNumbers()) {
			mDocView.setCurrentPageIndex(pageNumber - 1);
		} else {
			Logger.debug("zallato", "page number error");
		}
	}
}
