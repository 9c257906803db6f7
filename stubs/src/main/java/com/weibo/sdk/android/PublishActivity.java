/*
 * Stand-in for the Sina Weibo SDK's share screen, which can't be had. It edits a post (it starts
 * with the app's configured share text and download link) and sends it through the posting
 * stand-ins: to Sina (extra flag 1, StatusesAPI) or to Tencent (flag 2, WeiboAPI), which keep it.
 * Started for a result: RESULT_OK once the post is kept, RESULT_CANCELED on cancel; a refused
 * post shows the refusal and stays on the screen.
 */
package com.weibo.sdk.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.weibo.sdk.android.net.RequestListener;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ToastNotifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PublishActivity extends Activity implements View.OnClickListener, TextWatcher,
		RequestListener, HttpCallback {
	/** The longest post the services take. */
	private static final int MAX_LENGTH = 140;

	private int flag;
	private EditText input;
	private TextView textInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (!getIntent().getBooleanExtra("isLargeScreen", false))
			setTheme(StyleIds.AppTheme);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.weibo_share_layout);
		flag = getIntent().getIntExtra("flag", 1);

		((TextView) findViewById(ViewIds.share_title))
				.setText(flag == 2 ? StringIds.share_to_tencent : StringIds.share_to_sina);
		input = (EditText) findViewById(ViewIds.share_input);
		textInfo = (TextView) findViewById(ViewIds.share_text_info);
		input.addTextChangedListener(this);
		input.setText(App.getDefaultShareInfo() + " " + App.getDownloadUrl());
		findViewById(ViewIds.share_submit_btn).setOnClickListener(this);
		findViewById(ViewIds.share_cancel_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.share_cancel_btn) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		String text = input.getText().toString();
		if (flag == 2) {
			new WeiboAPI(Util.getSharePersistent(this, "ACCESS_TOKEN")).addWeibo(text, this);
		} else {
			new StatusesAPI(AccessTokenKeeper.readAccessToken(this)).update(text, this);
		}
	}

	private void posted() {
		setResult(RESULT_OK);
		finish();
	}

	/** Sina's answer. */
	@Override
	public void onComplete(String response) {
		posted();
	}

	@Override
	public void onComplete4binary(ByteArrayOutputStream response) {
		posted();
	}

	@Override
	public void onIOException(IOException e) {
		ToastNotifier.showText(this, e.getMessage());
	}

	@Override
	public void onError(WeiboException e) {
		ToastNotifier.showText(this, e.getMessage());
	}

	/** Tencent's answer. */
	@Override
	public void onResult(int ret, String message) {
		if (ret == 0) {
			posted();
		} else {
			ToastNotifier.showText(this, message);
		}
	}

	/** Shows how many characters are left. */
	@Override
	public void afterTextChanged(Editable s) {
		textInfo.setText(String.valueOf(MAX_LENGTH - s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
