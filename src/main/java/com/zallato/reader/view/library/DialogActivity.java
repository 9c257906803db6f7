/*
 * Reads the network type and the screen-lock and foreground flags from the intent extras and
 * reacts to a mobile connection. With the screen unlocked and the app in the foreground, it shows
 * a warning dialog whose two buttons get listeners built on this activity. Otherwise it pauses any
 * active downloads and closes itself.
 */
package com.zallato.reader.view.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.ModelManager;

public class DialogActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window.FEATURE_NO_TITLE must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			String networkType = bundle.getString("networkType");
			boolean isScreenLocked = bundle.getBoolean("isScreenLocked");
			boolean isOnForeground = bundle.getBoolean("isOnForeground");

			// Only the exact spellings "MOBILE" and "mobile" count as mobile; "Mobile" takes the
			// else branch and finishes.
			if ((networkType.equals("MOBILE")) || (networkType.equals("mobile"))) {
				if ((!isScreenLocked) && (isOnForeground)) {
					new AlertDialog.Builder(this)
							.setTitle(StringIds.warning)
							.setMessage(StringIds.warning_msg)
							.setPositiveButton(StringIds.str_continue,
									new DialogCancelFinishListener(this))
							.setNegativeButton(StringIds.cancel,
									new LogoutConfirmListener(this)).create()
							.show();
				} else {
					// The check skips pauseAllDownloads when no book is downloading.
					if (ModelManager.getInstance().hasDownloadingBook()) {
						ModelManager.getInstance().pauseAllDownloads();
					}
					finish();
				}
			} else {
				// Other networks need no warning, and nothing else would close this activity.
				finish();
			}
		}
	}

}
