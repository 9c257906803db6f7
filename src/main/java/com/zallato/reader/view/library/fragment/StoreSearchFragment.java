/*
 * Shows store search results as the first page of a QPStackView, so later pages can be stacked
 * over it. onViewCreated finds the stack, sets its background for the current orientation, and
 * adds a StoreSearchView built with this fragment's navigation listener. The two listener fields
 * are created with the fragment and both receive it. On pads the stack's background follows the
 * orientation.
 */
package com.zallato.reader.view.library.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.library.ResultCallback;
import com.zallato.reader.view.library.SearchListener;
import com.zallato.reader.view.library.StoreSearchView;
import com.zallato.reader.view.library.common.QPStackView;

public class StoreSearchFragment extends Fragment {
	QPStackView stackView;
    Context context;

    private StoreSearchView resultView;

	ResultCallback listener  = new StoreSearchListener(this);
	SearchListener itemListener = new StoreSearchNavigationListener(this);

	/**
	 * Reads stackView, so it relies on onViewCreated having set it. On non-pad devices it leaves
	 * the background alone.
	 */
	private void applyOrientationBackground(Configuration newConfig) {
		if (App.isPad()) {
			int orient = newConfig.orientation;

			if (orient == Configuration.ORIENTATION_LANDSCAPE) {
				stackView.setBackgroundResource(Drawables.store_bg_landscape);
			} else {
				stackView.setBackgroundResource(Drawables.store_bg);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientationBackground(newConfig);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.stack_view, container, false);
		return view;
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Found before the background is applied, since applyOrientationBackground writes to this
        // view.
        stackView = (QPStackView) view.findViewById(ViewIds.stack_view);

        applyOrientationBackground(getResources().getConfiguration());

        context = view.getContext();
        // The view gets itemListener, so its navigation events reach this fragment through
        // StoreSearchNavigationListener.
        resultView = new StoreSearchView(context, itemListener);

        // Added as the first child, so the stack displays it before any other page is pushed.
        stackView.addView(resultView);
	}
}
