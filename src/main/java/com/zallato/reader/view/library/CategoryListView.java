/*
 * A RelativeLayout that inflates a category list, gives it an adapter and fills it from a catalog
 * load run on a background thread. The three constructors differ. The XML one shows the progress
 * bar and loads nothing. The store one shows the activity's loading dialog and loads in non-local
 * mode. The third sets a master catalog id and loads in local mode. The adapter is given the
 * categories list at construction, and refresh starts a new load only while that list is empty.
 */
package com.zallato.reader.view.library;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.service.responses.CatalogServiceResponse;
import com.zallato.reader.model.library.core.Catalog;
import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.view.library.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryListView extends RelativeLayout {
	static final int MAX_ITEMS = 8;
	boolean localMode = false;
	/**
	 * Set by the third constructor and by refresh in local mode, then handed to the adapter as its
	 * category id.
	 */
	String selectedCategoryId;
	CatalogServiceResponse catalogResponse;
	/**
	 * Starts empty; refresh treats an empty list as not yet loaded and starts a load.
	 */
	List<Category> categories = new ArrayList<Category>();
	ListView listView;
	private View rootView;
	ProgressBar progressBar;
	CategoryAdapter adapter;
	private LayoutInflater inflater;
	Context context;
	Handler handler = new CategoryListHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);
	private static final int FLAG_PAN = 35;
	/**
	 * The XML constructor sets this to true; the other two constructors leave it false.
	 */
	boolean initialized = false;
	private static final int MODE_DEFAULT = 1;
	CategorySelectListener3 listener;
	private Button cancelButton;

	/**
	 * Copies each Catalog's id, name and product reference into a new Category, keeping input
	 * order; an empty input gives an empty list, and two catalogs give two categories in the same
	 * order.
	 */
	List<Category> convertCatalogs(List<Catalog> paramList) {
		ArrayList localArrayList = new ArrayList();
		Iterator localIterator = paramList.iterator();
		while (true) {
			if (!localIterator.hasNext())
				return localArrayList;
			Catalog localCatalog = (Catalog) localIterator.next();
			Category localCategory = new Category();
			localCategory.setCategoryID(localCatalog.getCatalogID());
			localCategory.setName(localCatalog.getName());
			localCategory.setProductRef(localCatalog.getProductRef());
			localArrayList.add(localCategory);
		}
	}

	/**
	 * Each call starts a new thread that runs CatalogLoadTask against this view, off the UI
	 * thread.
	 */
	private void loadCategories() {
		new Thread(new CatalogLoadTask(this)).start();
	}

	/**
	 * Layout-inflation constructor: it builds the list and shows the progress bar but starts no
	 * load; a later refresh call starts one while categories is still empty.
	 */
	public CategoryListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.initialized = true;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		// Inflating with this view as root attaches the layout's children to it, so rootView is
		// this view and the lookups search the inflated content.
		this.rootView = this.inflater.inflate(LayoutIds.catalog_list_view, this);
		this.listView = ((ListView) this.rootView.findViewById(ViewIds.catalog_list));
		this.progressBar = ((ProgressBar) this.rootView.findViewById(ViewIds.catalog_progress_bar));
		this.adapter = new CategoryAdapter(context);
		this.adapter.setCategories(this.categories);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this.itemClickListener);
		this.progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The context must be a BaseActivity, because it is cast to call showDialog(0); any other
	 * context throws ClassCastException.
	 */
	public CategoryListView(Context context, StoreNavigator storeNavigator)
	{
		super(context);
		this.context = context;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.rootView = this.inflater.inflate(LayoutIds.catalog_list_view, this);
		this.listView = ((ListView) this.rootView.findViewById(ViewIds.catalog_list));
		this.cancelButton = ((Button) this.rootView.findViewById(ViewIds.store_category_cancel_btn));
		// The cancel button may be absent from the layout, so its listener is wired only when the
		// lookup finds it.
		if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new CallbackClickListener(this, storeNavigator));
		}
		this.adapter = new CategoryAdapter(context);
		this.adapter.setCategories(this.categories);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this.itemClickListener);
		((BaseActivity) this.context).showDialog(0);
		this.localMode = false;
		loadCategories();
	}

	/**
	 * Local-mode constructor: the adapter gets the master catalog id before the categories are
	 * attached, and loading starts at once.
	 */
	public CategoryListView(Context context, BackListener backListener, String storeMasterCatalogId) {
		super(context);
		this.context = context;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.rootView = this.inflater.inflate(LayoutIds.catalog_list_view, this);
		this.listView = ((ListView) this.rootView.findViewById(ViewIds.catalog_list));
		this.cancelButton = ((Button) this.rootView.findViewById(ViewIds.store_category_cancel_btn));
		if (this.cancelButton != null) {
			this.cancelButton.setOnClickListener(new SecondaryClickListener(this, backListener));
		}
		this.adapter = new CategoryAdapter(context);
		this.adapter.setCategoryId(storeMasterCatalogId);
		this.adapter.setCategories(this.categories);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this.itemClickListener);
		((BaseActivity) this.context).showDialog(0);
		this.localMode = true;
		// selectedCategoryId holds the master catalog id, so refresh reuses it instead of the
		// app-wide default.
		this.selectedCategoryId = storeMasterCatalogId;
		loadCategories();
	}

	public CategorySelectListener3 getListener() {
		return this.listener;
	}

	/**
	 * refresh(true) uses the stored id, or App.getStoreMasterCatalogId() when there is none, gives
	 * it to the adapter and redraws; refresh(false) only changes the mode. In both cases a load
	 * starts only while categories is empty, so a list already holding 5 items is not reloaded.
	 */
	public void refresh(boolean localMode) {
		this.localMode = localMode;
		if (localMode) {
			this.selectedCategoryId = (this.selectedCategoryId == null ? App.getStoreMasterCatalogId() : this.selectedCategoryId);
			this.adapter.setCategoryId(this.selectedCategoryId);
			this.adapter.notifyDataSetChanged();
		}
		if ((this.categories != null) && (this.categories.size() == 0))
			loadCategories();
	}

	public void setListener(CategorySelectListener3 listener) {
		this.listener = listener;
	}
}
