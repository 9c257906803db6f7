/*
 * Login form that reads a username and password, checks them, and runs the login request on a
 * background thread. A single click listener handles the buttons and the forgot-password text, and
 * a handler built with this activity is kept for the result. onCreate stores the activity in the
 * static instance field.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.responses.LoginServiceResponse;
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class LoginActivity extends BaseActivity {
	/**
	 * Set in onCreate to the newest LoginActivity; no code in this class resets it.
	 */
	public static LoginActivity instance = null;
	private Button backButton;
	EditText usernameEdit;
	private Button usernameButton;
	EditText passwordEdit;
	private Button passwordButton;
	Button loginButton;
	private TextView forgotText;
	LoginServiceResponse response;
	String username;
	String password;
	ProgressBar progressBar;
	View.OnClickListener clickListener = new LoginClickListener(this);
	Handler handler = new LoginResultHandler(this);

	void showToast(String paramString) {
		ToastHelper.showText(this, paramString);
	}

	private void initViews() {
		this.backButton = ((Button) findViewById(ViewIds.login_back_btn));
		this.usernameEdit = ((EditText) findViewById(ViewIds.login_username_txt));
		this.usernameButton = ((Button) findViewById(ViewIds.login_username_btn));
		this.passwordEdit = ((EditText) findViewById(ViewIds.login_password_txt));
		this.passwordButton = ((Button) findViewById(ViewIds.login_password_btn));
		this.loginButton = ((Button) findViewById(ViewIds.login_btn));
		this.forgotText = ((TextView) findViewById(ViewIds.login_forgot_txt));
		this.progressBar = ((ProgressBar) findViewById(ViewIds.login_progress_bar));
		this.backButton.setOnClickListener(this.clickListener);
		this.usernameButton.setOnClickListener(this.clickListener);
		this.passwordButton.setOnClickListener(this.clickListener);
		this.loginButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.forgotText.setOnClickListener(this.clickListener);
		// The bar is hidden at start.
		this.progressBar.setVisibility(View.GONE);
	}

	/**
	 * The username is trimmed; the password is not, so its spaces count as characters. A username
	 * fails only when it is empty and isValidEmail also rejects it, so any non-empty value such as
	 * "bob" passes. An empty password shows its own toast.
	 */
	final boolean validateInput() {
		this.username = this.usernameEdit.getText().toString().trim();
		this.password = this.passwordEdit.getText().toString();

		if (("".equals(this.username)) && (!InputValidator.isValidEmail(this.username))) {
			showToast(getResources().getString(StringIds.regex_account));
			return false;
		}
		if ("".equals(this.password)) {
			showToast(getResources().getString(StringIds.regex_null_password));
			return false;
		}
		return true;
	}

	/**
	 * Call this after validateInput returns true, so that username and password hold the current
	 * input.
	 */
	final void login() {
		new Thread(new LoginRequestTask(this)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		if (!UserCenterFragment.welcomeAvailable)
			setTheme(StyleIds.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.login);
		instance = this;

		initViews();
	}
}
