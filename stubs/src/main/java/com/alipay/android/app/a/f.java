/*
 * Stand-in for the Alipay payment SDK, which can't be had: a billing stand-in that answers every
 * payment as not paid (the user cancelled). Only a test's own call to setPaid may change that.
 */
package com.alipay.android.app.a;

import android.content.Context;
import android.os.Handler;

import com.zallato.reader.model.library.core.Product;

public class f {
	/** The SDK's result codes: 9000 paid, 6001 cancelled by the user. */
	private static final String PAID = "9000";
	private static final String CANCELLED = "6001";

	private static boolean paid;

	private final Handler handler;

	public f(Context context, Handler handler) {
		this.handler = handler;
	}

	/**
	 * For tests only: whether the following payments answer paid.
	 */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/**
	 * Pays for the product and sends the result string to the handler as message 1.
	 */
	public void a(Product product) {
		String order = "partner=\"" + b.partnerId + "\"&seller=\"" + b.sellerId + "\"&out_trade_no=\""
				+ product.getProductID() + "\"&total_fee=\"" + product.getPrice() + "\"";
		String result = paid ? "resultStatus={" + PAID + "};memo={};result={" + order + "&success=\"true\"}"
				: "resultStatus={" + CANCELLED + "};memo={cancelled};result={}";
		handler.obtainMessage(1, result).sendToTarget();
	}
}
