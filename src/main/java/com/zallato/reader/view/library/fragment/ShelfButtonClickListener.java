/*
 * Dispatches shelf toolbar clicks by view id: the store button leaves edit mode and opens the
 * store, the edit and complete buttons switch edit mode on and off, and the delete button asks for
 * confirmation.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.zallato.reader.ViewIds;
import com.zallato.reader.view.library.StoreActivity;

class ShelfButtonClickListener implements View.OnClickListener {
	final LibraryShelfFragment fragment;

	ShelfButtonClickListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.local_shelf_store_btn) {
			fragment.editMode = false;
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), StoreActivity.class);
			fragment.startActivity(intent);
		} else if (v.getId() == ViewIds.local_shelf_edit_btn) {
			fragment.editMode = true;
			fragment.gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
			fragment.updateEditButtons();
		} else if (v.getId() == ViewIds.local_shelf_complete_btn) {
			fragment.editMode = false;
			fragment.updateEditButtons();
			fragment.adapter.clearSelection();

		} else if (v.getId() == ViewIds.local_shelf_delete_btn) {
			// The confirmation only opens when at least one book is checked.
			if (fragment.adapter.getCheckedBooks() != null
					&& fragment.adapter.getCheckedBooks().size() > 0) {
				fragment.showAlertDialog();
			}
		}

		// Runs for every button, keeping the adapter's selection mode in step with editMode.
		fragment.adapter.setSelectionMode(fragment.editMode);
		fragment.adapter.notifyDataSetChanged();
	}
}
