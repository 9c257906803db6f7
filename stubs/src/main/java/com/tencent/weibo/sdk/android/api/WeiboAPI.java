/*
 * Stand-in for the Tencent Weibo SDK, which can't be had: posting with a signed-in token keeps
 * the post in the stand-in (no server), where getPosts reads it back.
 */
package com.tencent.weibo.sdk.android.api;

import android.text.TextUtils;

import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class WeiboAPI {
	/** ret of a request made without a token. */
	public static final int INVALID_TOKEN = 3;

	private static final List<String> posts = new ArrayList<String>();

	private final String accessToken;

	public WeiboAPI(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * Posts a weibo; answers 0 and "ok" when it is kept.
	 */
	public void addWeibo(String content, HttpCallback callback) {
		if (TextUtils.isEmpty(accessToken)) {
			callback.onResult(INVALID_TOKEN, "invalid access token");
			return;
		}
		synchronized (posts) {
			posts.add(content);
		}
		callback.onResult(0, "ok");
	}

	/**
	 * The weibos posted so far, oldest first.
	 */
	public static List<String> getPosts() {
		synchronized (posts) {
			return new ArrayList<String>(posts);
		}
	}
}
