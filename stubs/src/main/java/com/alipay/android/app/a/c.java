/*
 * Stand-in for the Alipay payment SDK, which can't be had: the text of its progress dialog.
 */
package com.alipay.android.app.a;

public class c {

	public static CharSequence d() {
		return "Paying…";
	}
}
