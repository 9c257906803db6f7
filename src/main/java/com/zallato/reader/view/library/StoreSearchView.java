/*
 * A store search screen that inflates the search layout, runs keyword searches on a background
 * thread and pages in 20 more results at a time as the user scrolls. The helper objects it creates
 * work through its package-visible fields. The editor listener sets keyword and calls startSearch,
 * and SearchRequestTask stores the reply in response and messages the handler. SearchResultHandler
 * appends to products and shows them, while the scroll and thumbnail listeners load covers for
 * visible rows. Results appear in a grid when the layout has one, otherwise in a list.
 */
package com.zallato.reader.view.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.LibraryObserver;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.service.responses.BaseServiceResponse;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.util.PageChangeListener;
import com.zallato.reader.util.PagingScrollListener;
import com.zallato.reader.view.library.adapter.StoreBookAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class StoreSearchView extends LinearLayout {
	Context context;
	SearchListener listener;
	
	private View rootView;
	private Button shelfButton;
	private Button cancelButton;
	EditText searchInput;
	
	private boolean gridMode;
	private GridView gridView;
	private ListView listView;
	LinearLayout progressBar;
	
	LinearLayout noResultLayout;
	TextView noResultText;
	
	/**
	 * The one list shared with the adapter and every helper; it is cleared and refilled in place,
	 * so the adapter's reference stays current.
	 */
	List<Product> products = new ArrayList<Product>();
	StoreBookAdapter adapter;
	
	AsyncImageLoader coverLoader;
	
	private PagingScrollListener scrollLoader;
	/**
	 * Paging arguments for the next request; they start at 1 and 20, and SearchScrollListener
	 * moves both by 20 per page.
	 */
	int pageNumber;
	int pageIndex;
	
	/**
	 * The latest service reply, written by SearchRequestTask on a worker thread and read by
	 * SearchResultHandler on the UI thread after message 11.
	 */
	BaseServiceResponse response;
	
	/**
	 * keyword is the trimmed current query, and lastKeyword stops the same query from being
	 * submitted twice in a row.
	 */
	String keyword = "";
	String lastKeyword = "";
	int totalCount = 0;
	/**
	 * The last visible range, -1 until set, kept so covers can be reloaded when the view is shown
	 * again.
	 */
	int firstVisible = -1;
	int lastVisible = -1;
	
	public StoreSearchView(Context context, SearchListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		
		initViews();
	}
	
	/**
	 * Field initializers run after super(context) but before the rest of the constructor body, so
	 * these listeners already exist when initViews hands them to the widgets.
	 */
	OnClickListener clickListener = new SearchClickListener(this);
	TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);
	BitmapCallback thumbnailListener = new SearchThumbnailListener(this);
	AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);
	PageChangeListener scrollListener = new SearchScrollListener(this);
	Handler handler = new SearchResultHandler(this);
	LibraryObserver serviceCallback = new SearchLibraryObserver(this);

	/**
	 * Uses 3 columns in landscape and 2 otherwise, keeping the grid and adapter in step; in list
	 * mode it does nothing.
	 */
	private void applyColumns(Configuration newConfig) {
		if (gridView != null && gridMode) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				gridView.setNumColumns(3);
				adapter.setColumns(3);
			} else {
				gridView.setNumColumns(2);
				adapter.setColumns(2);
			}
		}
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's children directly to it.
		rootView = inflater.inflate(LayoutIds.store_search, StoreSearchView.this);
		
		noResultLayout = (LinearLayout)rootView.findViewById(ViewIds.store_search_no_result_layout);
		shelfButton = (Button) rootView.findViewById(ViewIds.store_search_shelf_btn);
        cancelButton = (Button) rootView.findViewById(ViewIds.store_search_cancel_btn);
		cancelButton.setOnClickListener(clickListener);
		shelfButton.setOnClickListener(clickListener);
		
		noResultText = (TextView)rootView.findViewById(ViewIds.store_search_no_result_text);
		
		searchInput = (EditText)rootView.findViewById(ViewIds.store_search_input_box);
		searchInput.setOnEditorActionListener(editorListener);
		// The loader reports bitmaps to thumbnailListener, which stores them on products by
		// position.
		coverLoader = new AsyncImageLoader(thumbnailListener);
		
		progressBar = (LinearLayout)rootView.findViewById(ViewIds.store_search_progress_bar);
		adapter = new StoreBookAdapter(context);
		adapter.setProducts(products);
		// The paging scroll listener gets the progress bar and scrollListener as its
		// PageChangeListener.
		scrollLoader = new PagingScrollListener(progressBar, scrollListener);
		
		gridView = (GridView)rootView.findViewById(ViewIds.store_search_gridview);
		
		// The layout decides the mode: a grid if it contains the grid view id, otherwise the list
		// view is looked up and used.
		if (gridView != null) {
			gridMode = true;
			adapter.setGridMode(gridMode);
			
			gridView.setAdapter(adapter);
			gridView.setOnScrollListener(scrollLoader);
			gridView.setOnItemClickListener(itemClickListener);
			
			Resources resources = context.getResources();
			Configuration cfg = resources.getConfiguration();
			applyColumns(cfg);
		} else {
			gridMode = false;
			listView = (ListView)findViewById(ViewIds.store_search_listview);
			adapter.setGridMode(gridMode);
			
			listView.setAdapter(adapter);
			listView.setOnScrollListener(scrollLoader);
			listView.setOnItemClickListener(itemClickListener);
		}
		
		// Registers serviceCallback with ModelManager for library events.
		ModelManager.getInstance().register(serviceCallback);
		
		pageNumber = 1;
		pageIndex = 20;
		
		showKeyboard();
	}
	
	/**
	 * Starts a fresh search by clearing old results, hiding the result views and no-result text,
	 * and showing dialog 0 from the host. It then resets paging to the first page and launches the
	 * request. The context must be a BaseActivity, or the cast throws.
	 */
	final void startSearch() {
		if (products != null) products.clear();
		
		if (gridMode) {
			gridView.setVisibility(GONE);
		} else {
			listView.setVisibility(GONE);
		}
		
		noResultLayout.setVisibility(GONE);
		((BaseActivity)context).showDialog(0);
		
		pageNumber = 1;
		pageIndex = 20;
		
		requestProducts();
	}
	
	/**
	 * Each call starts a new thread running SearchRequestTask with the current keyword and paging
	 * fields.
	 */
	final void requestProducts() {
		Thread searchTask = new Thread(new SearchRequestTask(this));
		searchTask.start();
	}
	
	/**
	 * Rebinds the same products list, shows the active result view and refreshes it.
	 */
	final void showResults() {
		adapter.setProducts(products);
		if (gridMode) {
			gridView.setVisibility(VISIBLE);
		} else {
			listView.setVisibility(VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	private void showKeyboard(){
		searchInput.requestFocus();
		InputMethodManager imm=(InputMethodManager) searchInput.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		}
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the column count when the orientation changes.
		applyColumns(newConfig);
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// When the view becomes visible, the keyboard is requested again, and any missing or
		// recycled covers in the remembered visible range are reloaded.
		if (visibility == View.VISIBLE) {
			showKeyboard();
			if (products != null && products.size() > 0 && firstVisible >= 0) {
				scrollListener.onVisibleRangeChanged(firstVisible, lastVisible);
			}
		}
	}
}
