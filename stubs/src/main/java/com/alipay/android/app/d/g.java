/*
 * Stand-in for a part of the Alipay payment SDK, which can't be had: shows f's progress dialog.
 */
package com.alipay.android.app.d;

import android.app.ProgressDialog;

class g implements Runnable {
	private final f a;
	private final CharSequence b;

	g(f owner, CharSequence message) {
		this.a = owner;
		this.b = message;
	}

	public void run() {
		if (a.b == null) {
			a.b = new ProgressDialog(a.a);
		}
		a.b.setMessage(b);
		a.b.show();
	}
}
