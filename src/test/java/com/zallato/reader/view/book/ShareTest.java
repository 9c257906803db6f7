package com.zallato.reader.view.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.PublishActivity;
import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.StatusesAPI;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.User;
import com.zallato.stubserver.StubServer;

import java.util.concurrent.Callable;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The reader's share screen: a Weibo service is signed in first, then its post is edited and kept
 * by the stand-in; e-mail hands the text to a mail app; a cancelled sign-in shares nothing; the
 * reader's share button sends a logged-out reader through the book login to the share screen.
 */
@RunWith(ReaderTestRunner.class)
public class ShareTest {

	private ShareActivity startShare() {
		QPReaderActivity.sinaEnabled = QPReaderActivity.tencentEnabled = QPReaderActivity.emailEnabled = true;
		return Robolectric.buildActivity(ShareActivity.class).setup().get();
	}

	private void answerSignIn(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends the post the publish screen was started for; returns the result it sets. */
	private int publish(Activity owner, int flag, String text) {
		Intent intent = shadowOf(owner).getNextStartedActivity();
		assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(flag, intent.getIntExtra("flag", 0));
		ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class, intent).setup();
		PublishActivity publish = controller.get();
		((TextView) publish.findViewById(ViewIds.share_input)).setText(text);
		publish.findViewById(ViewIds.share_submit_btn).performClick();
		assertTrue(publish.isFinishing());
		return shadowOf(publish).getResultCode();
	}

	@Test
	public void sharesToSinaAndTencentAfterSigningIn() {
		ShareActivity share = startShare();

		share.findViewById(ViewIds.share_to_sina).performClick();
		answerSignIn(DialogInterface.BUTTON_POSITIVE);
		assertTrue(QPWeiboStatus.isSinaWeiboSignIn(share));
		assertEquals(Activity.RESULT_OK, publish(share, 1, "Page 3 of The Lighthouse Keeper"));
		assertEquals("Page 3 of The Lighthouse Keeper", StatusesAPI.getPosts().get(StatusesAPI.getPosts().size() - 1));

		share.findViewById(ViewIds.share_to_tencent).performClick();
		answerSignIn(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, publish(share, 2, "Harbour Monthly"));
		assertEquals("Harbour Monthly", WeiboAPI.getPosts().get(WeiboAPI.getPosts().size() - 1));
	}

	@Test
	public void cancelledSignInSharesNothing() {
		ShareActivity share = startShare();

		share.findViewById(ViewIds.share_to_sina).performClick();
		answerSignIn(DialogInterface.BUTTON_NEGATIVE);

		assertFalse(QPWeiboStatus.isSinaWeiboSignIn(share));
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void emailShareSendsTheShareTextAndDownloadLink() {
		ShareActivity share = startShare();

		share.findViewById(ViewIds.share_to_email).performClick();

		Intent chooser = shadowOf(share).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("A book worth reading", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(App.getDefaultShareInfo() + " " + App.getDownloadUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	@Test
	public void shareWhileLoggedOutLogsInFirst() throws Exception {
		StubServer.ensureStarted();
		String name = StubSession.uniqueName();
		ServiceApi2.register(ServiceConfig.getDeviceId(), name, StubSession.PASSWORD, name + "@example.com");
		QPReaderActivity.accountId = -1;
		// the login screen as the reader's share button starts it for a reader who is logged out
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookLoginActivity.class).putExtra("isLargeScreen", false);
		final BookLoginActivity login = Robolectric.buildActivity(BookLoginActivity.class, intent).setup().get();
		login.usernameText.setText(name);
		login.passwordText.setText("wrong1");
		login.loginButton.performClick();
		waitUntil(() -> login.loginButton.isEnabled());
		assertFalse("a refused login stays", login.isFinishing());

		login.passwordText.setText(StubSession.PASSWORD);
		login.loginButton.performClick();
		waitUntil(() -> login.isFinishing());
		assertEquals(ShareActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals(User.getInstance().getAccount_id(), String.valueOf(QPReaderActivity.accountId));
	}
}
