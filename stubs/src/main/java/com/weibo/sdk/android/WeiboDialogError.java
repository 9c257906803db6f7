/*
 * Stand-in for the Sina Weibo SDK, which can't be had: an error of the sign-in dialog (the
 * stand-in's dialog raises none).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
	private static final long serialVersionUID = 1L;
}
