/*
 * Builds the user centre screen: onViewCreated finds the rows and buttons, wires them to one
 * shared click listener, shows or hides rows by feature switches, then renders the account state.
 * refreshAccountView fills the login, register and welcome texts from the User singleton, and the
 * weibo status from the sign-in checks. pendingRefresh makes onResume re-render only after the
 * fragment was paused or stopped. The logout dialog is built on demand with a custom layout.
 */
package com.zallato.reader.view.library.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.model.User;
import com.weibo.sdk.android.QPWeiboStatus;

/**
 * fragment 提供用户和书城的切入点 让用户可以进行登录和退出操作 在这个类还可以将第三方微博关联打通
 * */
public class UserCenterFragment extends Fragment {
	private static final String TAG = "UserCenterFragment";
	
	/**
	 * 在打包的时候，是否走用户登录的流程
	 * */
	private boolean loginEnabled = App.isMgmtSwitch();

	/**
	 * Taken from the view in onViewCreated and null before then, so refreshAccountView and
	 * showLogoutDialog need that call to have run.
	 */
	Context context;
	private View rootView;
	private Button storeButton;
	private Button shelfButton;

	private TextView loginTitle;
	private RelativeLayout notifyLayout;
	private RelativeLayout loginLayout;
	private RelativeLayout registerLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout promoCodeLayout;
	private RelativeLayout weiboManagementLayout;

	/** 记录用户登入状态 true : 已登入 false : 未登入 */
	boolean loggedIn = false;
	/** 记录用户登入成功后显示欢迎横幅的区域 */
	private LinearLayout welcomeLayout;
	/**
	 * Static, so shared by every instance; set to false once onViewCreated finds a welcome layout.
	 */
	public static boolean welcomeAvailable = true;
	private TextView loginText;
	private TextView welcomeText;

	private TextView registerText;

	private TextView weiboStatusText;

	/**
	 * Set by onPause and onStop and consumed by onResume; the first resume after onViewCreated
	 * finds it false and skips the render already done there.
	 */
	private boolean pendingRefresh = false;

	/**
	 * Fetched once, when the fragment is constructed.
	 */
	User user = User.getInstance();

	// 渲染曾经保存过的用户界面
	final void refreshAccountView() {
		// loggedIn and the account texts keep their previous values here.
		if (!loginEnabled) {
			// The account rows are hidden, so only the weibo status below is updated.
		} else if (user.getAccount_id() != null && !"".equals(user.getAccount_id())) {
			// A non-null, non-empty account id counts as logged in, and the rows switch to the
			// modify and logout texts.
			loggedIn = true;
			loginText.setText(context.getResources().getString(
					StringIds.user_center_modify_msg));
			registerText.setText(context.getResources().getString(
					StringIds.user_center_logout));
			// Greets by username, or by email when username is exactly the empty string; a null
			// username is passed through as is.
			String welcomeTxt = String.format(this.getResources().getString(
					StringIds.user_center_welcome)
							, "".equals(user.getUsername()) ?  user.getEmail() : user.getUsername()
					);
			welcomeText.setText(welcomeTxt);
		} else {
			loggedIn = false;
			loginText.setText(context.getResources().getString(
					StringIds.user_center_login));
			registerText.setText(context.getResources().getString(
					StringIds.user_center_register));
			welcomeText.setText("");
		}

		// With neither weibo service enabled, the status text is left as the layout set it.
		if (App.isSinaWeiboEnable() || App.isTencentWeiboEnable()) {
			if (QPWeiboStatus.isSinaWeiboSignIn(context)
					|| QPWeiboStatus.isTencentWeiboSignIn(context)) {
				weiboStatusText
						.setText(StringIds.user_center_weibo_management_status2);
			} else {
				weiboStatusText
						.setText(StringIds.user_center_weibo_management_status1);
			}
		}
	}

