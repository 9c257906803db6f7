/*
 * Runs a book reader screen. onCreate reads the book id and start page from the intent, loads the
 * per-book metadata flags, works out the account id, builds the starting ReadingProgress and
 * starts ReaderLoadTask with the saved state. setupReader opens the reader view, stacks the table
 * of contents and the bar layout over it, and sets the page-gap colour. The top bar and progress
 * panel slide in and out, and a delayed task hides them. Search is a panel inside the reader
 * layout on large screens and a full-screen popup on phones. Progress, bookmarks and highlights
 * use background threads when an account id is set and stay local when it is -1. Most settings are
 * static, so every instance shares them.
 */
package com.zallato.reader.view.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.zallato.reader.Dimens;
import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.service.responses.FavoriteServiceResponse;
import com.zallato.reader.infrastructure.service.responses.HighlightServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ReadingProgressServiceResponse;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.ReadingProgress;
import com.zallato.reader.util.ReaderState;
import com.zallato.reader.view.book.dialog.BookSearcher;
import com.zallato.reader.view.book.dialog.SearchPanel;
import com.zallato.reader.view.book.dialog.SearchResultList;
import com.zallato.reader.view.book.dialog.SearchTask;
import com.zallato.reader.view.book.highlight.HighlightPage;
import com.zallato.reader.view.book.toc.OutlineOverlayLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "UseSparseArrays", "HandlerLeak" })
public class QPReaderActivity extends Activity {
	
	// Both are static and outlive one reader: loadMetaData resets orientation and then sets it
	// from the metadata file, and onCreate applies it only on phones.
	public static int defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	public static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	
	// These feature flags are static and reset by loadMetaData for each book; initViews uses them
	// to choose which bar buttons show, and showBars and hideBars animate the progress panel only
	// when readingProgressBarEnabled is set.
	public static boolean highlightNoteEnabled = false;
	public static boolean annotationEnabled = false;
	public static boolean bookmarkEnabled = false;
	public static boolean readingProgressBarEnabled = false;
	public static boolean audioEnabled = false;
	public static boolean videoEnabled = false;
	public static boolean textSearchEnabled = false;
	public static boolean emailEnabled = false;
	public static boolean sinaEnabled = false;
	public static boolean tencentEnabled = false;
	public static boolean textTocEnabled = false;
	public static boolean imageTocEnabled = false;
	// Written as "#RRGGBB"; setupReader inserts "ff" after the "#" to get an opaque ARGB string
	// before it applies alphaBetweenPages.
	public static String colorBetweenPages = "#000000";
	public static double widthBetweenPages = 10;
	// Expected in 0..1, because setupReader multiplies it by 255 and truncates it to an int, so
	// 0.5 becomes an alpha of 127.
	public static double alphaBetweenPages = 1;
	public static int animation = 0;
	public static OutlineOverlayLayout tocView;
	
    // -1 means the intent gave no page. onCreate treats -1 and 0 alike and starts at page 1.
    private int initialPage = -1;
    // These are placeholders until setupReader reads the display metrics; onConfigurationChanged
    // replaces them on pads after each rotation.
    private float screenWidth = 720;
    private float screenHeight = 1280;

	/* Layouts */
	private RelativeLayout rootLayout;
	RelativeLayout rotateLoadingLayout;
	private RelativeLayout readerLayout;
	private View contentView;
	private ProgressBar loadingProgress;
	private View activityBookView;

	/* Animation duration constant */
	private static final int ANIMATION_DURATION_MS = 200;
	
	/* Reader related */
	public static int bookId;
	// Like bookId, these are static, so a second reader instance shares and overwrites them.
	public static int displayMode;
	public static int pageMode;
	// -1 means there is no signed-in user or the account id is not a number. Every load, save and
	// clear method checks it to choose the remote thread path or the local path.
	public static int accountId;
	public static String docName;
	
	/* View Elements */
	private TextView docNameText;
	TextView pageNumberText;
	TextView pageProgressText;
	SeekBar pageSlider;
	ToggleButton bookmarkButton;

	/* reading process */
	TableLayout pageProgressTable;

	ImageButton outlineButton;
	ImageButton searchButton;
	ImageButton shareButton;
	ImageButton backButton;
	ViewSwitcher barSwitcher;
	private boolean searchOpen;

	// hideBarsTask is posted to this handler and removed from it, so both calls must use this same
	// handler or removeCallbacks finds nothing.
	Handler uiHandler = new Handler();

	/* marker for optionsMenu visibility */
	public boolean barsVisible;

