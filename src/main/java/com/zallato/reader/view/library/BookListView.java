/*
 * Shows one store list of products, in a grid or a plain list depending on which of the two the
 * inflated layout holds, and fills it page by page from the service. Loads run on BookListLoader
 * threads and come back through BookListHandler, which appends to the products list shared with
 * the adapter. Paging and cover loads go through BookListScrollListener. The helper listeners read
 * and write its package-private fields directly, so those fields are their shared state. The
 * hosting context must be a BaseActivity, and release unregisters the model observer that
 * construction registered.
 */
package com.zallato.reader.view.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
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

/**
 * 单本具体的商城视图,根据category id读取图书列表并显示;
 */
@SuppressLint({"HandlerLeak","ViewConstructor"})
public class BookListView extends RelativeLayout{

	// Grid column count in landscape; any other orientation uses PORTRAIT_COLUMNS.
	public static final int  LANDSCAPE_COLUMNS = 3;          
	
	public static final int  PORTRAIT_COLUMNS = 2;            
	
	// Created after the adapter in initViews, and hands loaded bitmaps to coverListener.
	AsyncImageLoader imageLoader;
	
	private View rootView;
	
	
	
	private RelativeLayout topBar;
	private TextView titleView;
	
	
	private Button shelfButton,categoryButton, backButton;
	
	private String title;
	
	/** 分页滚动监听 */
	private PagingScrollListener scrollListener; 
	
	/** 显示图书列表的GridView */
	private GridView  gridView;    
	
	/** 显示图书列表的ListView */                
	private ListView listView;                 
	
	LinearLayout progressBar;
	
	/** 图书列表适配器 */
	StoreBookAdapter  adapter;          
	
	/** 当前显示的图书列表 */
	List<Product> products = new ArrayList<Product>();			
	
	// For group and section lists this must be a numeric id, because the loader parses it.
	String categoryId; 
	
	BookListType listType;          // 图书列表的类型;
	
	// Starts at 20 and grows by 20 with each further page requested.
	int pageSize;                   // 请求的结束序号;
	
	// Set to 1 on the first load and on reload. Later it is set to the previous pageSize plus 1.
	int page;                       // 请求的起始序号;
	
	private boolean isGrid;          // grid or listview;
	
	// The total reported by the last response, never below 0.
	int totalCount = 0;
	
	// The last range passed to onVisibleRangeChanged; -1 until a range has been reported.
	int firstVisible = -1;
	
	int lastVisible = -1;
	
	private boolean showCategoryButton;
	
	Context context;
	
	boolean topChart;              // top chart标记;
	
	// Null when the layout has no grid view; category clicks then go to the callback.
	CategoryListView categoryList;  // 类别列表;
	
	BookListCallback callback;     // 点击回调;
	
	// Set by the handler, on the main thread, from the loader's message 11.
	BaseServiceResponse response = null;

	// Counts the reloads; the result of a load started before the last one is dropped.
	int reloads;
	
	// These listeners are created as field initializers, which run before the constructor body, so
	// they exist when initViews wires them.
	OnClickListener clickListener = new BookListClickListener(this);
	
	AdapterView.OnItemClickListener itemClickListener = new BookListItemClickListener(this);
	
	PageChangeListener loadListener = new BookListScrollListener(this);
	
	/** 根据网络线程消息更新UI */
	@SuppressLint("HandlerLeak")
	Handler handler = new BookListHandler(this);
	
	/** 目录选择回调 */
	CategorySelectListener3 categorySelectListener = new CategorySelectListener(this);
	
	/** 商品更新回调*/
	LibraryObserver productListener = new BookListLibraryObserver(this);
	
	/** 下载图书列表的缩略图回调 */
	BitmapCallback coverListener = new CoverImageListener(this);
	   
	  
	/**
	 * Constructor for book list view;
	 * @param context -> context;
	 * @param listType -> BookListType;
	 * @param categoryId -> category id;
	 * @param title -> title text;
	 * @param showCategoryButton -> 是否显示目录按钮;
	 * @param callback -> book list callback;
	 * @param topChart -> top chart;
	 */
	public BookListView(Context context,BookListType listType, String categoryId, String title, boolean showCategoryButton, BookListCallback callback,boolean topChart){
		super(context);
		this.listType = listType;
		this.categoryId = categoryId;
		this.context = context;
		this.topChart = topChart;
		this.title = title;
		// In top-chart mode the generic all-categories title is replaced by the top-chart title;
		// reload does the same.
		if(topChart && title.equals(context.getResources().getString(StringIds.category_list_all))){
			this.title = context.getResources().getString(StringIds.top_chart);
		}
		this.showCategoryButton = showCategoryButton;
		this.callback = callback;
		initViews();
	}
	
