/*
 * Shows the products in the user's cloud library as a grid. onViewCreated wires the store button,
 * grid adapter and paging scroll listener. The list is filled by UnlocalLoadRunnable on a new
 * thread after a progress dialog is shown on the host BaseActivity. reload clears both product
 * lists and starts a fresh load, and cancelLoading closes the host's progress dialog. Clicks,
 * cover loads and range changes go to listener objects that each receive this fragment, so the
 * shared state is package-private.
 */
package com.zallato.reader.view.library.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.service.responses.BaseServiceResponse;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.util.PageChangeListener;
import com.zallato.reader.util.PagingScrollListener;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.BaseActivity;
import com.zallato.reader.view.library.adapter.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class LibraryUnlocalFragment extends Fragment {
	private static final String TAG = "LibraryUnlocalFragment";
    private static final int LANDSCAPE_COLUMNS = 6;
    private static final int PORTRAIT_COLUMNS = 5;

    Context context;
	private Button storeButton;
	private GridView gridView;
	LinearLayout progressBar;

	private View rootView;

	/**
	 * The list on screen; the adapter is handed this same instance, so changes show after a
	 * refresh.
	 */
	List<Product> products = new ArrayList<>();
	/**
	 * Created in onViewCreated, so reload must not run before the view exists.
	 */
	List<Product> pendingProducts;

	/**
	 * Read once at construction and again on every resume; loadCloudProducts checks its account
	 * id.
	 */
	User user = User.getInstance();
	private ProductAdapter adapter;
	int pageSize = 30;

	/**
	 * Made at construction on the thread that creates the fragment, so the loading thread can post
	 * results back through it.
	 */
	Handler handler = new UnlocalHandler(this);

	View.OnClickListener clickListener = new UnlocalStoreClickListener(this);
	AdapterView.OnItemClickListener itemClickListener =	new UnlocalItemClickListener(this);

	AsyncImageLoader loader;
	BaseServiceResponse response;

	BitmapCallback loaderCallback = new UnlocalCoverCallback(this);
	PageChangeListener scrollCallback = new UnlocalVisibleRangeListener(this);
	private PagingScrollListener scrollListener;

	/**
	 * Ignored until gridView is set. On a pad in landscape it uses 6 columns and the landscape
	 * background, otherwise 5 and the portrait one; other devices keep the layout's settings.
	 */
	private void applyOrientationLayout(Configuration newConfig) {
		if (gridView == null) {
			return;
		}

		if (App.isPad()) {
			int orient = newConfig.orientation;

			if (orient == Configuration.ORIENTATION_LANDSCAPE) {
				gridView.setNumColumns(LANDSCAPE_COLUMNS);
				rootView.setBackgroundResource(Drawables.bookshelf_bg_landscape);
			} else {
				gridView.setNumColumns(PORTRAIT_COLUMNS);
				rootView.setBackgroundResource(Drawables.bookshelf_bg);
			}
		}
	}

	private void loadCloudProducts() {
		// With no account id nothing loads and only the login-needed toast appears; otherwise
		// dialog 0 is shown on the host activity, which must be a BaseActivity, before the loading
		// thread starts.
		if(user.getAccount_id() == null){
			ToastHelper.showText(this.context, getResources().getString(StringIds.cloud_logon));
		} else {
            ((BaseActivity)context).showDialog(0);

            new Thread(new UnlocalLoadRunnable(this)).start();
        }
    }

	final void refreshList() {
		// Hands the list to the adapter again before notifying, so the grid redraws from the
		// current contents.
		adapter.setProducts(products);

		adapter.notifyDataSetChanged();
		gridView.invalidateViews();
	}

	final void cancelLoading() {
		// The host's progress dialog may be null if none was made, so it is checked first.
		if (((BaseActivity) context).progressDialog != null) {
			((BaseActivity) context).progressDialog.cancel();
		}
	}

	public void reload() {
        // The paging listener is reset first so the new load starts from the first page.
        scrollListener.reset();

		pendingProducts.clear();
		products.clear();

		// Refreshing before loading empties the grid at once instead of showing stale items while
		// the thread runs.
		refreshList();
		loadCloudProducts();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientationLayout(newConfig);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loader = new AsyncImageLoader(loaderCallback);

        rootView = inflater.inflate(LayoutIds.library_unlocal, container, false);

        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();

        // Reread so a login or logout made while paused is seen by the next load.
        user = User.getInstance();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

    /**
     * All views are ready on this call back method
     */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		context = view.getContext();
		storeButton     = (Button) view.findViewById(ViewIds.unlocal_shelf_store_btn);
		gridView        = (GridView) view.findViewById(ViewIds.unlocal_shelf_gridview);
		progressBar     = (LinearLayout) view.findViewById(ViewIds.unlocal_shelf_progress_bar);
		progressBar.setVisibility(View.GONE);

		this.adapter = new ProductAdapter(getActivity());

		storeButton.setOnClickListener(clickListener);

		// The pending list starts empty here each time the view is created.
		pendingProducts = new ArrayList<>();
		adapter.setProducts(products);

		applyOrientationLayout(getResources().getConfiguration());

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);

		// The progress bar is handed to the paging listener, which reports range changes to
		// scrollCallback.
		scrollListener = new PagingScrollListener(progressBar, scrollCallback);
		gridView.setOnScrollListener(scrollListener);
	}
}
