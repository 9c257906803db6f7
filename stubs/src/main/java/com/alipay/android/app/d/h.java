/*
 * Stand-in for a part of the Alipay payment SDK, which can't be had: closes f's progress dialog.
 */
package com.alipay.android.app.d;

class h implements Runnable {
	private final f a;

	h(f owner) {
		this.a = owner;
	}

	public void run() {
		if (a.b != null && a.b.isShowing()) {
			a.b.dismiss();
		}
	}
}
