/*
 * Account registration form. initViews binds four inputs with a button beside each, plus a submit
 * button, a back button and a progress bar, and sends all six buttons to one click listener.
 * validateInput copies the fields into username, password and email and checks them. startRegister
 * disables submit, shows progress and runs a RegisterRunnable on a new thread. The input fields
 * and response are package-visible, so same-package helpers built with this activity can read
 * them.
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
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

/**
 * <p>
 * RegisterActivity lets the user create a new account
 * </p>
 * 
 */
public class RegisterActivity extends BaseActivity {

    String username;
    String password;
    private String repassword;
    String email;
    RegisterServiceResponse response;

    ProgressBar progressBar;

    EditText usernameInput;
    private Button usernameButton;
    EditText passwordInput;
    private Button passwordButton;
    EditText repasswordInput;
    private Button repasswordButton;
    EditText emailInput;
    private Button emailButton;
    
    Button submitButton;
    private Button backButton;

    View.OnClickListener clickListener = new RegisterClickListener(this);
    Handler handler = new RegisterHandler(this);

    /**
     * Shows a toast with this activity as context; validateInput calls it once for whichever check
     * fails first.
     */
    void showToast(String msg) {
        ToastHelper.showText(RegisterActivity.this, msg);
    }

    private void initViews() {
        backButton = (Button)this.findViewById(ViewIds.register_back_btn);
        usernameInput = (EditText)findViewById(ViewIds.register_username_txt);
        usernameButton = (Button)findViewById(ViewIds.register_username_btn);
        passwordInput = (EditText)findViewById(ViewIds.register_password_txt);
        passwordButton = (Button)findViewById(ViewIds.register_password_btn);
        repasswordInput = (EditText)findViewById(ViewIds.register_repassword_txt);
        repasswordButton = (Button)findViewById(ViewIds.register_repassword_btn);
        emailInput = (EditText)findViewById(ViewIds.register_email_txt);
        emailButton = (Button)findViewById(ViewIds.register_email_btn);
        submitButton = (Button)this.findViewById(ViewIds.register_btn);
        progressBar = (ProgressBar)findViewById(ViewIds.register_progress_bar);
        backButton.setOnClickListener(clickListener);
        usernameButton.setOnClickListener(clickListener);
        passwordButton.setOnClickListener(clickListener);
        repasswordButton.setOnClickListener(clickListener);
        emailButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    /**
     * With submit disabled, another tap cannot start a second thread; this method neither
     * re-enables the button nor hides the progress bar.
     */
    final void startRegister() {
        submitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        RegisterRunnable runnable = new RegisterRunnable(this);
        // The work runs on a plain new thread, not the UI thread, and Android allows views to be
        // changed only from the UI thread.
        new Thread(runnable).start();
    }

    /**
     * Returns true only when the email is valid and both password entries match; the username is
     * read but not checked. The email is checked first, so with a bad email and mismatched
     * passwords only the email toast appears.
     */
    final boolean validateInput() {

        boolean pass = false;

        // validate input // username
        // and password and email address
        username = usernameInput.getText().toString().trim();
        
        password = passwordInput.getText().toString().trim();
        repassword = repasswordInput.getText().toString().trim();
        // Unlike the other fields, the email is not trimmed, so surrounding spaces reach
        // isValidEmail as typed.
        email = emailInput.getText().toString();

        if ( !InputValidator.isValidEmail(email) ) {
            showToast(this.getResources().getString(StringIds.regex_email));
            return pass;
        }

        if ( !InputValidator.isValidPassword(password) ) {
            // password format is not enforced on registration
        }

        // Both sides are trimmed, so "abc " and "abc" count as equal.
        if ( !password.equals(repassword) ) {
            showToast(this.getResources().getString(StringIds.regex_not_equal_password));
            return pass;
        }

        pass = true;

        return pass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app theme is applied only when UserCenterFragment's welcome flag is false, and
        // before super.onCreate so the layout inflates with it.
        if ( !UserCenterFragment.welcomeAvailable ) {
            setTheme(StyleIds.AppTheme);
        }
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.register);
        initViews();
    }

}
