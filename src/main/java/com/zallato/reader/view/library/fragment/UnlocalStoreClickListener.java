/*
 * Opens the store activity from the cloud library page when its button is clicked.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.view.library.StoreActivity;

class UnlocalStoreClickListener implements View.OnClickListener {
	final LibraryUnlocalFragment fragment;

	UnlocalStoreClickListener(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void onClick(View v) {
		// The intent is explicit, built with setClass, so it needs no action.
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), StoreActivity.class);
		fragment.startActivity(intent);
	}
}
