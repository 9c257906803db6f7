/*
 * Shows an HTML page bundled in the app's assets inside a WebView, with one back button. onCreate
 * applies the app theme when the welcome flag is off, sets the layout and then calls initViews, so
 * the views exist before initViews looks them up.
 */
package com.zallato.reader.view.library;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class AboutActivity extends BaseActivity {
	private Button backButton;
	private WebView webView;

	/**
	 * Built with this activity when the field is initialised; initViews attaches it to the back
	 * button.
	 */
	View.OnClickListener backClickListener = new AboutBackClickListener(this);

	private void initViews() {
		this.backButton = ((Button) findViewById(ViewIds.about_back_btn));
		this.backButton.setOnClickListener(this.backClickListener);

		this.webView = ((WebView) findViewById(ViewIds.about_webview));
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// JavaScript and file access are turned on so the page loaded from the asset path can run
		// its scripts and load local files.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setAllowFileAccess(true);
		this.webView.requestFocus();
		// A transparent background lets the activity background show behind the page.
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.loadUrl("file:///android_asset/about.html");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is set after super.onCreate but before setContentView, so it still applies
		// when the layout is inflated.
		if (!UserCenterFragment.welcomeAvailable)
			setTheme(StyleIds.AppTheme);

		setContentView(LayoutIds.about);

		initViews();
	}
}
