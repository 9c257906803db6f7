/*
 * Shows which Sina and Tencent Weibo accounts are bound and lets the user manage them. onCreate
 * picks the theme, inflates the layout, wires the rows in initViews and fills in their status with
 * refreshAccountStatus. Tapping a row goes to the shared click listener, and showSettingDialog
 * builds an action sheet whose unbind and change-account entries get the account type and the
 * dialog. A handler, an auth callback and pendingAction are held as package-visible fields.
 */
package com.zallato.reader.view.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.library.fragment.UserCenterFragment;
import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * 微博绑定账号管理.<br/>
 */
public class WeiboAccountActivity extends BaseActivity {

	/**
	 * 返回按钮.<br/>
	 */
	private Button backButton;

	/**
	 * 新浪状态文本.<br/>
	 */
	TextView sinaStatusText;

	/**
	 * 腾讯状态文本.<br/>
	 */
	private TextView tencentStatusText;

	/**
	 * 腾讯状态布局.<br/>
	 */
	private RelativeLayout tencentStatusLayout;

	/**
	 * 新浪状态布局.<br/>
	 */
	private RelativeLayout sinaStatusLayout;

	/**
	 * 登录的新浪微博账户.<br/>
	 */
	static final int ACCOUNT_TYPE_SINA = 1;

	/**
	 * 登录的腾讯微博账户.<br/>
	 */
	static final int ACCOUNT_TYPE_TENCENT = 2;

	/**
	 * 等待动作代码.<br/>
	 */
	int pendingAction = 0;

	/**
	 * 消息处理器.<br/>
	 */
	Handler handler = new WeiboHandler (this);

	/**
	 * 点击监听器.<br/>
	 */
	View.OnClickListener clickListener = new WeiboClickListener (this);

	/**
	 * 授权回调.<br/>
	 */
	WeiboAuthListener authListener = new WeiboAuthCallback (this);


	/**
	 * 初始化控件布局.<br/>
	 */
	private void initViews () {
		backButton = (Button)findViewById(ViewIds.weibo_back_btn);
		sinaStatusText = (TextView)findViewById(ViewIds.sina_status_text);
		tencentStatusText = (TextView)findViewById(ViewIds.tencent_status_text);
		sinaStatusLayout = (RelativeLayout)findViewById(ViewIds.sina_status_layout);
		tencentStatusLayout = (RelativeLayout)findViewById(ViewIds.tencent_status_layout);
		// The back button and both rows share one listener.
		backButton.setOnClickListener(clickListener);
		sinaStatusLayout.setOnClickListener(clickListener);
		tencentStatusLayout.setOnClickListener(clickListener);
		// A disabled service hides its whole row, so the user cannot tap it.
		if (!App.isSinaWeiboEnable()) {
			// 新浪微博登录不可用.
			sinaStatusLayout.setVisibility(View.GONE);
		}
		if (!App.isTencentWeiboEnable()) {
			// 腾讯微博登录不可用.
			tencentStatusLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * 刷新账户状态.<br/>
	 */
	final void refreshAccountStatus () {
		// When no account is signed in, setText with an int below shows a string resource, the
		// binding prompt.
		if (QPWeiboStatus.isTencentWeiboSignIn (this)) {
			String name = QPWeiboStatus.getTencentAccountName (this);
			tencentStatusText.setText (name);
		} else {
			tencentStatusText.setText (StringIds.weibo_binding_tencent);
		}
		if (QPWeiboStatus.isSinaWeiboSignIn (this)) {
			String accountName = QPWeiboStatus.getSinaAccountName (this);
			// An empty Sina name blanks the text and posts a SinaNameWaiter, which receives the
			// handler it was posted on.
			if ("".equals (accountName)) {
				sinaStatusText.setText ("");
				Handler waiter = new Handler ();
				waiter.post (new SinaNameWaiter (this, waiter));
			} else {
				sinaStatusText.setText (accountName);
			}
		} else {
			sinaStatusText.setText (StringIds.weibo_binding_sina);
		}
	}


	/**
	 * 显示账号设置对话框.<br/>
	 * @param context 上下文对象.<br/>
	 * @param accountType 账号类型.<br/>
	 * @return 对话框对象.<br/>
	 */
	public Dialog showSettingDialog (final Context context, int accountType) {
		Dialog dialog = new Dialog (context, StyleIds.ActionSheet);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout)inflater.inflate (LayoutIds.weibo_setting_dialog_layout, null);
		TextView bindingCancelText = (TextView)layout.findViewById (ViewIds.weibo_action_sheet_bingding_cancel);
		TextView changeAccountText = (TextView)layout.findViewById (ViewIds.weibo_action_sheet_change_account);
		TextView cancelText = (TextView)layout.findViewById (ViewIds.weibo_action_sheet_cancel);
		// accountType is passed unchanged, with the context and the dialog, to both action
		// listeners. The class defines 1 as Sina and 2 as Tencent.
		bindingCancelText.setOnClickListener (new LogoutClickListener 
			(this, accountType, context, dialog));
		changeAccountText.setOnClickListener (new AuthorizeClickListener
			(this, accountType, context, dialog));

		// The layout decides the placement. With a cancel entry, the sheet is at least 1000 px
		// wide and placed at the bottom at x 0, y -1000; without one, only a 300 px minimum width
		// is set.
		if (cancelText != null) {
			// 布局中有取消按钮时, 对话框贴底显示.
			cancelText.setOnClickListener (new DismissClickListener(this, dialog));
			layout.setMinimumWidth (1000);
			android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.x = 0; // 新位置X坐标.
			lp.y = -1000; // 新位置Y坐标.
			lp.gravity = Gravity.BOTTOM;
			dialog.onWindowAttributesChanged (lp);
		} else {
			layout.setMinimumWidth (300);
		}
		// The content is set and the dialog shown before returning, so callers get a dialog that
		// is already visible.
		dialog.setContentView (layout);
		dialog.show();
		return dialog;
	}


	/**
	 * 回调当Activity被创建.<br/>
	 */
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// The theme is set before setContentView so that the inflated layout uses it. When
		// welcomeAvailable is true, the current theme is kept.
		if (!UserCenterFragment.welcomeAvailable) {
			this.setTheme (StyleIds.AppTheme);
		}
		setContentView (LayoutIds.weibo_account_setting_layout);
		initViews();
		// Runs after initViews, which finds the two status texts this method writes to.
		refreshAccountStatus();
	}
	
	
	/**
	 * 回调当Activity恢复执行.<br/>
	 */
	@Override
	protected void onResume () {
		super.onResume();
	}
}
