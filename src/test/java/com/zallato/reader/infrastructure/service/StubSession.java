package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;
import com.zallato.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the stub server, registers a new account and signs it in the way the login
 * screen does (the account goes to the "user" preferences, whose token later requests carry).
 */
public final class StubSession {

	public static final String PASSWORD = "secret1";

	public static String uniqueName() {
		return "r" + Long.toString(System.nanoTime(), 36);
	}

	public static User signIn() throws Exception {
		StubServer.ensureStarted();
		String name = uniqueName();
		ServiceApi2.register(ServiceConfig.getDeviceId(), name, PASSWORD, name + "@example.com");
		User user = ServiceApi2.login(ServiceConfig.getDeviceId(), name, PASSWORD).getAccount();
		UserPreferences.saveUser(RuntimeEnvironment.getApplication(), user);
		return user;
	}
}
