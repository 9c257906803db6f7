/*
 * Stand-in for the Alipay payment SDK, which can't be had: reads a payment result string
 * ("resultStatus={..};memo={..};result={..}") as the stand-in f writes it.
 */
package com.alipay.android.app.a;

public class d {
	private final String a;

	/** The paid order to confirm with the server; "" unless the payment succeeded. */
	public String c = "";

	/**
	 * @param result the payment result; null when the message carries none
	 */
	public d(String result) {
		this.a = result;
	}

	public void b() {
		if (a != null && a.startsWith("resultStatus={9000}")) {
			c = a.substring(a.indexOf("result={") + "result={".length(), a.length() - 1);
		}
	}
}
