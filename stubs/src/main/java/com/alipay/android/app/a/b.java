/*
 * Stand-in for the Alipay payment SDK, which can't be had: keeps the merchant ids that the
 * store's server hands out, for the orders f writes. It signs and pays nothing.
 */
package com.alipay.android.app.a;

public class b {
	static String partnerId = "";
	static String sellerId = "";

	/**
	 * Stores the merchant ids for the next orders; the stand-in has no use for the private key.
	 */
	public static void a(String partner, String seller, String privateKey) {
		partnerId = partner;
		sellerId = seller;
	}
}