	/** 显示退出确认对话框 */
	public void showLogoutDialog() {
		// show() comes before setContentView so the custom layout replaces the content the dialog
		// builds when shown.
		AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.show();
		Window window = alert.getWindow();
		window.setContentView(LayoutIds.alert_layout);
		TextView alertTitle = (TextView) window
				.findViewById(ViewIds.alert_title_txt);
		TextView alertMessage = (TextView) window
				.findViewById(ViewIds.alert_content_txt);
		alertTitle.setText(this.getResources().getString(
				StringIds.user_center_logout));
		alertMessage.setText(this.getResources().getString(
				StringIds.user_center_alert_logout));
		// 设置取消按钮
		window.findViewById(ViewIds.alert_cancel_btn).setOnClickListener(
				new DialogCancelListener(this, alert));
		// 设置确定按钮
		window.findViewById(ViewIds.alert_submmit_btn).setOnClickListener(
				new ClearCacheListener(this, alert));
	}

	/**
	 * Only true changes anything: the store button is hidden and the shelf button shown; false
	 * leaves both untouched.
	 */
	public void setButtonsVisible(boolean isUserCenterPage) {
		if (isUserCenterPage) {
			storeButton.setVisibility(View.GONE);
			shelfButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateBackground(newConfig);
	}

	private void updateBackground(Configuration newConfig) {
		// Only pads switch backgrounds; on other devices the layout's own background stays.
		if (App.isPad()) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				rootView.setBackgroundResource(Drawables.personal_center_bg_landscape);
			} else {
				rootView.setBackgroundResource(Drawables.personal_center_bg);
			}
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(LayoutIds.user_center, container, false);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		pendingRefresh = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingRefresh) {
			refreshAccountView();
		}
		pendingRefresh = false;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		pendingRefresh = true;
	}

	/**
	 * 初始化View元素
	 * */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		context = view.getContext();

		// Applied here because onConfigurationChanged is not called for the initial configuration.
		updateBackground(this.getResources().getConfiguration());

		loginTitle = (TextView) view
				.findViewById(ViewIds.user_center_login_title);
		welcomeLayout = (LinearLayout) view
				.findViewById(ViewIds.user_center_welcome_layout);
		loginText = (TextView) view.findViewById(ViewIds.user_center_login_txt);
		welcomeText = (TextView) view
				.findViewById(ViewIds.user_center_welcome_txt);
		registerText = (TextView) view
				.findViewById(ViewIds.user_center_register_txt);
		storeButton = (Button) view.findViewById(ViewIds.user_center_store_btn);
		shelfButton = (Button) view.findViewById(ViewIds.user_center_shelf_btn);

		loginLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_login_layout);
		registerLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_register_layout);
		notifyLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_notify_layout);
		aboutLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_about_layout);
		promoCodeLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_promo_code_layout);
		weiboManagementLayout = (RelativeLayout) view
				.findViewById(ViewIds.user_center_weibo_management_layout);
		weiboStatusText = (TextView) view
				.findViewById(ViewIds.user_center_weibo_status);

		// All eight rows and buttons share the listener created at field initialisation.
		storeButton.setOnClickListener(clickListener);
		shelfButton.setOnClickListener(clickListener);
		loginLayout.setOnClickListener(clickListener);
		registerLayout.setOnClickListener(clickListener);
		notifyLayout.setOnClickListener(clickListener);
		aboutLayout.setOnClickListener(clickListener);
		promoCodeLayout.setOnClickListener(clickListener);
		weiboManagementLayout.setOnClickListener(clickListener);
		
		
		// With login switched off, the login title and both account rows are hidden.
		if(!loginEnabled) {
			loginTitle.setVisibility(View.GONE);
			loginLayout.setVisibility(View.GONE);
			registerLayout.setVisibility(View.GONE);
		}

		// The promo row is shown or hidden explicitly each time the view is created.
		if (App.isPromoCodeValid()) {
			promoCodeLayout.setVisibility(View.VISIBLE);
		} else {
			promoCodeLayout.setVisibility(View.GONE);
		}

		// The weibo row is only ever made visible here; otherwise it keeps its layout visibility.
		if (App.isSinaWeiboEnable() || App.isTencentWeiboEnable()) {
			weiboManagementLayout.setVisibility(View.VISIBLE);
		}

		if (welcomeLayout != null) {
			welcomeAvailable = false;
		}

		// Renders after all views are found, since refreshAccountView writes to them.
		refreshAccountView();
	}

	/**
	 * Created with the fragment object, before any view exists, and attached to views in
	 * onViewCreated.
	 */
	View.OnClickListener clickListener = new UserCenterClickListener(this);
}
