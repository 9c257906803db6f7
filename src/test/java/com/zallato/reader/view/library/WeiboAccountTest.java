/*
 * Drives the Weibo accounts activity under Robolectric through one bind and unbind cycle of the
 * Sina row, checking one status text view after each step. The first click on the row is answered
 * with the latest alert dialog's positive button; the second goes through the latest dialog's
 * action sheet view. The steps share one activity and one view, so they must run in this order.
 */
package com.zallato.reader.view.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.Weibo;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Weibo accounts screen: binding Sina shows the account's name, unbinding it from the action
 * sheet shows the binding prompt again.
 */
@RunWith(ReaderTestRunner.class)
public class WeiboAccountTest {

	@Test
	public void bindSinaShowsTheNameAndUnbindClearsIt() {
		// started the way the personal center's Weibo row starts it
		WeiboAccountActivity activity = Robolectric.buildActivity(WeiboAccountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WeiboAccountActivity.class)).setup().get();
		TextView status = (TextView) activity.findViewById(ViewIds.sina_status_text);
		// The same prompt string is expected both before binding and after unbinding.
		String prompt = activity.getString(StringIds.weibo_binding_sina);
		assertEquals(prompt, status.getText().toString());

		activity.findViewById(ViewIds.sina_status_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks so that work posted by the positive click reaches
		// the status text before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Weibo.USER_NAME, status.getText().toString());

		activity.findViewById(ViewIds.sina_status_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.weibo_action_sheet_bingding_cancel).performClick();
		assertFalse(QPWeiboStatus.isSinaWeiboSignIn(activity));
		// No looper idle comes before this check, so the unbinding path must set the text at once.
		assertEquals(prompt, status.getText().toString());
	}
}