	/* search & search result layout */
	private EditText searchTextField;

	public String searchText;
	public RelativeLayout searchLoadingBar;
	EditText searchInput;
	// Starts empty. toggleSearch restores an earlier result list only when the query is non-empty,
	// searchMatches has entries and searchResultPanel exists.
	public String searchQuery = "";
	public String searchQueryOnWeb = "";
	public List<String[]> searchMatches = new ArrayList<String[]>();

	AlertDialog.Builder alertBuilder;
	public PopupWindow searchPopup;
	public BookSearcher searchSession;

	SearchResultList searchResultPanel;
	public SearchTask searchController;
	private RelativeLayout searchResultLayout;
	public boolean largeScreen;
	// When there is no account, clearHighlights empties this list in place instead of syncing it.
	public List<HighlightAxeList> highlights;
	SearchPanel searchBar;

	/* page highlight */
	SparseArray<HighlightPage> highlightPages;
	SparseArray<FavoriteInfo> favorites;

	/* service response */
	ReadingProgressServiceResponse readingProgressService;
	FavoriteServiceResponse favoriteService;
	HighlightServiceResponse highlightService;

	/* reading progress */
	ReadingProgress readingProgress;

	// -1 until a page is known.
	public int pageIndex = -1;
	private String docKey;
	// The map is handed to the next instance on a configuration change through
	// onRetainNonConfigurationInstance.
	private HashMap<String, MuPDFCore> muPdfCores;

	// finish holds on to this task so it can cancel a load that is still running.
	private AsyncTask<Integer, Integer, String> loadTask;

	/* Handlers */
	Handler handler = new PageJumpHandler(this);
	// onCreate stores this handler in ReaderState so that background threads can post to it.
	public Handler readerHandler = new FavoriteUpdateHandler(this);
	public Handler messageHandler = new MessageHandler(this);

	/* time to hideBars */
	Runnable hideBarsTask = new DelayedActionTask(this);
	
