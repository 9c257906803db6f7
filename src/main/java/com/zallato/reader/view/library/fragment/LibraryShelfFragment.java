/*
 * Shows the local book shelf as a grid and drives its edit, store, delete and download dialogs.
 * onCreateView makes the cover loader and inflates the layout. onViewCreated finds the buttons and
 * grid, keeps the context, builds the adapter and paging scroll listener, and loads the book list
 * from ModelManager. onResume registers the shelf observer, binds the adapter and listeners, sets
 * the buttons for the current mode and reports the first visible range, and onStop unregisters the
 * observer. Click, observer, cover and range events go to separate listener objects that each
 * receive this fragment, which is why most state fields are package-private.
 */
package com.zallato.reader.view.library.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.LibraryObserver;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.NetworkStatus;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.util.PageChangeListener;
import com.zallato.reader.util.PagingScrollListener;
import com.zallato.reader.view.library.adapter.BookAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class LibraryShelfFragment extends Fragment {

    /**
     * Column counts apply only on pads; on other devices the grid keeps the layout's own setting.
     */
    private static final int LANDSCAPE_COLUMNS = 6;
    private static final int PORTRAIT_COLUMNS = 5;

    GridView gridView;
    /**
     * Null until onViewCreated calls loadBookList; the adapter is given this same list.
     */
    List<Book> books;

    boolean editMode;
    /**
     * Set by resumeDownloadIfOnline before any dialog appears, so the dialog listeners can find
     * the book on the fragment.
     */
    int pendingBookId;
    private View rootView;

    BookAdapter adapter;
    private Button editButton;
    private Button storeButton;
    private Button completeButton;
    private Button deleteButton;
    private Context context;
    private LinearLayout progressBar;
    private PagingScrollListener scrollListener;

    /**
     * Page size from ModelManager, read in onViewCreated and used by onResume to cap the first
     * reported range.
     */
    private int visibleCount = 0;

    /**
     * Last range seen by the shelf, replayed by refreshVisibleRange; it starts at 0 to page size.
     */
    int firstVisibleItem = 0;
    int lastVisibleItem = 0;

    AsyncImageLoader loader;

    /**
     * The listener objects are built with the fragment as it is constructed, before any view
     * exists, so each must not touch views until the callbacks start.
     */
    AdapterView.OnItemClickListener itemClickListener =
            new ShelfItemClickListener(this);

    View.OnClickListener clickListener =
            new ShelfButtonClickListener(this);

    LibraryObserver shelfListener =
            new ShelfEventListener(this);

    BitmapCallback loaderCallback =
            new ShelfCoverCallback(this);

    PageChangeListener visibleRangeListener =
            new ShelfVisibleRangeListener(this);

    /**
     * The book id is stored before the network check, so it is set on every branch. Only
     * wifi resumes at once, mobile asks first, and anything else shows the no-network dialog.
     */
    void resumeDownloadIfOnline(int bookId) {
        pendingBookId = bookId;
        String networkState = NetworkStatus.getInstance().getNetworkType(context);

        switch (networkState) {
            case "wifi":
                ModelManager.getInstance().resumeDownload(bookId);
                break;
            case "mobile":
                showMobileWarning();
                break;
            default:
                showNoNetworkDialog();
                break;
        }
    }

	/**
	 * Does nothing until onViewCreated has set gridView, so an early configuration change is
	 * ignored. On a pad in landscape it sets 6 columns and the landscape shelf background;
	 * otherwise it sets 5 columns and the portrait one.
	 */
	private void applyOrientationLayout(Configuration newConfig) {
		if (gridView==null) {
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

    /**
     * Swaps the store and edit pair for the complete and delete pair. The adapter is told the mode
     * and refreshed only in the edit branch; the normal branch changes only the buttons.
     */
    final void updateEditButtons() {
        if (!editMode) {
            completeButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            storeButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            storeButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);

            completeButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);

			adapter.setSelectionMode(editMode);
			adapter.notifyDataSetChanged();
        }
    }

    final List<Book> loadBookList() {
		// Takes the list the model holds and keeps it in books, so the fragment and the adapter
		// share one list.
		books = ModelManager.getInstance().getLibraryData().getBookList();

		return books;
	}

    public void showMobileWarning(){
        AlertDialog.Builder cellularDialog = new AlertDialog.Builder(context);
        cellularDialog.setTitle(StringIds.warning);
        cellularDialog.setMessage(StringIds.warning_msg);
        // Both buttons get this fragment, so the chosen action can read pendingBookId from it.
        cellularDialog.setPositiveButton(StringIds.str_continue, new ShelfDeleteConfirmListener(this));
        cellularDialog.setNegativeButton(StringIds.cancel, new ShelfDialogCancelListener(this));
        cellularDialog.create().show();
    }

    public void showNoNetworkDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(StringIds.warning);
        dialog.setMessage(StringIds.no_network_msg_1);
        dialog.setPositiveButton(StringIds.ok, new ShelfDialogDismissListener(this));
        dialog.create().show();
    }

    public void showAlertDialog(){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its content is replaced because AlertDialog installs its own
        // layout when it is first shown, which would overwrite an earlier setContentView.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(LayoutIds.alert_layout);

        // Each button listener gets the dialog so it can close it; the delete one also gets the
        // fragment.
        window.findViewById(ViewIds.alert_cancel_btn).setOnClickListener(new ShelfDialogCancelButtonListener(this, dialog));
        window.findViewById(ViewIds.alert_submmit_btn).setOnClickListener(new ShelfBatchDeleteListener(this, dialog));
    }

	public void refreshVisibleRange() {
		// Skipped until the book list is loaded, since the range listener works on the books.
		if (this.books != null) {
			this.visibleRangeListener.onVisibleRangeChanged(firstVisibleItem, lastVisibleItem);
		}
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientationLayout(newConfig);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created before the layout so covers requested during setup have a loader; results come
		// back through loaderCallback.
		this.loader = new AsyncImageLoader(loaderCallback);

		rootView = inflater.inflate(LayoutIds.library_shelf, container, false);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The account id is pushed to the model before the observer registers, so events after
		// that apply to this account.
		ModelManager.getInstance().setAccountId(User.getInstance().getAccount_id());
		ModelManager.getInstance().register(shelfListener);

		// Reapplied because the orientation may have changed while the fragment was not resumed.
		applyOrientationLayout(getResources().getConfiguration());
		
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		gridView.invalidateViews();
		
		gridView.setOnItemClickListener(itemClickListener);
		storeButton.setOnClickListener(clickListener);

		// If the layout has no edit button, the complete and delete buttons are not wired and
		// updateEditButtons is skipped.
		if (editButton != null) {
			editButton.setOnClickListener(clickListener);
			completeButton.setOnClickListener(clickListener);
			deleteButton.setOnClickListener(clickListener);

            updateEditButtons();
		}

		// Reports the first screenful: with page size 30, 50 books give 0..29 and 12 books give
		// 0..11. An empty shelf reports 0..-1. books is non-null here because onViewCreated runs
		// before onResume.
		if (books.size() > visibleCount) {
			visibleRangeListener.onVisibleRangeChanged(0, visibleCount - 1);
		} else {
			visibleRangeListener.onVisibleRangeChanged(0, books.size() - 1);
		}
	}

	@Override
	public void onStop() {
		// Pairs with the register call in onResume so the observer gets no events while the
		// fragment is stopped.
		ModelManager.getInstance().unregister(shelfListener);
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        visibleCount = ModelManager.getInstance().getPageSize();
        lastVisibleItem = visibleCount;

		this.editButton = (Button) view.findViewById(ViewIds.local_shelf_edit_btn);
		this.storeButton = (Button) view.findViewById(ViewIds.local_shelf_store_btn);
		this.completeButton = (Button) view.findViewById(ViewIds.local_shelf_complete_btn);
		this.deleteButton = (Button) view.findViewById(ViewIds.local_shelf_delete_btn);
		this.gridView = (GridView) view.findViewById(ViewIds.library_local_shelf_gradview);
		this.progressBar = (LinearLayout) view.findViewById(ViewIds.local_shelf_progress_bar);
		// Starts hidden; the paging scroll listener is given it to show while more items load.
		this.progressBar.setVisibility(View.GONE);

		// Dialogs and resumeDownloadIfOnline build on this context, so they cannot run before
		// onViewCreated.
		context = view.getContext();
		this.adapter = new BookAdapter(getActivity());

		// Needs rootView from onCreateView and gridView from just above.
		applyOrientationLayout(getResources().getConfiguration());

		this.scrollListener = new PagingScrollListener(progressBar, visibleRangeListener);
		this.gridView.setOnScrollListener(scrollListener);

		// Must follow adapter creation; this is also the point where books stops being null.
		adapter.setBooks(loadBookList());
	}
}
