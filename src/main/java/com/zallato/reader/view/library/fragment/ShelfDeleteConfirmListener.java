/*
 * Dialog button handler that asks the model to resume downloading the book whose id the fragment
 * kept in pendingBookId.
 */
package com.zallato.reader.view.library.fragment;

import android.content.DialogInterface;

import com.zallato.reader.infrastructure.ModelManager;

class ShelfDeleteConfirmListener implements DialogInterface.OnClickListener {
	final LibraryShelfFragment fragment;

	ShelfDeleteConfirmListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	/**
	 * The which argument is not checked, so any button bound to this resumes the download.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Confirming resumes the download of fragment.pendingBookId.
		ModelManager.getInstance().resumeDownload(
				fragment.pendingBookId);
	}
}
