/*
 * Holds an Activity and a ProgressDialog, and posts tasks built from this object to the Activity's
 * UI thread; a() reports whether the dialog exists and is showing.
 */
package com.alipay.android.app.d;

import android.app.Activity;
import android.app.ProgressDialog;

public class f {

	Activity a;

	ProgressDialog b;

	public f(Activity activity) {
		this.a = activity;
	}

	private void a(CharSequence message) {
		g showTask = new g(this, message);
		a.runOnUiThread(showTask);
	}

	public void a(int messageRes) {
		a(a.getText(messageRes));
	}

	public boolean a() {
		return null != b && b.isShowing();
	}

	public void b() {
		a(com.alipay.android.app.a.c.d());
	}

	public void c() {
		h dismissTask = new h(this);
		a.runOnUiThread(dismissTask);
	}
}
