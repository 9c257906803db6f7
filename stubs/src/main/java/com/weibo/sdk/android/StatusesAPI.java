/*
 * Stand-in for the Sina Weibo SDK, which can't be had: posting a status to a valid token keeps
 * it in the stand-in (no server), where getPosts reads it back.
 */
package com.weibo.sdk.android;

import com.weibo.sdk.android.net.RequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StatusesAPI {
	private static final List<String> posts = new ArrayList<String>();

	private final Oauth2AccessToken token;

	public StatusesAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	/**
	 * Posts a status; answers it as JSON with its id.
	 */
	public void update(String content, RequestListener listener) {
		if (!token.isSessionValid()) {
			listener.onError(new WeiboException("invalid access token"));
			return;
		}
		int id;
		synchronized (posts) {
			posts.add(content);
			id = posts.size();
		}
		listener.onComplete("{\"id\":" + id + ",\"text\":" + JSONObject.quote(content) + "}");
	}

	/**
	 * The statuses posted so far, oldest first.
	 */
	public static List<String> getPosts() {
		synchronized (posts) {
			return new ArrayList<String>(posts);
		}
	}
}