	// The grid view and the adapter get the same column count. List mode ignores orientation.
	private void updateColumns(Configuration newConfig) {
		if(gridView != null && isGrid) {
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				gridView.setNumColumns(LANDSCAPE_COLUMNS);
				adapter.setColumns(LANDSCAPE_COLUMNS);
			}else {
				gridView.setNumColumns(PORTRAIT_COLUMNS);
				adapter.setColumns(PORTRAIT_COLUMNS);
			}
		}
	}

	@SuppressLint("CutPasteId")
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(LayoutIds.store_book_list, this);
		topBar = (RelativeLayout) rootView.findViewById(ViewIds.store_book_list_topbar);
		titleView = (TextView)rootView.findViewById(ViewIds.store_book_list_title_text);
		titleView.setText(title);
		shelfButton = (Button)rootView.findViewById(ViewIds.store_book_list_shelf_btn);
		categoryButton = (Button)rootView.findViewById(ViewIds.store_book_list_category_btn);
		backButton = (Button)rootView.findViewById(ViewIds.store_book_list_back_btn);
		
		progressBar = (LinearLayout) rootView.findViewById(ViewIds.store_book_list_bottom_progress_bar);
		
		scrollListener = new PagingScrollListener(progressBar, loadListener);
		adapter = new StoreBookAdapter(context);
		adapter.setProducts(products);
		gridView = (GridView) rootView.findViewById(ViewIds.store_book_list_gridview);
		// A grid in the layout marks the grid variant, which also holds the category panel; clicks
		// on this view itself hide that panel.
		if(gridView != null) {
			super.setOnClickListener(new CategoryHideClickListener(this));
			isGrid = true;
			adapter.setGridMode(isGrid);
			gridView.setAdapter(adapter);
			gridView.setOnScrollListener(scrollListener);
			gridView.setOnItemClickListener(itemClickListener);
			categoryList = (CategoryListView) rootView.findViewById(ViewIds.store_book_list_category_listview);
			categoryList.setListener(categorySelectListener);
			updateColumns(context.getResources().getConfiguration());
		}
		else {
			isGrid = false;
			adapter.setGridMode(isGrid);
			listView = (ListView) rootView.findViewById(ViewIds.store_book_list_listview);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(scrollListener);
			listView.setOnItemClickListener(itemClickListener);
		}
		
		// The category button and the back button are never shown together.
		categoryButton.setVisibility(showCategoryButton ? View.VISIBLE : View.GONE);
		backButton.setVisibility(showCategoryButton ? View.GONE : View.VISIBLE);
		
		//图片异步下载
		imageLoader = new AsyncImageLoader(coverListener);
		
		shelfButton.setOnClickListener(clickListener);
		categoryButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		topBar.setOnClickListener(clickListener);
		progressBar.setVisibility(View.GONE);
		
		// Stays registered until release unregisters it.
		ModelManager.getInstance().register(productListener);
		
		// page and pageSize must be set before loadBooks, because the loader copies them when it
		// is constructed.
		page = 1;
		pageSize = 20;
		((BaseActivity)context).showDialog(0);
		loadBooks();
	}
	
	// Each call starts a new thread, and the results arrive on the handler.
	final void loadBooks(){
		new Thread(new BookListLoader(this)).start();
	}
	
	/** 在列表点击后调用,隐藏categories */
	public void hideCategories(){
		if(categoryList != null){
			categoryList.setVisibility(View.GONE);
		}
	}
	
	/** 重新为新的category id读取图书列表; */
	public void reload(String categoryId, String title){
		// Clears the shown products and starts again from page 1 for the new category.
		// Incrementing reloads makes the handler drop the results of loads still running for the
		// old category.
		this.categoryId = categoryId;
		String all = context.getResources().getString(StringIds.category_list_all);
		if(topChart && all.equals(title)){
			title = context.getResources().getString(StringIds.top_chart);
		}
		
		progressBar.setVisibility(View.GONE);
		products.clear();
		adapter.notifyDataSetChanged();
		this.titleView.setText(title);
		page = 1;
		pageSize = 20;
		reloads++;
		((BaseActivity)context).showDialog(0);
		loadBooks();
	}
	
	/** 退出时调用,避免内存溢出 */
	public void release() {
		// After this, the handler ignores messages because adapter is null, and
		// onVisibilityChanged does nothing because products is null.
		ModelManager.getInstance().unregister(productListener);
		if(gridView != null) {
			gridView.setAdapter(null);
		}
		if(listView != null) {
			listView.setAdapter(null);
		}
		adapter = null;
		products.clear();
		products = null;
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateColumns(newConfig);
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
        // Requests covers again for the last visible range when the view becomes visible; skipped
        // while no range is known yet.
        if((visibility == VISIBLE) && products != null && products.size() > 0 && firstVisible >= 0){        	
            //visible -> load image
            loadListener.onVisibleRangeChanged(firstVisible, lastVisible);
        }
    }

}
