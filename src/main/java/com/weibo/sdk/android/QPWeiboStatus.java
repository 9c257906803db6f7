/*
 * Reports and manages sign-in state for two microblog services, Sina and Tencent, using tokens and
 * names saved on the device. The sign-in checks decide whether the account-name getters return a
 * stored name or an empty string. keepSinaAccountName chains two network requests, uid first and
 * then the user profile, to fetch and save the Sina user name. The authorize methods start each
 * service's login. A caller-supplied Handler receives NOTIFY_TO_UPDATE_TEXT when the displayed
 * account state should be refreshed.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ToastNotifier;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.weibo.sdk.android.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class QPWeiboStatus {
	/**
	 * What value the Handler receives after a Tencent login succeeds, after a Sina name is saved,
	 * or after the Sina uid request fails.
	 */
	public static final int NOTIFY_TO_UPDATE_TEXT = 9999;

	public static String getSinaAccountName(Context context) {
		return isSinaWeiboSignIn(context) ? AccessTokenKeeper.getUserName(context) : "";
	}

	public static String getTencentAccountName(Context context) {
		return isTencentWeiboSignIn(context) ? Util
				.getSharePersistent(context, "NAME") :"";
	}

	public static boolean isSinaWeiboSignIn(Context context) {
		Oauth2AccessToken accessToken = AccessTokenKeeper
				.readAccessToken(context);
		// Signed in only when the stored token is neither null nor empty; the token's expiry is
		// not checked here.
		return accessToken.getToken() == null
				|| "".equals(accessToken.getToken()) ? false : true;
	}

	public static boolean isTencentWeiboSignIn(Context context) {
		// The Tencent token is read from the same persistent store that onAuthPassed writes
		// ACCESS_TOKEN into below.
		String accessToken = Util.getSharePersistent(context, "ACCESS_TOKEN");
		return accessToken == null
				|| "".equals(accessToken) ? false : true;
	}

	/**
	 * Does nothing unless signed in. Otherwise it requests the uid, and getUidListener then
	 * requests the profile, whose name is saved through AccessTokenKeeper. Both steps run
	 * asynchronously, so the result reaches callers only through the store and the handler.
	 */
	public static String keepSinaAccountName(final Context context, final Handler handler) {
		if (isSinaWeiboSignIn(context)) {
			final Oauth2AccessToken token = AccessTokenKeeper
					.readAccessToken(context);
			AccountAPI  mAccountAPI = new AccountAPI(token);
			RequestListener getUidListener = new RequestListener() {
				// The profile listener is held as a field of the uid listener so that the uid
				// step's onComplete can hand it to the second request.
				RequestListener getUserNameListener = new RequestListener() {
					@Override
					public void onComplete(String response) {
						try {
							JSONObject json = new JSONObject(response);
							// When the response has no name, the failure is only logged and the
							// handler is not notified, so the displayed text keeps its old value.
							if (json.has("name")) {
								String name = json.getString("name");
								AccessTokenKeeper.keepUserName(context, name);
								if (handler != null) {
									handler.sendEmptyMessage(NOTIFY_TO_UPDATE_TEXT);
								}
							} else {
								Log.e("sina", "Didn't get sina user name!");
							}
						} catch (JSONException e) {
							Log.e("sina", "Didn't get sina user name!");
							e.printStackTrace();
						}
					}
					@Override
					public void onError(WeiboException e) {
						Log.e("sina", e.getMessage());
					}
					
					@Override
					public void onIOException(IOException e) {
						Log.e("sina", e.getMessage());
					}
					
					@Override
					public void onComplete4binary(ByteArrayOutputStream arg0) {
						 Log.e("sina", arg0.toString());
					}
				};
				@Override
				public void onComplete(String response) {
					try {
						JSONObject json = new JSONObject(response);
						if (json.has("uid")) {
							String uid = json.getString("uid");
							UsersAPI mUsersAPI = new UsersAPI(token);
							// The uid arrives as a string and is parsed to a long for the profile
							// request, whose reply goes to getUserNameListener.
							mUsersAPI.show(Long.parseLong(uid), getUserNameListener);
							Log.e("sina", "sina user id " + uid);
						} else {
							Log.e("sina", "Didn't get sina user id!");
						}
					} catch (JSONException e) {
						Log.e("sina", "Didn't get sina user id!");
						e.printStackTrace();
					}
				}
				@Override
				public void onError(WeiboException e) {
					Log.e("sina", e.getMessage());
					// When the uid step fails, the handler is still notified, unlike a failure in
					// the name step.
					if (handler != null) {
						handler.sendEmptyMessage(NOTIFY_TO_UPDATE_TEXT);
					}
				}
				
				@Override
				public void onIOException(IOException e) {
					Log.e("sina", e.getMessage());
					if (handler != null) {
						handler.sendEmptyMessage(NOTIFY_TO_UPDATE_TEXT);
					}
				}
				
				@Override
				public void onComplete4binary(ByteArrayOutputStream arg0) {
					 Log.e("sina", arg0.toString());
					 if (handler != null) {
							handler.sendEmptyMessage(NOTIFY_TO_UPDATE_TEXT);
					 }
				}
			};
			mAccountAPI.getUid(getUidListener);
		}
		// Always returns an empty string, whatever the sign-in state; the real name appears later
		// in storage.
		return "";
	}


	public static void logoutSinaWeibo(Context context) {
		AccessTokenKeeper.clear(context);
	}

	public static void logoutTencentWeibo(Context context) {
		Util.clearSharePersistent(context);
	}

	public static void authorizeSinaWeibo(Context context, WeiboAuthListener listener) {
		// The scope string lists every permission requested; listener receives the authorization
		// result.
		Weibo.getInstance(App.getSinaWeiboKey(),
				App.getSinaWeiboRedirectUri(),
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog")
				.anthorize(context, listener);
	}

	public static void authorizeTencentWeibo(final Context context, final Handler handler) {

		// The Tencent key must be a numeric string, because Long.parseLong throws otherwise.
		final long appid = Long.parseLong(App.getTencentWeiboKey());
		final String appkey = App.getTencentWeiboSecret();
		// The listener must be registered before AuthHelper.auth below runs. Each callback
		// unregisters it once handled, so a later call can register again.
		AuthHelper.register(context, appid, appkey, new OnAuthListener() {

			// 授权失败 
			@Override
			public void onAuthFail(int result, String tips) {
				ToastNotifier.showText(context, "result : " + result);
				AuthHelper.unregister(context);
			}
			// 授权成功
			@Override
			public void onAuthPassed(String name, WeiboToken token) {
				Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
				Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
				Util.saveSharePersistent(context, "OPEN_ID", token.openID);
				Util.saveSharePersistent(context, "REFRESH_TOKEN",  "");
				Util.saveSharePersistent(context, "CLIENT_ID",  Util.getConfig().getProperty("APP_KEY"));
				// Stored in seconds. For example, 1700000000123 ms / 1000 gives 1700000000.
				Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis()/1000l));
				// getTencentAccountName reads NAME; the handler refreshes what shows the account.
				Util.saveSharePersistent(context, "NAME", name);
				if (handler != null) {
					handler.sendEmptyMessage(NOTIFY_TO_UPDATE_TEXT);
				}
				
				AuthHelper.unregister(context);
			}
			// 手机未安装微博
			@Override
			public void onWeiBoNotInstalled() {
				// When the phone's client is missing or too old, login falls back to the Authorize
				// dialog, which is given the same handler.
				new Authorize(context, handler).showAuthoringDialog();
				AuthHelper.unregister(context);
			}
			// 手机微博版本过低，不支持登录授权 
			@Override
			public void onWeiboVersionMisMatch() {
				new Authorize(context, handler).showAuthoringDialog();
				AuthHelper.unregister(context);
			}
		});


		// Starts the login. Its outcome arrives through the listener registered above.
		AuthHelper.auth(context, "");  
	}
}
