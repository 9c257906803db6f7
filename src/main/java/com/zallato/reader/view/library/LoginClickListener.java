/*
 * Routes the login screen's clicks by view id: close the screen, clear the username or password,
 * start a login, or open the forgot-password screen.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.ViewIds;

/**
 * 登录界面所需的点击监听器,包括返回按钮、清空按钮、登录、找回密码.
 *
 */
class LoginClickListener implements View.OnClickListener {

    /**
     * 外部类对象的引用.
     */
    final LoginActivity activity;
    
    
    /**
     * 构造函数.<br/>
     * @param activity 外部类对象.
     */
    LoginClickListener (LoginActivity activity) {
    	this.activity = activity;
    }


    /**
     * 点击监听.
     */
    @Override
    public void onClick(View v) {
    	if (v.getId() == ViewIds.login_back_btn) {
    		// 点击返回按钮, 关闭窗口.
    		activity.finish ();
    	} else if (v.getId() == ViewIds.login_username_btn) {
    		// 点击清空用户名.
    		activity.usernameEdit.setText("");
    	} else if (v.getId() == ViewIds.login_password_btn) {
    		// 点击清空密码.
    		activity.passwordEdit.setText("");
    	} else if(v.getId() == ViewIds.login_btn) {
    		// 点击登录按钮.
    		if(activity.validateInput()) {
    			// The button is disabled and the progress bar shown before login starts.
    			// LoginResultHandler undoes both on any message, so a second tap cannot start
    			// another login while one is pending.
    			activity.loginButton.setEnabled(false);
    			activity.progressBar.setVisibility(View.VISIBLE);
    			activity.login ();
    		}
    	} else if(v.getId() == ViewIds.login_forgot_txt) {
    		// 点击忘记密码.
    		Intent intent=new Intent();
			// Only the target class is set on the intent, so no extras reach
			// ForgotPasswordActivity.
			intent.setClass(activity.getApplicationContext(), ForgotPasswordActivity.class);
			activity.startActivity(intent);
    	}
    }
}
