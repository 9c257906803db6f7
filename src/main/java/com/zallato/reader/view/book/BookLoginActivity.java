/*
 * Login screen that reads a username and password. Every button is wired to one shared
 * BookLoginClickListener. validateInput checks the fields and stores them, and startLogin runs
 * LoginTask on a new thread. A LoginHandler is created along with the activity. The newest
 * instance is published in the static field current.
 */
package com.zallato.reader.view.book;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.responses.LoginServiceResponse;
import com.zallato.reader.util.ToastNotifier;

public class BookLoginActivity extends Activity {

	/**
	 * Set in onCreate to the newest instance; this class never clears it.
	 */
	public static BookLoginActivity current;

	// Viewsets
	private Button backButton;
	EditText usernameText;
	private Button usernameButton;
	EditText passwordText;
	private Button passwordButton;
	Button loginButton;
	ProgressBar progressBar;

	// Data
	String account;
	String password;
	LoginServiceResponse loginResponse;

	// listener
	View.OnClickListener clickListener = new BookLoginClickListener(this);

	Handler handler = new LoginHandler(this);

	boolean isLargeScreen;

	private static final String EMAIL_PATTERN = "^\\w+([\\.-]?\\w+)*@\\w+([\\.-]?\\w+)*(\\.\\w{2,3})+$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation and theme are set before super.onCreate and setContentView, so the layout
		// inflates with them; only screens that are not large get AppTheme.
		setRequestedOrientation(QPReaderActivity.defaultOrientation);
		this.isLargeScreen = this.getIntent().getBooleanExtra("isLargeScreen", false);
		if (!this.isLargeScreen)
			this.setTheme(StyleIds.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.book_login);

		current = BookLoginActivity.this;
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(ViewIds.login_back_btn);
		usernameText = (EditText) findViewById(ViewIds.login_username_txt);
		usernameButton = (Button) findViewById(ViewIds.login_username_btn);
		passwordText = (EditText) findViewById(ViewIds.login_password_txt);
		passwordButton = (Button) findViewById(ViewIds.login_password_btn);
		loginButton = (Button) findViewById(ViewIds.login_btn);
		progressBar = (ProgressBar) findViewById(ViewIds.login_progress_bar);

		this.backButton.setOnClickListener(this.clickListener);
		this.usernameButton.setOnClickListener(this.clickListener);
		this.passwordButton.setOnClickListener(this.clickListener);
		this.loginButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);

		progressBar.setVisibility(View.GONE);

	}

	public static boolean isValidEmail(String email) {
		// Null or whitespace-only input returns false without running the regex.
		return isNotBlank(email) ? email.matches(EMAIL_PATTERN) : false;
	}

	/**
	 * Stores the trimmed account and the raw password in fields, shows a toast for the first
	 * problem found, and returns true only when both checks pass. A password made only of spaces
	 * passes.
	 */
	final boolean validateInput() {
		boolean result = false;
		account = usernameText.getText().toString().trim();
		password = passwordText.getText().toString();
		// only an empty account is rejected here
		if ("".equals(this.account) && !isValidEmail(this.account)) {
			this.showMessage(this.getResources().getString(StringIds.regex_account));
		} else if ("".equals(this.password)) {
			this.showMessage(this.getResources().getString(StringIds.regex_null_password));
		} else {
			result = true;
		}

		return result;
	}

	public static boolean isNotBlank(String s) {
		// For example, null, "" and "  " give false, while " a " gives true.
		return (s == null || "".equals(s.trim())) ? false : true;
	}

	final void startLogin() {

		// Starts a new plain thread on every call and does no input check itself.
		new Thread( new LoginTask(this)).start();

	}

	final void showMessage(String message) {
    ToastNotifier.showText(this, message);
	}

}
