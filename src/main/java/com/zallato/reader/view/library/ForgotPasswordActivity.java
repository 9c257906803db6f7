/*
 * Collects either a nickname or an email, validates it and sends a forgot-password request on a
 * background thread. One click listener serves all nine clickable views, and a handler built with
 * this activity is kept for results. The two select methods switch the form between modes by
 * toggling the radio selection, enabling one field and clearing the other. initViews ends by
 * selecting nickname mode, so mode 0 is the starting state.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.responses.ForgotPasswordServiceResponse;
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class ForgotPasswordActivity extends BaseActivity {
	private Button backButton;
	private Button nicknameRadio;
	EditText nicknameEdit;
	LinearLayout formLayout;
	private Button nicknameButton;
	private Button emailRadio;
	EditText emailEdit;
	Button emailButton;
	private Button nextButton;
	private TextView codeText;
	ProgressBar progressBar;
	LinearLayout editLayout;
	private Button editCancelButton;
	TextView editText;
	private Button editChangeButton;
	/**
	 * 0 means nickname input and 1 means email input; the two select methods set it, and
	 * validateInput passes any other value without a check.
	 */
	int mode = 0;
	ForgotPasswordServiceResponse response;
	/**
	 * Trimmed text taken from the field of the current mode; validateInput writes it before it
	 * returns.
	 */
	String account;
	View.OnClickListener clickListener = new ForgotPasswordClickListener(this);
	Handler handler = new ForgotPasswordHandler(this);

	void showToast(String message) {
		ToastHelper.showText(this, message);
	}

	private void initViews() {
		this.formLayout = ((LinearLayout) findViewById(ViewIds.forgot_pwd_layout));
		this.backButton = ((Button) findViewById(ViewIds.forgot_pwd_back_btn));
		this.nicknameRadio = ((Button) findViewById(ViewIds.forgot_pwd_ninkname_radio));
		this.nicknameEdit = ((EditText) findViewById(ViewIds.forgot_pwd_ninkname_txt));
		this.nicknameButton = ((Button) findViewById(ViewIds.forgot_pwd_ninkname_btn));
		this.emailRadio = ((Button) findViewById(ViewIds.forgot_pwd_email_radio));
		this.emailEdit = ((EditText) findViewById(ViewIds.forgot_pwd_email_txt));
		this.emailButton = ((Button) findViewById(ViewIds.forgot_pwd_email_btn));
		this.nextButton = ((Button) findViewById(ViewIds.forgot_pwd_next_btn));
		this.codeText = ((TextView) findViewById(ViewIds.forgot_pwd_code_txt));
		this.progressBar = ((ProgressBar) findViewById(ViewIds.forgot_progress_bar));
		// Submit shows the bar while a request runs.
		this.progressBar.setVisibility(View.GONE);
		this.editLayout = ((LinearLayout) findViewById(ViewIds.forgot_pwd_eidt_layout));
		this.editCancelButton = ((Button) findViewById(ViewIds.forgot_pwd_edit_cancel_btn));
		this.editText = ((TextView) findViewById(ViewIds.forgot_pwd_edit_txt));
		this.editChangeButton = ((Button) findViewById(ViewIds.forgot_pwd_edit_change_btn));
		this.nicknameRadio.setOnClickListener(this.clickListener);
		this.emailRadio.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.nicknameButton.setOnClickListener(this.clickListener);
		this.emailButton.setOnClickListener(this.clickListener);
		this.nextButton.setOnClickListener(this.clickListener);
		this.codeText.setOnClickListener(this.clickListener);
		this.editCancelButton.setOnClickListener(this.clickListener);
		this.editChangeButton.setOnClickListener(this.clickListener);
		selectNicknameMode();
	}

	/**
	 * Disables and clears the email field, so switching back leaves no stale email; the nickname
	 * text is kept.
	 */
	final void selectNicknameMode() {
		this.mode = 0;
		this.emailRadio.setSelected(false);
		this.emailEdit.setEnabled(false);
		this.nicknameRadio.setSelected(true);
		this.nicknameEdit.setEnabled(true);
		this.emailEdit.setText("");
	}

	/**
	 * Mirror of nickname mode: typing "ann" and then switching to email clears "ann" from the
	 * nickname field.
	 */
	final void selectEmailMode() {
		this.mode = 1;
		this.nicknameRadio.setSelected(false);
		this.nicknameEdit.setEnabled(false);
		this.emailRadio.setSelected(true);
		this.emailEdit.setEnabled(true);
		this.nicknameEdit.setText("");
	}

	/**
	 * Fills account, so it comes before submit. Nickname mode rejects only an empty trimmed value:
	 * "  " becomes "" and shows the not-null toast. Email mode relies on
	 * InputValidator.isValidEmail. Each failure shows a toast and returns false.
	 */
	final boolean validateInput() {
		if (this.mode == 0) {
			this.account = this.nicknameEdit.getText().toString().trim();
			if (("".equals(this.account)) || (this.account == null)) {
				showToast(getResources().getString(StringIds.regex_ninkname_not_null));
				return false;
			}
		} else if (this.mode == 1) {
			this.account = this.emailEdit.getText().toString().trim();
			if (!InputValidator.isValidEmail(this.account)) {
				showToast(getResources().getString(StringIds.regex_email));
				return false;
			}
		}
		return true;
	}

	final void submit() {
		// The bar is shown before the thread starts, so it covers the whole
		// request.
		this.progressBar.setVisibility(View.VISIBLE);
		new Thread(new ForgotPasswordRequestTask(this)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView, so it is in place when the
		// layout inflates.
		if (!UserCenterFragment.welcomeAvailable)
			setTheme(StyleIds.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.forgot_password);

		initViews();
	}
}
