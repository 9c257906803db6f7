/*
 * Tests the reader's sharing. Each share test builds ShareActivity with all services on and
 * presses a service button. Sina and Tencent first show a sign-in dialog, whose answer decides
 * whether the publish screen starts. That screen is built by hand from the captured intent, and
 * the post it sends is checked at the end of the API's post list. The last test opens book 1
 * through ReaderSession with the user cleared, so sharing must pass through BookLoginActivity.
 */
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
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;

import java.util.concurrent.Callable;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The reader's share screen: a Weibo service is signed in first, then its post is edited and kept
 * by the stand-in; e-mail hands the text to a mail app; a cancelled sign-in shares nothing; the
 * reader's share button, on the bars a tap brings up, sends a logged-out reader through the book
 * login to the share screen.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareTest {

	private ShareActivity startShare() {
		// The three static flags are set before the activity is built and set up.
		QPReaderActivity.sinaEnabled = QPReaderActivity.tencentEnabled = QPReaderActivity.emailEnabled = true;
		return Robolectric.buildActivity(ShareActivity.class).setup().get();
	}

	private void answerSignIn(int button) {
		// The latest alert dialog is the sign-in prompt; idling the main looper lets the button's
		// handler finish before anything is asserted.
		ReaderSession.press(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends the post the publish screen was started for; returns the result it sets. */
	private int publish(Activity owner, int flag, String text) {
		// Robolectric records started activities without launching them, so the publish screen is
		// taken from the owner's next started intent; flag is 1 for Sina and 2 for Tencent in the
		// calls below.
		Intent intent = shadowOf(owner).getNextStartedActivity();
		assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(flag, intent.getIntExtra("flag", 0));
		ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class, intent).setup();
		PublishActivity publish = controller.get();
		((TextView) publish.findViewById(ViewIds.share_input)).setText(text);
		ReaderSession.press(publish.findViewById(ViewIds.share_submit_btn));
		// Submitting finishes the publish screen, so its result code can be read from the shadow.
		assertTrue(publish.isFinishing());
		return shadowOf(publish).getResultCode();
	}

	@Test
	public void sharesToSinaAndTencentAfterSigningIn() {
		ShareActivity share = startShare();

		ReaderSession.press(share.findViewById(ViewIds.share_to_sina));
		answerSignIn(DialogInterface.BUTTON_POSITIVE);
		assertTrue(QPWeiboStatus.isSinaWeiboSignIn(share));
		assertEquals(Activity.RESULT_OK, publish(share, 1, "Page 3 of The Lighthouse Keeper"));
		// The post list keeps earlier posts, so only its last entry is compared.
		assertEquals("Page 3 of The Lighthouse Keeper", StatusesAPI.getPosts().get(StatusesAPI.getPosts().size() - 1));

		ReaderSession.press(share.findViewById(ViewIds.share_to_tencent));
		answerSignIn(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, publish(share, 2, "Harbour Monthly"));
		assertEquals("Harbour Monthly", WeiboAPI.getPosts().get(WeiboAPI.getPosts().size() - 1));
	}

	@Test
	public void cancelledSignInSharesNothing() {
		ShareActivity share = startShare();

		ReaderSession.press(share.findViewById(ViewIds.share_to_sina));
		answerSignIn(DialogInterface.BUTTON_NEGATIVE);

		assertFalse(QPWeiboStatus.isSinaWeiboSignIn(share));
		// No started activity means no publish screen was opened after the refusal.
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void emailShareSendsTheShareTextAndDownloadLink() {
		ShareActivity share = startShare();

		ReaderSession.press(share.findViewById(ViewIds.share_to_email));

		Intent chooser = shadowOf(share).getNextStartedActivity();
		// The chooser carries the real send intent inside its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("A book worth reading", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body is the default share text and the download URL joined by one space.
		assertEquals(App.getDefaultShareInfo() + " " + App.getDownloadUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private void waitUntil(Callable<Boolean> condition) throws Exception {
		// Polls up to 200 times with a 20 ms sleep, about 4 s, letting background work run, then
		// idles posted main tasks; the final assert fails the test on timeout.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	@Test
	public void theReadersShareButtonLogsALoggedOutReaderInFirst() throws Exception {
		ReaderSession reader = new ReaderSession();
		// The username is read while still signed in, since clearing the preferences comes next.
		String name = User.getInstance().getUsername();
		UserPreferences.clearUser(reader.app);
		UserPreferences.loadUser(reader.app);
		QPReaderActivity activity = reader.open(1);
		// A tap mid-page brings up the bars that hold the share button.
		reader.tap(1, 160, 200);
		ReaderSession.press(activity.shareButton);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookLoginActivity.class.getName(), intent.getComponent().getClassName());
		final BookLoginActivity login = Robolectric.buildActivity(BookLoginActivity.class, intent).setup().get();
		login.usernameText.setText(name);
		login.passwordText.setText("wrong1");
		ReaderSession.press(login.loginButton);
		// The login button becoming enabled again marks the end of the refused request.
		waitUntil(() -> login.loginButton.isEnabled());
		assertFalse("a refused login stays", login.isFinishing());

		login.passwordText.setText(StubSession.PASSWORD);
		ReaderSession.press(login.loginButton);
		waitUntil(() -> login.isFinishing());
		assertEquals(ShareActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// After a successful login the activity's static account id matches the signed-in user.
		assertEquals(User.getInstance().getAccount_id(), String.valueOf(QPReaderActivity.accountId));
		reader.close();
	}
}
