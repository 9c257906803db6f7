/*
 * Checks the Tencent Weibo sign-in round trip. authorizeTencentWeibo shows a dialog, and a click
 * on its positive button signs in. The stored flag and account name are then read back, and
 * logoutTencentWeibo clears them. The handler on the main looper records each message's what, so
 * the test can check what the sign-in told it.
 */
package com.weibo.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.zallato.reader.ReaderTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(ReaderTestRunner.class)
public class QPWeiboStatusTest {

	@Test
	public void tencentSignInKeepsTheNameAndTellsTheHandler() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> messages = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		};

		QPWeiboStatus.authorizeTencentWeibo(activity, handler);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper delivers the messages the sign-in posted to the handler; until
		// then the list may still be empty.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(QPWeiboStatus.isTencentWeiboSignIn(activity));
		assertEquals(AuthHelper.USER_NAME, QPWeiboStatus.getTencentAccountName(activity));
		assertEquals(QPWeiboStatus.NOTIFY_TO_UPDATE_TEXT, (int) messages.get(0));

		QPWeiboStatus.logoutTencentWeibo(activity);
		assertFalse(QPWeiboStatus.isTencentWeiboSignIn(activity));
		// After logout the account name reads back as an empty string.
		assertEquals("", QPWeiboStatus.getTencentAccountName(activity));
	}
}
