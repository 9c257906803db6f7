/*
 * Applies the reply to a profile update, hiding the progress bar for each message. For message 21
 * it reads activity.response: code "0" updates and saves the cached user and closes the screen,
 * while each other known code shows one error toast and leaves the form open. Message -3 shows the
 * server exception toast.
 */
package com.zallato.reader.view.library;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.util.UserPreferences;

/**
 * 修改资料结果处理器.
 *
 */
class ModifyUserResultHandler extends Handler {

    /**
     * 外部类对象的引用.<br/>
     */
	final ModifyUserActivity activity;
	
	
	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	ModifyUserResultHandler (ModifyUserActivity activity) {
		this.activity = activity;
	}


    /**
     * 信息回调函数.<br/>
     */
    @Override
    public void handleMessage (Message msg) {
        Resources resourceHandler = null;
        // Hidden before the switch, so the progress bar clears even for codes that match no
        // branch.
        activity.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
        case 21:
            String errorCode = activity.response.getErrorCode();
            if ("0".equals(errorCode)) {
                resourceHandler = activity.getResources();
                // The username changes only for a non-empty nickname. For example, a blank
                // nickname keeps the old name, but the token below is still replaced.
                if(activity.nickname != null && !"".equals(activity.nickname)) {
                    activity.user.setUsername(activity.nickname);
                }
                activity.user.setToken (activity.response.getToken());
                // Saved after both updates, so the stored copy has the new name and token.
                UserPreferences.saveUser(activity, activity.user);
                activity.showToast(resourceHandler.getString(StringIds.modify_success));
                activity.finish();    //返回上级界面
            } else if("2007".equals(errorCode)) {
                //旧密码错误
                resourceHandler = activity.getResources();
                activity.showToast(resourceHandler.getString(StringIds.modify_old_pwd_error));
            } else if("2010".equals(errorCode)) {
                //昵称已存在
                resourceHandler = activity.getResources();
                activity.showToast(resourceHandler.getString(StringIds.modify_ninkname_exists));
            } else if("3002".equals(errorCode)) {
                //请求错误
                resourceHandler = activity.getResources();
                activity.showToast(resourceHandler.getString(StringIds.server_request_error));
            } else if("3028".equals(errorCode)) {
                resourceHandler = activity.getResources();
                activity.showToast(resourceHandler.getString(StringIds.token_invalid));
            }
            break;
        case -3:
            resourceHandler = activity.getResources();
            activity.showToast(resourceHandler.getString(StringIds.server_exception_text));
            break;
        }
    }
}
