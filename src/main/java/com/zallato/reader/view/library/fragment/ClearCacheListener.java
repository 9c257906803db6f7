/*
 * Click handler for the logout confirmation dialog: it wipes the fragment's in-memory user and the
 * stored user data, then redraws the account view and closes the dialog.
 */
package com.zallato.reader.view.library.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zallato.reader.util.UserPreferences;

class ClearCacheListener implements View.OnClickListener {
	
	final UserCenterFragment fragment;
	private final AlertDialog dialog;

	ClearCacheListener(UserCenterFragment fragment,AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		
        // clear the current user and its stored data
        fragment.user.clear();
        UserPreferences.clearUser(fragment.context);
        
        // This runs after both clears, so the account area is redrawn in the logged-out state.
        fragment.refreshAccountView();
        dialog.cancel();
        
	}
	
	
}
