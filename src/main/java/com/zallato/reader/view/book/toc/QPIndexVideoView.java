/*
 * Shows the video outlines of the index in a searchable list. It also passes the screen
 * orientation from playback messages to a VideoControllerView. The QPMediaReciver callbacks mostly
 * refresh the list so rows can redraw their play state; there are no playback controls here. The
 * search watcher and listeners get this view and use its package-visible fields.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.QPMediaReciver;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.model.QPIndexOutline;
import com.zallato.reader.view.book.model.QPMediaMessage;
import com.zallato.reader.view.book.model.ScreenState;

import java.util.List;

public class QPIndexVideoView extends QPMediaReciver{
	private LinearLayout container;
	EditText searchInput;
	QPIndexView owner;
	IndexOutlineAdapter adapter;
	private Button searchCancelButton;
	private ListView outlineList;
	TextWatcher searchWatcher = new IndexSearchWatcher(this);
	TaskActionListener outlineActions = new OutlineListener(this);
	private Context context;
	List<QPIndexOutline> outlines;
	/**
	 * The controller is not added to the layout here; it only receives the orientation from
	 * onPlaying.
	 */
	VideoControllerView orientationController;
	
	public QPIndexVideoView(Context context, QPIndexView owner) {
		super(context, "video");
		this.context = context;
		this.owner = owner;
		initViews();
	}

	private void initViews() {
		orientationController = new VideoControllerView(context);
		container = (LinearLayout) LayoutInflater.from(this.context).inflate(LayoutIds.index_content_layout,
                        null);
		searchInput = (EditText) container
				.findViewById(ViewIds.index_search_input_box);
		searchCancelButton = (Button) container
				.findViewById(ViewIds.index_search_cancel_btn);
		outlineList = (ListView) container
				.findViewById(ViewIds.index_data_list_view);
		// The search box uses the same layout as the audio index, but the audio control bar stays
		// hidden here.
		searchInput.addTextChangedListener(searchWatcher);
        searchCancelButton.setOnClickListener(new SearchClearListener(this));
		adapter = new IndexOutlineAdapter(outlineActions);
		outlineList.setAdapter(adapter);
	}

	@Override
	public void onPlaying(QPMediaMessage message) {
		// Only LANDSCAPE and PORTRAIT change the controller; any other state keeps the previous
		// orientation.
		if (message.screenState == ScreenState.LANDSCAPE) {
			orientationController.setLandscape(true);
		}else{
			if (message.screenState == ScreenState.PORTRAIT) {
				orientationController.setLandscape(false);
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void setOutlines(List<QPIndexOutline> outlines) {
		this.outlines = outlines;
		adapter.setOutlines(this.outlines);
		adapter.notifyDataSetChanged();
	}

	public LinearLayout getContainer() {
		return container;
	}

	@Override
	public void onPaused(QPMediaMessage message) {
		// Pause and stop change nothing here beyond redrawing the rows.
		adapter.notifyDataSetChanged();
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
		}
	}
	
	@Override
	public void onStopped(QPMediaMessage message) {
		adapter.notifyDataSetChanged();
	}
	
}
