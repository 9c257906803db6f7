/*
 * Inflates the library_note layout into its container without attaching it. It logs the
 * onCreateView, onViewCreated and onResume calls under the class name and does no other work.
 */
package com.zallato.reader.view.library.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.LayoutIds;

public class LibraryNoteFragment extends Fragment {
	private static final String TAG = LibraryNoteFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// TAG is the simple class name, so log lines read "LibraryNoteFragment".
		Log.i(TAG, "onCreateView");
		
		return inflater.inflate(LayoutIds.library_note, container, false);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		Log.i(TAG, "onViewCreated");
	}
	
	@Override
    public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}
}
