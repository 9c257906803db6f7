package com.zallato.reader.view.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.weibo.sdk.android.PublishActivity;
import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * The reader's share screen: Sina Weibo, Tencent Weibo or e-mail. A Weibo service that is not
 * signed in is authorized first and then goes on to its post.
 */
public class ShareActivity extends Activity {

	boolean largeScreen;

	WeiboAuthListener sinaAuthListener = new ShareAuthListener(this);

	Handler tencentAuthListener = new ShareHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Large screens keep the manifest theme, as on the book login screen.
		this.largeScreen = getIntent().getBooleanExtra("isLargeScreen", false);
		if (!this.largeScreen)
			setTheme(StyleIds.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.share_buttons_layout);

		View.OnClickListener clickListener = new ShareClickListener(this);
		findViewById(ViewIds.share_back_btn).setOnClickListener(clickListener);
		findViewById(ViewIds.share_to_sina).setOnClickListener(clickListener);
		findViewById(ViewIds.share_to_tencent).setOnClickListener(clickListener);
		findViewById(ViewIds.share_to_email).setOnClickListener(clickListener);
		// The book's metadata names the ways it may be shared.
		if (!QPReaderActivity.sinaEnabled)
			findViewById(ViewIds.share_to_sina).setVisibility(View.GONE);
		if (!QPReaderActivity.tencentEnabled)
			findViewById(ViewIds.share_to_tencent).setVisibility(View.GONE);
		if (!QPReaderActivity.emailEnabled)
			findViewById(ViewIds.share_to_email).setVisibility(View.GONE);
	}

	/**
	 * A Sina token has just been kept: go on to the Sina post (flag 1).
	 */
	final void onSinaAuthorized() {
		publish(1);
	}

	/**
	 * Message 9999 after a Tencent authorization: go on to the Tencent post (flag 2) once a token
	 * is kept; a sign-in that kept none leaves the screen as it is.
	 */
	final void handleShareMessage() {
		if (QPWeiboStatus.isTencentWeiboSignIn(this))
			publish(2);
	}

	private void publish(int flag) {
		Intent intent = new Intent(this, PublishActivity.class);
		intent.putExtra("isLargeScreen", this.largeScreen);
		intent.putExtra("flag", flag);
		startActivityForResult(intent, flag);
	}

	/**
	 * Hands the share text and the download link to a mail app.
	 */
	final void shareByEmail() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.share_email_subject));
		intent.putExtra(Intent.EXTRA_TEXT, App.getDefaultShareInfo() + " " + App.getDownloadUrl());
		startActivity(Intent.createChooser(intent, getString(StringIds.share_to_email)));
	}
}
