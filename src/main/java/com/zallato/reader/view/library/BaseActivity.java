/*
 * Base for the library screens: on creation it locks phones to portrait, and it keeps one shared
 * progress dialog and hides the soft keyboard for a given field. showDialog(id) reaches
 * onCreateDialog, which builds the dialog on first use and reconfigures that same instance
 * afterwards. dismissProgressDialog cancels that instance.
 */
package com.zallato.reader.view.library;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.App;

public class BaseActivity extends Activity {
	/**
	 * Null until onCreateDialog first runs; after that one instance serves every dialog id.
	 */
	public ProgressDialog progressDialog;

	/**
	 * Does nothing when no dialog has been created yet.
	 */
	public void dismissProgressDialog() {
		if (this.progressDialog != null)
			this.progressDialog.cancel();
	}

	void hideKeyboard(EditText paramEditText) {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(paramEditText.getWindowToken(), 0);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// phones are locked to portrait
		if (!App.isPad())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (this.progressDialog == null)
			this.progressDialog = new ProgressDialog(this);

		// Id 0 gets the loading text and any other id gets the dealing text, so showDialog(0) from
		// the category list shows the loading message.
		switch (id) {
		case 0:
			this.progressDialog.setMessage(getResources().getString(StringIds.loading));
			break;
		default:
			this.progressDialog.setMessage(getResources().getString(StringIds.dealing));
		}
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
    }
}
