/*
 * Password-reset form that names the account either by nickname (mode 0) or by email (mode 1),
 * toggled by two radio buttons through the shared click listener. initViews ends by selecting
 * nickname mode, so the form always starts there. validateInput reads the account for the current
 * mode, then the verification code and the new password twice. It stops with one toast at the
 * first failure. startReset shows progress and runs a ResetPasswordRunnable on a new thread. A
 * separate message panel, msgLayout, has its own text, back and close buttons.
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
import com.zallato.reader.infrastructure.service.responses.ResetPasswordServiceResponse;
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * 0 means nickname and 1 means email; only the two select methods assign it. Any other value
     * would make validateInput skip the account check and keep the previous account.
     */
    int mode = 0;
    String account;
    String code;
    String newPassword;
    /**
     * Private because only validateInput compares it with newPassword.
     */
    private String repeatPassword;

    ResetPasswordServiceResponse response;

    ProgressBar progressBar;

    LinearLayout formLayout;
    Button backButton;

    EditText emailInput;
    EditText nicknameInput;
    EditText verificationCodeInput;
    EditText newPasswordInput;
    EditText repeatPasswordInput;

    Button nicknameRadio;
    Button emailRadio;
    Button nicknameButton;
    Button emailButton;
    Button verificationCodeButton;
    Button newPasswordButton;
    Button repeatPasswordButton;
    Button submitButton;

    LinearLayout msgLayout;
    Button msgBackButton;
    TextView msgText;
    Button msgCloseButton;

    View.OnClickListener clickListener = new ResetPasswordClickListener(this);
    Handler handler = new ResetPasswordHandler(this);

    void showToast(String msg) {
        ToastHelper.showText(ResetPasswordActivity.this, msg);
    }

    private void initViews() {

        formLayout = (LinearLayout)findViewById(ViewIds.reset_pwd_layout);
        backButton = (Button)findViewById(ViewIds.reset_pwd_back_btn);

        nicknameRadio = (Button)findViewById(ViewIds.reset_pwd_ninkname_radio);
        nicknameInput = (EditText)findViewById(ViewIds.reset_pwd_ninkname_txt);
        nicknameButton = (Button)findViewById(ViewIds.reset_pwd_ninkname_btn);

        emailRadio = (Button)findViewById(ViewIds.reset_pwd_email_radio);
        emailInput = (EditText)findViewById(ViewIds.reset_pwd_email_txt);
        emailButton = (Button)findViewById(ViewIds.reset_pwd_email_btn);

        verificationCodeInput = (EditText)findViewById(ViewIds.reset_pwd_input_code_txt);
        verificationCodeButton = (Button)findViewById(ViewIds.reset_pwd_input_code_btn);

        newPasswordInput = (EditText)findViewById(ViewIds.reset_pwd_new_txt);
        newPasswordButton = (Button)findViewById(ViewIds.reset_pwd_new_btn);

        repeatPasswordInput = (EditText)findViewById(ViewIds.reset_pwd_repeat_txt);
        repeatPasswordButton = (Button)findViewById(ViewIds.reset_pwd_repeat_btn);

        submitButton = (Button)findViewById(ViewIds.reset_pwd_submit_btn);
        progressBar = (ProgressBar)findViewById(ViewIds.reset_progress_bar);
        progressBar.setVisibility(View.GONE);

        msgLayout = (LinearLayout)findViewById(ViewIds.reset_pwd_msg_layout);
        msgBackButton = (Button)findViewById(ViewIds.reset_pwd_msg_back_btn);
        msgText = (TextView)findViewById(ViewIds.reset_pwd_msg_txt);
        msgCloseButton = (Button)findViewById(ViewIds.reset_pwd_msg_close_btn);

        nicknameRadio.setOnClickListener(clickListener);
        emailRadio.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        nicknameButton.setOnClickListener(clickListener);
        emailButton.setOnClickListener(clickListener);
        verificationCodeButton.setOnClickListener(clickListener);
        newPasswordButton.setOnClickListener(clickListener);
        repeatPasswordButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        msgBackButton.setOnClickListener(clickListener);
        msgCloseButton.setOnClickListener(clickListener);

        // Runs after every view is bound, because it touches both radios and both inputs.
        selectNicknameMode();
    }

    /**
     * The radio buttons are plain Buttons marked by setSelected. Switching modes disables the
     * other input and erases its text, so a nickname or email typed before a switch is lost.
     */
    final void selectNicknameMode() {
        mode = 0;
        emailRadio.setSelected(false);
        emailInput.setEnabled(false);
        nicknameRadio.setSelected(true);
        nicknameInput.setEnabled(true);
        emailInput.setText("");
    }

    final void selectEmailMode() {
        mode = 1;
        nicknameRadio.setSelected(false);
        nicknameInput.setEnabled(false);
        emailRadio.setSelected(true);
        emailInput.setEnabled(true);
        nicknameInput.setText("");
    }

    /**
     * Checks run in this order: account, code length, password format, repeat match. For example,
     * nickname "bob" with code "12345" fails on the code with the reset_code toast, before the
     * passwords are looked at.
     */
    final boolean validateInput() {
        boolean isPass = false;

        // validate nickname
        if ( mode == 0 ) {
            account = nicknameInput.getText().toString().trim();
            // A nickname that is empty or only spaces is rejected, because trim leaves it empty.
            if ( "".equals(account) || account == null ) {
                String errMsg = getResources().getString(StringIds.regex_ninkname_not_null);
                showToast(errMsg);
                return isPass;
            }
        } else if ( mode == 1 ) {
            account = emailInput.getText().toString().trim();
            // validate email
            if ( !InputValidator.isValidEmail(account) ) {
                String errMsg = getResources().getString(StringIds.regex_email);
                showToast(errMsg);
                return isPass;
            }
        }

        // validate code
        code = verificationCodeInput.getText().toString().trim();
        // The code and both password fields are read only after the account passes.
        newPassword = newPasswordInput.getText().toString().trim();
        repeatPassword = repeatPasswordInput.getText().toString().trim();

        // validate reset code
        if ( code.length() < 6 ) {
            // Only a minimum length is enforced: any six or more characters pass, such as
            // "abcdefg", and "12345" fails.
            showToast(getResources().getString(StringIds.reset_code));
            return isPass;
        }

        // validate password
        if ( !InputValidator.isValidPassword(newPassword) ) {
            // Unlike RegisterActivity's validateInput, a new password that fails isValidPassword
            // stops the reset here.
            showToast(getResources().getString(StringIds.regex_password));
            return isPass;
        }

        // validate repeat password
        if ( !newPassword.equals(repeatPassword) ) {
            // Both entries are trimmed before comparing.
            showToast(getResources().getString(StringIds.regex_not_equal_password));
            return isPass;
        }

        return true;
    }

    /**
     * Progress is shown before the thread starts, and the runnable receives this activity.
     */
    final void startReset() {
        progressBar.setVisibility(View.VISIBLE);
        ResetPasswordRunnable runnable = new ResetPasswordRunnable(ResetPasswordActivity.this);
        new Thread(runnable).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app theme is applied only when UserCenterFragment's welcome flag is false, and
        // before super.onCreate so the layout inflates with it.
        if ( !UserCenterFragment.welcomeAvailable ) {
            setTheme(StyleIds.AppTheme);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.reset_password);
        initViews();
    }

}
