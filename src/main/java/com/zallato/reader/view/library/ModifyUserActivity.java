/*
 * Form for changing the signed-in user's password; the nickname field shows the stored username
 * and is read-only. validateInput checks the input, then submit shows the progress bar and runs
 * the update request on a new thread. One click listener covers all the buttons, and a handler
 * built with this activity is kept for the response.
 */
package com.zallato.reader.view.library;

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
import com.zallato.reader.infrastructure.service.responses.RegisterServiceResponse;
import com.zallato.reader.model.User;
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class ModifyUserActivity extends BaseActivity {
	private Button backButton;
	EditText nicknameEdit;
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText repeatPwdEdit;
	private Button nicknameButton;
	private Button oldPwdButton;
	private Button newPwdButton;
	private Button repeatPwdButton;
	private Button submitButton;
	ProgressBar progressBar;
	RegisterServiceResponse response;
	String nickname;
	String oldPassword;
	String newPassword;
	/**
	 * Read once when the activity is created; initViews puts its username into the nickname field.
	 */
	User user = User.getInstance();
	View.OnClickListener clickListener = new ModifyUserClickListener(this);
	Handler handler = new ModifyUserResultHandler(this);

	void showToast(String paramString) {
		ToastHelper.showText(this, paramString);
	}

	private void initViews() {
		this.backButton = ((Button) findViewById(ViewIds.modify_back_btn));
		this.nicknameEdit = ((EditText) findViewById(ViewIds.modify_ninkname_txt));
		this.oldPwdEdit = ((EditText) findViewById(ViewIds.modify_old_pwd_txt));
		this.newPwdEdit = ((EditText) findViewById(ViewIds.modify_new_pwd_txt));
		this.repeatPwdEdit = ((EditText) findViewById(ViewIds.modify_new_repeat_pwd_txt));
		this.nicknameButton = ((Button) findViewById(ViewIds.modify_ninkname_btn));
		this.oldPwdButton = ((Button) findViewById(ViewIds.modify_old_pwd_btn));
		this.newPwdButton = ((Button) findViewById(ViewIds.modify_new_pwd_btn));
		this.repeatPwdButton = ((Button) findViewById(ViewIds.modify_new_repeat_pwd_btn));
		this.submitButton = ((Button) findViewById(ViewIds.modify_btn));
		this.progressBar = ((ProgressBar) findViewById(ViewIds.modify_progress_bar));
		this.backButton.setOnClickListener(this.clickListener);
		this.nicknameButton.setOnClickListener(this.clickListener);
		this.oldPwdButton.setOnClickListener(this.clickListener);
		this.newPwdButton.setOnClickListener(this.clickListener);
		this.repeatPwdButton.setOnClickListener(this.clickListener);
		this.submitButton.setOnClickListener(this.clickListener);
		this.progressBar.setVisibility(View.GONE);
		// With no stored username, the field keeps the text the layout gives it.
		if (this.user.getUsername() != null)
			this.nicknameEdit.setText(this.user.getUsername());
		this.nicknameEdit.setEnabled(false);
	}

	/**
	 * Trims all four fields, so leading and trailing spaces are dropped from the passwords. The
	 * first check passes when old and new are both empty, or when isValidPassword accepts the new
	 * one. The second check requires new to equal the repeat. For example, with old and new empty
	 * and the repeat "a", the first check passes, the second fails and the not-equal toast shows.
	 */
	final boolean validateInput() {
		this.nickname = this.nicknameEdit.getText().toString().trim();
		this.oldPassword = this.oldPwdEdit.getText().toString().trim();
		this.newPassword = this.newPwdEdit.getText().toString().trim();
		String repeatPassword = this.repeatPwdEdit.getText().toString().trim();

		// both passwords empty, or a valid new password, passes the first check
		if (!((("".equals(this.newPassword)) && ("".equals(this.oldPassword)))
				|| (InputValidator.isValidPassword(this.newPassword)))) {
			showToast(getResources().getString(StringIds.regex_new_password));
			return false;
		} else if (!this.newPassword.equals(repeatPassword)) {
			showToast(getResources().getString(StringIds.regex_not_equal_password));
			return false;
		}

		return true;
	}

	final void submit() {
		// The bar is shown before the request thread starts.
		this.progressBar.setVisibility(View.VISIBLE);
		new Thread(new ModifyUserRequestTask(this)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		if (!UserCenterFragment.welcomeAvailable)
			setTheme(StyleIds.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.modify_user);

		initViews();
	}
}
