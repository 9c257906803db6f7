/*
 * Routes clicks on the profile-edit screen by view id: close the screen, clear one of the four
 * inputs, or submit the form.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

/**
 * 点击事件监听器.
 *
 */
class ModifyUserClickListener implements View.OnClickListener {

    /**
     * 外部类的引用对象.<br/>
     */
	final ModifyUserActivity activity;


    /**
     * 构造函数.<br/>
     * @param activity 外部类对象.<br/>
     */
    ModifyUserClickListener (ModifyUserActivity activity) {
        this.activity = activity;
    }


    /**
     * 点击监听器.
     */
    @Override
    public void onClick (View v) {
        // Each branch compares against one button id, so a click on any other view does nothing.
        if (v.getId() == ViewIds.modify_back_btn) {
            // 用户点击取消.
            activity.finish ();
        } else if (v.getId() == ViewIds.modify_ninkname_btn) {
            // 点击清空昵称.
            activity.nicknameEdit.setText ("");
        } else if (v.getId() == ViewIds.modify_old_pwd_btn) {
            // 点击清空旧密码.
            activity.oldPwdEdit.setText ("");
        } else if (v.getId() == ViewIds.modify_new_pwd_btn) {
            // 点击清空新密码.
            activity.newPwdEdit.setText ("");
        } else if (v.getId() == ViewIds.modify_new_repeat_pwd_btn) {
            // 点击清空重复新密码.
            activity.repeatPwdEdit.setText ("");
        } else if(v.getId() == ViewIds.modify_btn) {
            // 点击发送修改密码.
            if(activity.validateInput()) {
                // submit runs only when validateInput accepts the inputs; otherwise the click does
                // nothing more here.
                activity.submit();
            }
        }
    }
}
