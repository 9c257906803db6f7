/*
 * Runs the account screens from the library's personal center against the stub server: register,
 * log in, forgot and reset password, and change password. Each test starts the app logged out
 * through Screens.startApp and ends with closeApp. The Screens helpers type into fields, tap
 * views, return the toast a tap raises and hand over the next started activity. Besides checking
 * the screens' toasts and whether they finish, each successful path is confirmed with a direct
 * ServiceApi2 call whose error code must be "0".
 */
package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.library.Screens.fromUserCenter;
import static com.zallato.reader.view.library.Screens.next;
import static com.zallato.reader.view.library.Screens.tap;
import static com.zallato.reader.view.library.Screens.toastAfterTap;
import static com.zallato.reader.view.library.Screens.type;
import static com.zallato.reader.view.library.Screens.userCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;
import com.zallato.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The account screens against the stub server, reached from the library's personal center. */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountScreensTest {

	private Application app;
	/**
	 * Built with the test instance, before loggedOut runs; the same id goes to every direct
	 * ServiceApi2 call.
	 */
	private final String device = ServiceConfig.getDeviceId();

	@Before
	public void loggedOut() throws Exception {
		Screens.startApp();
		app = RuntimeEnvironment.getApplication();
	}

	/** A registered account, logged out again. */
	private User account() throws Exception {
		User user = StubSession.signIn();
		// Only the stored user is cleared, so the account stays on the server for the screens to
		// find.
		UserPreferences.clearUser(app);
		return user;
	}

	private String welcome(ActivityController<LibraryActivity> library) {
		// The text is read right after resume; the controller must be in a state that can resume,
		// which is why the first test pauses it before its second call.
		library.resume();
		return ((TextView) library.get().findViewById(ViewIds.user_center_welcome_txt)).getText().toString();
	}

	@After
	public void close() {
		Screens.closeApp();
	}

	@Test
	public void registerThenLogInAfterAWrongPassword() throws Exception {
		// A fresh name keeps the registration from meeting an account the stub server already has,
		// and the e-mail is built from it.
		String name = StubSession.uniqueName(), email = name + "@example.com";
		ActivityController<LibraryActivity> library = userCenter();
		RegisterActivity register = fromUserCenter(library, ViewIds.user_center_register_layout, RegisterActivity.class);
		type(register, ViewIds.register_email_txt, email);
		type(register, ViewIds.register_username_txt, name);
		type(register, ViewIds.register_password_txt, "first1");
		type(register, ViewIds.register_repassword_txt, "first1");
		// A successful registration both shows the success toast and finishes the screen, and the
		// library then greets the new name.
		assertEquals(app.getString(StringIds.register_success), toastAfterTap(register, ViewIds.register_btn));
		assertTrue(register.isFinishing());
		assertTrue(welcome(library).contains(name));

		// Signing out here takes two steps, clearing the stored user and the in-memory User; after
		// that the welcome line reads empty.
		UserPreferences.clearUser(app);
		User.getInstance().clear();
		library.pause();
		assertEquals("", welcome(library));
		LoginActivity login = fromUserCenter(library, ViewIds.user_center_login_layout, LoginActivity.class);
		// The e-mail goes into the username field, and the later success shows that the login
		// accepts it.
		type(login, ViewIds.login_username_txt, email);
		type(login, ViewIds.login_password_txt, "wrong1");
		// A wrong password gives the login_invalid toast and keeps the screen open for another
		// try.
		assertEquals(app.getString(StringIds.login_invalid), toastAfterTap(login, ViewIds.login_btn));
		assertFalse(login.isFinishing());
		type(login, ViewIds.login_password_txt, "first1");
		assertEquals(app.getString(StringIds.login_success), toastAfterTap(login, ViewIds.login_btn));
		assertTrue(login.isFinishing());
		assertTrue(welcome(library).contains(name));
		// The account id that the login stored is accepted by the server, so the signed-in state
		// holds beyond the screen.
		assertEquals("0", ServiceApi2.fetchCloudBooks(device, User.getInstance().getAccount_id()).getErrorCode());
	}

	@Test
	public void forgotPasswordThenResetWithTheMailedCode() throws Exception {
		User user = account();
		LoginActivity login = fromUserCenter(userCenter(), ViewIds.user_center_login_layout, LoginActivity.class);
		tap(login, ViewIds.login_forgot_txt);
		ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

		// the e-mail clear button empties the field, not its own label
		tap(forgot, ViewIds.forgot_pwd_email_radio);
		type(forgot, ViewIds.forgot_pwd_email_txt, "x@example.com");
		Button clear = (Button) forgot.findViewById(ViewIds.forgot_pwd_email_btn);
		CharSequence label = clear.getText();
		tap(forgot, ViewIds.forgot_pwd_email_btn);
		assertEquals("", ((EditText) forgot.findViewById(ViewIds.forgot_pwd_email_txt)).getText().toString());
		assertEquals(label, clear.getText());

		// Choosing the nickname radio switches to the nickname field instead of the e-mail one.
		tap(forgot, ViewIds.forgot_pwd_ninkname_radio);
		type(forgot, ViewIds.forgot_pwd_ninkname_txt, user.getUsername());
		tap(forgot, ViewIds.forgot_pwd_next_btn);
		// The next step goes through the stub server; await holds until the edit layout shows, and
		// its text must include the account's e-mail.
		await(() -> forgot.editLayout.getVisibility() == View.VISIBLE);
		assertTrue(forgot.editText.getText().toString().contains(user.getEmail()));
		tap(forgot, ViewIds.forgot_pwd_edit_change_btn);
		assertTrue(forgot.isFinishing());

		// The change button finishes the forgot screen and starts the reset screen, which is
		// picked up here.
		ResetPasswordActivity reset = next(forgot, ResetPasswordActivity.class);
		type(reset, ViewIds.reset_pwd_ninkname_txt, user.getUsername());
		// The code is the last mail sent to the account's address with every non-digit removed, so
		// "Code: 1234." becomes "1234".
		type(reset, ViewIds.reset_pwd_input_code_txt, StubServer.lastMail(user.getEmail()).replaceAll("\\D", ""));
		type(reset, ViewIds.reset_pwd_new_txt, "third3");
		type(reset, ViewIds.reset_pwd_repeat_txt, "third3");
		tap(reset, ViewIds.reset_pwd_submit_btn);
		await(() -> reset.msgLayout.getVisibility() == View.VISIBLE);
		assertEquals(app.getString(StringIds.reset_success), reset.msgText.getText().toString());
		tap(reset, ViewIds.reset_pwd_msg_close_btn);
		// Closing the message finishes the reset screen and the login screen as well.
		assertTrue(reset.isFinishing() && login.isFinishing());
		// The new password is then checked against the server directly.
		assertEquals("0", ServiceApi2.login(device, user.getEmail(), "third3").getErrorCode());
	}

	@Test
	public void changePasswordKeepsTheNewToken() throws Exception {
		User user = StubSession.signIn();
		// With a user signed in, the same login entry opens the modify screen.
		ModifyUserActivity modify = fromUserCenter(userCenter(), ViewIds.user_center_login_layout,
				ModifyUserActivity.class);
		// The nickname field starts out holding the signed-in username.
		assertEquals(user.getUsername(), modify.nicknameEdit.getText().toString());
		type(modify, ViewIds.modify_old_pwd_txt, StubSession.PASSWORD);
		type(modify, ViewIds.modify_new_pwd_txt, "second2");
		type(modify, ViewIds.modify_new_repeat_pwd_txt, "second2");
		assertEquals(app.getString(StringIds.modify_success), toastAfterTap(modify, ViewIds.modify_btn));
		assertTrue(modify.isFinishing());
		// Both calls come after the change: the account's book list still answers "0", and a fresh
		// login with second2 does too.
		assertEquals("0", ServiceApi2.fetchCloudBooks(device, user.getAccount_id()).getErrorCode());
		assertEquals("0", ServiceApi2.login(device, user.getUsername(), "second2").getErrorCode());
	}

	@Test
	public void formsRefuseAnEmptyFieldABadEmailAndMismatchedPasswords() throws Exception {
		ActivityController<LibraryActivity> library = userCenter();
		LoginActivity login = fromUserCenter(library, ViewIds.user_center_login_layout, LoginActivity.class);
		type(login, ViewIds.login_password_txt, "secret1");
		// With only a password typed, the login refuses with the regex_account toast.
		assertEquals(app.getString(StringIds.regex_account), toastAfterTap(login, ViewIds.login_btn));

		library.resume();
		RegisterActivity register = fromUserCenter(library, ViewIds.user_center_register_layout, RegisterActivity.class);
		type(register, ViewIds.register_email_txt, "no-at-sign");
		// An address without @ fails the e-mail check.
		assertEquals(app.getString(StringIds.regex_email), toastAfterTap(register, ViewIds.register_btn));
		type(register, ViewIds.register_email_txt, "someone@example.com");
		type(register, ViewIds.register_password_txt, "first1");
		type(register, ViewIds.register_repassword_txt, "first2");
		// The passwords first1 and first2 differ, so the mismatch message shows even though no
		// username was typed.
		assertEquals(app.getString(StringIds.regex_not_equal_password),
				toastAfterTap(register, ViewIds.register_btn));
		// No refused form finishes its screen.
		assertFalse(login.isFinishing() || register.isFinishing());
	}
}