	// The query is appended unchanged to the prefix the caller passes in. The intent first targets
	// the stock browser component.
	void searchBaidu(String word) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(word + searchQuery);
		// Targets the stock browser component explicitly; without it the system offers the
		// browsers there are.
		intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
		intent.setData(uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Clearing the component turns the intent into a plain VIEW of the URI, so the chooser
			// can list any app that handles it.
			intent.setComponent(null);
			startActivity(Intent.createChooser(intent, null));
		}
	}
	
	private Thread progressLoadThread; 
	private Thread favoriteLoadThread;
	private Thread highlightLoadThread;
	
	// In remote mode nothing happens without an account; the thread is kept in progressLoadThread
	// so that stopLoadThreads can interrupt it.
	void loadReadingProgress(boolean remote) {
		if(remote) {
			/* Remote Version: with network and account*/
			if(accountId != -1) {
				progressLoadThread = new Thread(new RemoteLoadTask(this));
				progressLoadThread.start();	
			}
		} else {
			/* Local version: no network, no account */
			ReadingProgress progress =  ModelManager.getInstance()
					.loadReadingProgress(readingProgress);
			// A null result means nothing was saved, so the page chosen in onCreate stays. Fields
			// are copied into the existing object because the reader and the save paths hold that
			// instance.
			if(progress != null) {
				readingProgress.setPageNumber(progress.getPageNumber());
				readingProgress.setCreateTime(progress.getCreateTime());
				readingProgress.setUpdateTime(progress.getUpdateTime());
			}
		}
	}
	
	// With localOnly false, a signed-in user syncs on a background thread and anyone else saves
	// locally. With localOnly true, it always saves locally.
	void saveReadingProgress(boolean localOnly) {
		if(!localOnly) {
			if(accountId != -1) {
				// This sync thread is not stored, so stopLoadThreads cannot interrupt it.
				Thread thread = new Thread(new ReadingProgressSyncTask(this));
				thread.start();
			} else {
				ModelManager.getInstance()
						.saveReadingProgress(readingProgress);
			}
		} else {
			ModelManager.getInstance()
				.saveReadingProgress(readingProgress);
		}
	}
	
	// 读取分享信息和页面翻页控制信息
	final void loadMetaData() {
		// Each book starts from the defaults, so a key that its metadata omits keeps no value
		// from the book read before it.
		highlightNoteEnabled = false;
		orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		bookmarkEnabled = false;
		readingProgressBarEnabled = false;
		audioEnabled = false;
		videoEnabled = false;
		textSearchEnabled = false;
		colorBetweenPages = "#000000";
		widthBetweenPages = 10;
		alphaBetweenPages = 1;
		animation = 0;
		emailEnabled = false;
		tencentEnabled = false;
		sinaEnabled = false;
		imageTocEnabled = false;
		textTocEnabled = false;
		try {
			String fileName = App.getBookDir() + File.separator
					+ bookId + File.separator + "metaData";
			FileInputStream inputStream = new FileInputStream(fileName);
			byte[] temp = new byte[1024];
			StringBuffer sBuffer = new StringBuffer();
			while (true) {
				int len = inputStream.read(temp);
				if (len == -1) {
					break;
				}
				sBuffer.append(new String(temp, 0, len));
			}
			inputStream.close();
			// A file that is missing or holds bad JSON jumps to the catches below, so the defaults
			// set above stay in force.
			JSONObject mJson = new JSONObject(sBuffer.toString());
			// An empty object keeps every default.
			if (mJson.length() <= 0)
				return;
			if (mJson.has("highlightNoteEnabled"))
				highlightNoteEnabled = mJson.getBoolean("highlightNoteEnabled");
			// Only "landscape" gives landscape. Any other value, or a missing key, gives portrait.
			if (mJson.has("orientation")) {
				String tempStr = mJson.getString("orientation");
				
				if (tempStr.equals("portrait"))
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				else if (tempStr.equals("landscape"))
					orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				else
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
			else
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			
			if (mJson.has("bookmarkEnabled"))
				bookmarkEnabled = mJson.getBoolean("bookmarkEnabled");
			if (mJson.has("readingProgressBarEnabled"))
				readingProgressBarEnabled = mJson
						.getBoolean("readingProgressBarEnabled");
			// The audio and video flags sit in a nested "index" object. The page-turn, share and
			// toc settings are nested the same way, under their own keys.
			if (mJson.has("index")) {
				JSONObject temp2 = mJson.getJSONObject("index");
				if (temp2.has("audioEnabled"))
					audioEnabled = temp2.getBoolean("audioEnabled");
				if (temp2.has("videoEnabled"))
					videoEnabled = temp2.getBoolean("videoEnabled");
			}
			if (mJson.has("textSearchEnabled"))
				textSearchEnabled = mJson.getBoolean("textSearchEnabled");
			if (mJson.has("pageTurnEffect")) {
				JSONObject temp2 = mJson.getJSONObject("pageTurnEffect");
				if (temp2.has("description")) {
					JSONObject temp3 = temp2.getJSONObject("description");
					if (temp3.has("colorBetweenPages"))
						colorBetweenPages = temp3.getString("colorBetweenPages");
					if (temp3.has("widthBetweenPages"))
						widthBetweenPages = temp3.getDouble("widthBetweenPages");
					if (temp3.has("alphaBetweenPages"))
						alphaBetweenPages = temp3.getDouble("alphaBetweenPages");
				}
				if (temp2.has("animation"))
					animation = temp2.getInt("animation");
			}
			if (mJson.has("share")) {
				JSONObject temp2 = mJson.getJSONObject("share");
				if (temp2.has("emailEnabled"))
					emailEnabled = temp2.getBoolean("emailEnabled");
				if (temp2.has("tencentEnabled"))
					tencentEnabled = temp2.getBoolean("tencentEnabled");
				if (temp2.has("sinaEnabled"))
					sinaEnabled = temp2.getBoolean("sinaEnabled");
			}
			if (mJson.has("toc")) {
				JSONObject temp2 = mJson.getJSONObject("toc");
				if (temp2.has("imageTOCEnabled"))
					imageTocEnabled = temp2.getBoolean("imageTOCEnabled");
				if (temp2.has("textTOCEnabled"))
					textTocEnabled = temp2.getBoolean("textTOCEnabled");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// Only interrupts the three load threads; each one has to notice the interrupt itself. The
	// references are then cleared, so a later load starts new threads.
	private void stopLoadThreads() {
		if(progressLoadThread != null && progressLoadThread.isAlive()) {
			progressLoadThread.interrupt();
		}
		
		if(favoriteLoadThread != null && favoriteLoadThread.isAlive()) {
			favoriteLoadThread.interrupt();
		}
		
		if(highlightLoadThread != null && highlightLoadThread.isAlive()) {
			highlightLoadThread.interrupt();
		}
		
		progressLoadThread = null;
		favoriteLoadThread = null;
		highlightLoadThread = null;
	}
	
	// With an account, the highlights are handed to a sync thread. Without one, the in-memory list
	// is cleared, and a null list is skipped.
	private void clearHighlights() {
		if(accountId != -1) {
			Thread thread = new Thread(new SyncHighlightsTask(this));
			thread.start();
		} else {
			if(highlights != null) {
				highlights.clear();
			}
		}
	}
	
	// With no account there is nothing to fetch, so message 13 is posted straight to the page-jump
	// handler.
	final void loadHighlights() {
		if(accountId != -1) {
			highlightLoadThread = new Thread(new FetchHighlightsTask(this));
			highlightLoadThread.start();
		} else {
			handler.sendEmptyMessage(13);
		}
	}
	
	// Does nothing when there are no bookmarks. Otherwise it syncs them on a thread when there is
	// an account, or clears them in memory when there is not.
	private void clearFavorites() {
		if(favorites != null && favorites.size() != 0) {
			if(accountId != -1) {
				Thread thread = new Thread(new SyncBookmarksTask(this));
				thread.start();
			} else {
				favorites.clear();
			}
		}
	}

	// Mirrors loadHighlights: a fetch thread kept in favoriteLoadThread when there is an account,
	// otherwise message 12 to the page-jump handler.
	final void loadFavorites() {
		if(accountId != -1) {
			favoriteLoadThread = new Thread(new FetchBookmarksTask(this));
			favoriteLoadThread.start();
			
		} else {
			handler.sendEmptyMessage(12);
		}
	}

	// Needs readerLayout, which setupReader creates; the large-screen search toggles on whether a
	// SearchPanel child exists.
	private boolean hasSearchBar() {
		boolean result = false;
		for (int i = 0; i < readerLayout.getChildCount(); i++) {
			if (readerLayout.getChildAt(i) instanceof SearchPanel) {
				result = true;
				break;
			}
		}
		return result;
	}

	// Indexes the coordinate file names by the page number in front of "_".
	final void loadCoordFiles() {
		ReaderState.getInstance().pageTexts = new SparseArray<String>();
		// The map starts new on each call, so files left from an earlier book are dropped.
		String filePath = App.getBookDir() + bookId + "/CoordFile";
		File file = new File(filePath);
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					// A subdirectory holds no page's file: pages are read from CoordFile itself.
					continue;
				} else {
					String name = files[i].getName();
					String temp[] = name.split("_");
					// A name such as "12_x" gives key 12. A name with no "_" is parsed whole, and
					// a non-numeric prefix throws an uncaught NumberFormatException.
					int index = Integer.valueOf(temp[0]);
					// SparseArray.append falls back to put for keys that arrive out of order, so a
					// second file for the same page replaces the first.
					ReaderState.getInstance().pageTexts.append(index, files[i].getName());
				}
			}
			Log.d("mytest", "file count=" + ReaderState.getInstance().pageTexts.size());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Stays -1 when the extra is missing. loadMetaData runs next because
		// setRequestedOrientation needs the orientation it reads.
		bookId = intent.getIntExtra("bookId", -1);
		initialPage = intent.getIntExtra("pageNumber", -1);
		Log.d("test", "open book " + bookId);
		loadMetaData(); // 读取分享信息和页面翻页控制信息
		
		if(!App.isPad()) // 手机才设置屏幕方向
			setRequestedOrientation(orientation);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// setup reading progress.
		readingProgress = new ReadingProgress();
		
		User user = User.getInstance();
		// Works out the account once for this reader; every later sync decision reads the static
		// accountId.
		if(user.getAccount_id() == null) {
			accountId = -1;
		} else {
			try {
				accountId = Integer.parseInt(
						User.getInstance().getAccount_id());
			} catch(NumberFormatException nfe) {
				accountId = -1;
			}
		}
		readingProgress.setAccountId(accountId);
		readingProgress.setProductId(bookId);
		
		if(initialPage != -1 && initialPage != 0) {
			readingProgress.setPageNumber(initialPage);
		} else {
			readingProgress.setPageNumber(1);
		}
		
		ModelManager.getInstance().updateReadingProgress(readingProgress);
		
		setContentView(LayoutIds.main);

		// The view exists only in the large-screen variant of the layout, so finding it selects
		// the in-layout search panel over the phone popup.
		if (findViewById(ViewIds.large_screen_flag) != null) {
			largeScreen = true;
		} else {
			largeScreen = false;
		}

		// receive messages from sub threads.
		ReaderState.getInstance().handler = readerHandler;

		/* top-level layout container */
		rootLayout = (RelativeLayout) findViewById(ViewIds.root_layout);
		rotateLoadingLayout = (RelativeLayout)
				findViewById(ViewIds.rotate_loading_layout);
		loadingProgress = (ProgressBar) findViewById(ViewIds.loading_progress);
		// Shows a busy spinner until the load finishes.
		loadingProgress.setIndeterminate(true);
		loadingProgress.setBackgroundResource(Drawables.busy);

		// Loads the book in the background. The saved state is passed along so the reader can be
		// rebuilt from it.
		loadTask = new ReaderLoadTask(this, savedInstanceState);
		loadTask.execute(0);
		
		// Runs PrepareDataRunnable 500 ms after creation, separately from the load task.
		new Handler().postDelayed(new PrepareDataRunnable(this), 500);

	}

	// The slider is zero-based: on page 5 of 20, max is 19 and progress is 4. The bars start above
	// the screen and slide down by their own height.
	public void showBars() {
		if (!barsVisible) {
			barsVisible = true;
			int pageNumber = ReaderFacade.getCurrentPage() - 1;
			updatePageLabels(pageNumber);
			pageSlider.setMax((ReaderFacade.getTotalPages() - 1));
			pageSlider.setProgress(pageNumber);

			Animation anim = new TranslateAnimation(0, 0,
					-barSwitcher.getHeight(), 0);
			anim.setDuration(ANIMATION_DURATION_MS);
			anim.setAnimationListener(new ShowBarsAnimationListener(this));
			barSwitcher.startAnimation(anim);
			if (readingProgressBarEnabled) {
				Animation panelAnim = new TranslateAnimation(0, 0,
						pageProgressTable.getHeight(), 0);
				panelAnim.setDuration(ANIMATION_DURATION_MS);
				panelAnim.setAnimationListener(new ShowPanelAnimationListener(
						this));
				pageProgressTable.startAnimation(panelAnim);
			}
		}
		// Posted on every call, even when the bars are already visible, so several hide tasks can
		// be pending; hideBars removes all of them.
		uiHandler.postDelayed(hideBarsTask, 5000);
	}

	// Takes a zero-based page. With index 4 of 20 pages it shows "5/20" and "25%"; the percentage
	// uses integer division, and a total of 0 pages throws ArithmeticException.
	void updatePageLabels(int pageNo) {
		if (pageNumberText != null) {
			pageNumberText.setText(String.format("%d/%d", pageNo + 1,
					ReaderFacade.getTotalPages()));
		}
		if (pageProgressText != null) {
			pageProgressText
					.setText(String.format("%d%%", (pageNo + 1) * 100
							/ ReaderFacade.getTotalPages()));
		}
	}

	// After a page turn, searchText stays set. On the current page the match is shown at once and
	// searchText is cleared, because no turn will follow.
	public void gotoPage(int page, String value) {
		// If the page number is different from currentPage, jump.
		searchText = value;
		if (page != ReaderFacade.getCurrentPage()) {
			ReaderFacade.turnPage(page);
		} else {
			HighlightPage highlightPage = highlightPages.get(page);
			highlightPage.showSearchResult(value);
			searchText = null;
		}
	}

	QPPDFReaderListener pdfReaderListener = new ReaderPageListener(this);

	public void setupReader(Bundle savedInstanceState) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth =  dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// The last touch point starts at the far screen corner.
		ReaderState.getInstance().touchX = screenWidth;
		ReaderState.getInstance().touchY = screenHeight;
		readerLayout = new RelativeLayout(this);

		// Opens the book at the page chosen in onCreate, or at the page loadReadingProgress copied
		// in, with a full-screen rectangle; pdfReaderListener receives the page events.
		contentView = ReaderFacade.openReader(this, bookId, App.getBookDir()
				+ "/" + bookId, readingProgress.getPageNumber(), new Rect(0, 0,
				(int) screenWidth, (int) screenHeight), pdfReaderListener);

		initViews();
		// Order sets stacking: the outline overlay is added before the bar layout, so the bars
		// draw above it in the RelativeLayout.
		addToc(readerLayout);
		rootLayout.addView(readerLayout);
		readerLayout.addView(activityBookView);
		// "#000000" becomes "#ff000000", and the alpha from alphaBetweenPages is then applied to
		// that background.
		readerLayout.setBackgroundColor(Color.parseColor(colorBetweenPages
				.replace("#", "#ff")));
		readerLayout.getBackground().setAlpha((int) (alphaBetweenPages * 255));

		// Replaces the barClickListener that initViews set on this button.
		searchButton.setOnClickListener(new ClickListener(this));

		new Handler().postDelayed(new ReportTask(this), 500);

	}
	
	// tocView is static, so this replaces any earlier instance; finish releases it only when its
	// context is this activity.
	void addToc(RelativeLayout readerLayout) {
		// 目录、注解、标签
		tocView = new OutlineOverlayLayout(this, contentView, bookId);
		readerLayout.addView(tocView);
		
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// Drops pending hide tasks first so that none fires a second hide. The keyboard is closed
	// because the search input may still hold focus.
	public void hideBars() {
		if (barsVisible) {
			uiHandler.removeCallbacks(hideBarsTask);
			barsVisible = false;

			hideKeyboard();

			Animation anim = new TranslateAnimation(0, 0, 0,
					(-barSwitcher.getHeight()));
			anim.setDuration(ANIMATION_DURATION_MS);
			anim.setAnimationListener(new AnimationHideListener(this));
			barSwitcher.startAnimation(anim);

			if (readingProgressBarEnabled) {
				Animation panelAnim = new TranslateAnimation(0, 0, 0,
						(pageProgressTable.getHeight()));
				panelAnim.setDuration(ANIMATION_DURATION_MS);
				panelAnim.setAnimationListener(new PanelHideListener(this));
				pageProgressTable.startAnimation(panelAnim);
			}
		}
	}

	// Removes only the first SearchResultList it finds, so the shared result panel can be given a
	// new parent.
	public void removeSearchResults(RelativeLayout parent) {
		if (parent != null) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				View target = parent.getChildAt(i);
				if (target instanceof SearchResultList) {
					parent.removeView(target);
					break;
				}
			}
		}
	}

	// Marks the running search session as cancelled, then removes SearchPanel children. Without a
	// session it does nothing, even if a panel is showing.
	public void removeSearchBarViews() {
		if (searchSession != null) {
			searchSession.cancelled = true;
			for (int i = 0; i < readerLayout.getChildCount(); i++) {
				View target = readerLayout.getChildAt(i);
				if (target instanceof SearchPanel) {
					readerLayout.removeView(target);
				}
			}
		}
	}
	
	void toggleSearch() {
		if (largeScreen) {
			if (hasSearchBar()) {
				hideKeyboard();
				removeSearchBarViews();
			} else {

				int height = this.getResources().getDimensionPixelSize(
						Dimens.topBar_button_width_height);
				int spacing = this.getResources().getDimensionPixelSize(
						Dimens.topBar_button_left_right);
				// k shifts the panel's second offset by one button and one gap when the bookmark
				// button is visible.
				int k = 0;
				if (bookmarkButton.getVisibility() == View.VISIBLE) {
					k = 1;
				}
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The panel is placed 305 px in from the right edge: a 1280 px wide screen gives a
				// left margin of 975.
				params.setMargins((int) (screenWidth - 305),
						50,
						5, 0);
				// The panel is built once and reused; on reuse, its old results are detached
				// before the restore below.
				if (searchBar == null) {
					searchBar = new SearchPanel(this, height, height / 2
							+ (height + spacing) * k + spacing);
				} else {
					removeSearchResults(searchBar.resultListLayout);
				}
				searchLoadingBar = searchBar.loadingBarLayout;
				searchLoadingBar.setVisibility(View.GONE);
				searchResultLayout = searchBar.resultListLayout;
				searchInput = searchBar.searchInput;
				// Restores the last query, with the cursor at the end, and reattaches its result
				// list, so reopening search shows the earlier matches.
				if (!searchQuery.equals("") && searchMatches.size() > 0
						&& searchResultPanel != null) {
					searchBar.searchInput.setText(searchQuery);
					Spannable spanText = searchBar.searchInput
							.getText();
					Selection.setSelection(spanText, spanText.length());
					removeSearchResults(searchResultLayout);
					searchResultLayout.addView(searchResultPanel);
					searchResultLayout.requestLayout();
				}
				searchBar.setLayoutParams(params);
				searchInput.requestFocus();
				searchInput.setOnEditorActionListener(editorActionListener);
				searchBar.webSearchButton.setOnClickListener(clickListener);
				searchBar.wikiSearchButton.setOnClickListener(clickListener);
				searchBar.deleteTextButton.setOnClickListener(clickListener);
				readerLayout.addView(searchBar);
				// Cancels the pending auto-hide so the bars stay up while the panel is open.
				uiHandler.removeCallbacks(hideBarsTask);
				scheduleShowKeyboard();
			}
		} else {
			// On phones a new popup layout is inflated on each toggle.
			View searchBarLayout = getLayoutInflater().inflate(
					LayoutIds.search_in_pdf_phone, null);
			Button cancelSearchButton = (Button) searchBarLayout
					.findViewById(ViewIds.cancel_search_btn);
			 Button searchInWeb = (Button)
			 searchBarLayout.findViewById(ViewIds.search_in_web);
			 Button searchInWiki = (Button)
			 searchBarLayout.findViewById(ViewIds.search_in_wiki);
			 searchLoadingBar = (RelativeLayout) searchBarLayout.findViewById(ViewIds.search_loading_bar_layout);
			 searchLoadingBar.bringToFront();
			 searchLoadingBar.setVisibility(View.GONE);

			 searchInWeb.setOnClickListener(clickListener);
			 searchInWiki.setOnClickListener(clickListener);

			 // The shared result panel must be detached from the previous popup's layout before it
			 // can be added to the new one, because a view can have only one parent.
			 if (searchResultLayout != null) {
				 removeSearchResults(searchResultLayout);
				 searchResultLayout = null;
			 }

			searchResultLayout = (RelativeLayout) searchBarLayout
					.findViewById(ViewIds.search_result_list_layout);

			searchInput = (EditText) searchBarLayout
					.findViewById(ViewIds.search_txt);
			searchInput.requestFocus();

			if (!searchQuery.equals("") && searchMatches.size() > 0
					&& searchResultPanel != null) {
				searchInput.setText(searchQuery);
				Spannable spanText = searchInput.getText();
				Selection.setSelection(spanText, spanText.length());
				removeSearchResults(searchResultLayout);
				searchResultLayout.addView(searchResultPanel);
				searchResultLayout.requestLayout();
			}
			searchInput.setOnEditorActionListener(editorActionListener);
			searchInput.setOnClickListener(clickListener);

			cancelSearchButton.setOnClickListener(clickListener);
			Button deleteSearchText = (Button) searchBarLayout
					.findViewById(ViewIds.delete_search_text);
			deleteSearchText.setOnClickListener(clickListener);
			// A full-screen, focusable popup takes key input and the soft keyboard away from the
			// reader underneath.
			searchPopup = new PopupWindow(searchBarLayout,
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			searchPopup.setOutsideTouchable(true);
			searchPopup.setFocusable(true);
			searchPopup.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			searchPopup.setAnimationStyle(StyleIds.AnimationPreview);
			searchPopup.showAtLocation(readerLayout, Gravity.NO_GRAVITY, 0, 0);
			scheduleShowKeyboard();
		}
	}


	// Needs a search session plus the loading bar and result layout that toggleSearch set; it
	// clears the cancel flag that removeSearchBarViews set.
	public void attachSearchController() {
		if (searchSession != null) {
			searchSession.cancelled = false;
			searchController = new SearchTask(this, searchLoadingBar,
					searchSession, searchResultLayout, searchResultPanel);
		}
	}

	public void onSearchClosed() {
	}

	@Override
	public void finish() {
		// A load still running builds no reader after this one is left.
		loadTask.cancel(false);
		// false lets a signed-in user sync the progress; otherwise it is saved locally.
		saveReadingProgress(false);
		clearFavorites();
		clearHighlights();
		// Releases the static tocView only when this reader's setupReader made it; a back press
		// before the load finished leaves it unset or another reader's.
		if (tocView != null && tocView.getContext() == this)
			tocView.release();
		ReaderFacade.closeReader();
		super.finish();
	}

	// A new Timer runs ShowKeyboardTask on its own thread 500 ms later, which gives the new search
	// field time to attach to the window.
	public void scheduleShowKeyboard() {
		new Timer().schedule(new ShowKeyboardTask(this), 500);
	}

	// listener for all buttons in search_bar.
	View.OnClickListener clickListener = new SearchClickListener(this);
	TextView.OnEditorActionListener editorActionListener = new SearchActionListener(this);

	View.OnClickListener barClickListener = new BarClickListener(this);

	// Inflates the bar layout and hides the optional controls. The metadata flags then turn some
	// back on, and the last two lines force the bookmark and outline buttons on.
	void initViews() {
		activityBookView = getLayoutInflater().inflate(LayoutIds.activity_book, null);
		RelativeLayout topBar = (RelativeLayout) activityBookView.findViewById(ViewIds.topBar);
		topBar.setOnClickListener(barClickListener);
		docNameText = (TextView) activityBookView.findViewById(ViewIds.docNameText);
		pageSlider = (SeekBar) activityBookView.findViewById(ViewIds.pageSlider);
		searchButton = (ImageButton) activityBookView.findViewById(ViewIds.searchButton);
		outlineButton = (ImageButton) activityBookView.findViewById(ViewIds.outlineButton);
		barSwitcher = (ViewSwitcher) activityBookView.findViewById(ViewIds.switcher);
		searchTextField = (EditText) activityBookView.findViewById(ViewIds.searchText);
		bookmarkButton = (ToggleButton) activityBookView.findViewById(ViewIds.bookmarkButton);
		bookmarkButton.setOnClickListener(barClickListener);
		bookmarkButton.setVisibility(View.GONE);
		shareButton = (ImageButton) activityBookView.findViewById(ViewIds.shareButton);
		backButton = (ImageButton) activityBookView.findViewById(ViewIds.backButton);
		pageProgressText = (TextView) activityBookView.findViewById(
				ViewIds.pageProgressText);
		pageProgressTable = (TableLayout) activityBookView.findViewById(ViewIds.pageProgress);
		pageNumberText =  (TextView) activityBookView.findViewById(ViewIds.pageNumber);
		pageProgressText.setVisibility(View.GONE);
		pageProgressTable.setVisibility(View.GONE);
		pageNumberText.setVisibility(View.GONE);
		
		// 目录、注解、标签 等按钮的显示与隐藏
		outlineButton.setOnClickListener(barClickListener);
		outlineButton.setVisibility(View.GONE);
		searchButton.setOnClickListener(barClickListener);
		searchButton.setVisibility(View.GONE);
		shareButton.setOnClickListener(barClickListener);
		shareButton.setVisibility(View.GONE);
		backButton.setOnClickListener(barClickListener);

		// The bars start hidden; showBars animates them in.
		barSwitcher.setVisibility(View.INVISIBLE);
		pageNumberText.setVisibility(View.INVISIBLE);

		if (bookmarkEnabled) { // 收藏
			outlineButton.setVisibility(View.VISIBLE);
			bookmarkButton.setVisibility(View.VISIBLE);
		} else if (textTocEnabled) { // 文本目录方式控制
			outlineButton.setVisibility(View.VISIBLE);
		} else if (highlightNoteEnabled) { // 注释
			outlineButton.setVisibility(View.VISIBLE);
		}

		if (textSearchEnabled) { // 显示搜索按钮
			searchButton.setVisibility(View.VISIBLE);
		}

		if (emailEnabled || sinaEnabled || tencentEnabled) { // 分享
			shareButton.setVisibility(View.VISIBLE);
		}
		
		// it should be visible, even var bookmarkEnabled = false; textTocEnabled = false; highlightNoteEnabled
		// = false;
		bookmarkButton.setVisibility(View.VISIBLE);
		outlineButton.setVisibility(View.VISIBLE);
	}

	// Does nothing until a search field exists.
	void hideKeyboard() {
		if (searchInput != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only pads handle rotation here, since phones lock the orientation in onCreate. The
		// loading overlay covers the screen while the reader is resized.
		if (App.isPad()) {
			rotateLoadingLayout.setVisibility(View.VISIBLE);

			DisplayMetrics newMetrics = getResources().getDisplayMetrics();
			screenWidth =  newMetrics.widthPixels;
			screenHeight = newMetrics.heightPixels;
			if (hasSearchBar()) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Uses the same 305 px right-edge rule as toggleSearch, with the new width.
				params.setMargins((int) (screenWidth - 305),
						50,
						5, 0);
				if (searchBar == null) {
					return;
				}
				searchBar.setLayoutParams(params);
			}

			// Tells the reader about the new size; HideViewTask runs 400 ms later.
			ReaderFacade.onRotate(
					new Rect(0, 0, (int) screenWidth, (int) screenHeight),
					newConfig);

			new Handler().postDelayed(new HideViewTask(this), 400);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	// The search key closes the bars when they are visible and search is flagged open; otherwise
	// it shows the bars and toggles the search panel or popup.
	@Override
	public boolean onSearchRequested() {
        if (barsVisible && searchOpen)
        {
        	hideBars();
        }
        else
        {
        	showBars();
        	toggleSearch();
        }
        return super.onSearchRequested();
    }
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// The map is handed over and the field is cleared, so the loaded cores go to the next
		// instance and this one drops its reference.
		HashMap<String, MuPDFCore> cores = muPdfCores;
		
		/* Let go of the references to the loaded cache. */
		muPdfCores = null;
		
		return cores;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu key toggles the bars instead of opening a menu, unless search is flagged open.
		if (barsVisible && !searchOpen) {
			hideBars();
		} else {
			showBars();
		}
		return super.onPrepareOptionsMenu(menu);
	}
}
