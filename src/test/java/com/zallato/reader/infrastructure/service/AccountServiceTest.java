/*
 * Runs the account calls of ServiceApi2 against the stub server: registering, logging in by name
 * or email, changing name, email and password, and resetting a forgotten password with the code
 * the server mails. Each test registers a fresh name from StubSession, since one stub server
 * serves every test of the run.
 */
package com.zallato.reader.infrastructure.service;

import static org.junit.Assert.assertEquals;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.responses.ForgotPasswordServiceResponse;
import com.zallato.reader.infrastructure.service.responses.LoginServiceResponse;
import com.zallato.reader.infrastructure.service.responses.RegisterServiceResponse;
import com.zallato.reader.util.UserPreferences;
import com.zallato.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ReaderTestRunner.class)
public class AccountServiceTest {

	private final String device = ServiceConfig.getDeviceId();

	@Before
	public void startServer() throws Exception {
		StubServer.ensureStarted();
	}

	@Test
	public void registerLogInAndChangeNameEmailAndPassword() throws Exception {
		String name = StubSession.uniqueName();
		RegisterServiceResponse created = ServiceApi2.register(device, name, "first1", name + "@example.com");
		assertEquals("0", created.getErrorCode());

		LoginServiceResponse login = ServiceApi2.login(device, name + "@example.com", "first1");
		assertEquals("0", login.getErrorCode());
		// The login returns the same account id that registration gave, along with the registered
		// name.
		assertEquals(created.getAccountID(), login.getAccount().getAccount_id());
		assertEquals(name, login.getAccount().getUsername());
		UserPreferences.saveUser(RuntimeEnvironment.getApplication(), login.getAccount());

		// Changes the name to name plus "b", the email to the .org address and the password from
		// first1 to second2, with the current password given first.
		RegisterServiceResponse updated = ServiceApi2.updateAccount(device, created.getAccountID(), name + "b",
				name + "@example.org", "first1", "second2");
		assertEquals("0", updated.getErrorCode());
		assertEquals("0", ServiceApi2.login(device, name + "b", "second2").getErrorCode());
		// The old email with the old password is now answered with 2007, the same code a wrong
		// password gets below.
		assertEquals("2007", ServiceApi2.login(device, name + "@example.org", "first1").getErrorCode());
	}

	@Test
	public void wrongPasswordTakenNamesAndWrongResetCodeAreTold() throws Exception {
		String name = StubSession.uniqueName(), email = name + "@example.com";
		ServiceApi2.register(device, name, "first1", email);
		assertEquals("2007", ServiceApi2.login(device, name, "first2").getErrorCode());
		// A taken name with a new email is refused with 2010; a new name with a taken email is
		// refused with 2031.
		assertEquals("2010", ServiceApi2.register(device, name, "other1", "b" + email).getErrorCode());
		assertEquals("2031", ServiceApi2.register(device, name + "b", "other1", email).getErrorCode());

		LoginServiceResponse login = ServiceApi2.login(device, name, "first1");
		UserPreferences.saveUser(RuntimeEnvironment.getApplication(), login.getAccount());
		// Changing the account with a wrong current password is refused with 2007, as a wrong
		// login is.
		assertEquals("2007", ServiceApi2.updateAccount(device, login.getAccount().getAccount_id(), null, email,
				"wrong1", "second2").getErrorCode());

		// An address no account uses gets 2034.
		assertEquals("2034", ServiceApi2.requestPasswordReset(device, "b" + email, "1").getErrorCode());
		ForgotPasswordServiceResponse sent = ServiceApi2.requestPasswordReset(device, name, "0");
		assertEquals("0", sent.getErrorCode());
		assertEquals(email, sent.getEmail());
		// The code is the digits of the last mail sent to the address, with every other character
		// stripped.
		String code = StubServer.lastMail(email).replaceAll("\\D", "");
		// The wrong code only has to differ from the real one, so 111111 is used in the one case
		// where the real code is 000000.
		String wrong = code.equals("000000") ? "111111" : "000000";
		assertEquals("2035", ServiceApi2.resetPassword(device, name, "0", "third3", wrong).getErrorCode());
		assertEquals("0", ServiceApi2.resetPassword(device, name, "0", "third3", code).getErrorCode());
		// The new password works for a login by email.
		assertEquals("0", ServiceApi2.login(device, email, "third3").getErrorCode());
	}
}
