/*
 * Shows a URL in an in-app web panel inside a ToggleButtonLayout overlay. The constructor builds a
 * white vertical layout once: a top bar with a right-aligned finish button, then a ScrollWebView
 * that fills the rest. show() passes that layout to the overlay's scale-up animation and loads the
 * URL. The finish button's DismissClickListener calls hide(), which scales the layout away and
 * detaches it, so the same layout can be shown again.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallato.reader.app.ResourceIds;

public class WebToolBar {
	
	private Button finishButton;
	private ScrollWebView webView;
	private Context context;
	private String url;
	private ToggleButtonLayout overlay;
	private LinearLayout rootLayout;
	
	public WebToolBar(Context context, String url, ToggleButtonLayout overlay) {
		this.context = context;
		this.url = url;
		this.overlay = overlay;
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);		
		buildLayout(rootLayout);		
	}
	
	private void buildLayout(LinearLayout layout) {
		// The bar height and side padding come from named dimension resources looked up through
		// ResourceIds.
		LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.MATCH_PARENT, 
	    		(int)context.getResources().getDimension(ResourceIds.getDimenId(context, "TopToolBarHeight")));
    	
    	RelativeLayout menuLayout = new RelativeLayout(context);
    	menuLayout.setPadding((int)context.getResources().getDimension(ResourceIds.getDimenId(context, "TopToolBarPadding")), 0, (int)context.getResources().getDimension(ResourceIds.getDimenId(context, "TopToolBarPadding")), 0);
    	menuLayout.setBackgroundResource(ResourceIds.getDrawableId(context, "top_menu_bg"));
    	RelativeLayout.LayoutParams buttonParams = 
	    		new RelativeLayout.LayoutParams(
	    				RelativeLayout.LayoutParams.WRAP_CONTENT, 
	    				RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	    	buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
    	finishButton = new Button(context);
    	finishButton.setBackgroundResource(ResourceIds.getDrawableId(context, "button_bg"));
    	finishButton.setText(ResourceIds.getStringId(context, "finish"));
    	finishButton.setTextAppearance(context, ResourceIds.getStyleId(context, "ButtonText"));
    	menuLayout.addView(finishButton, buttonParams);
    	layout.addView(menuLayout, toolbarParams);
    	webView = new ScrollWebView(context);
    	// Enables JavaScript, automatic image loading and DOM storage; ToolBarWebViewClient keeps
    	// links inside this view.
    	webView.getSettings().setJavaScriptEnabled(true); 
    	webView.getSettings().setLoadsImagesAutomatically(true);
    	webView.getSettings().setDomStorageEnabled(true);
    	webView.setWebViewClient(new ToolBarWebViewClient(this));
    	LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);   
    	
    	layout.addView(webView, webViewParams);
    	bindFinishButton();
	}

	private void loadPage() {
		webView.loadUrl(url);
	}
	
	public void show() {
		// Hides the overlay's close button and leaves its click action unchanged, so the finish
		// button is the way out.
		overlay.configure(null, false);
		overlay.show(rootLayout);
		// The page reloads from url on every show. The listener and the load still happen even if
		// the overlay drops the show because it is animating.
		overlay.setOnClickListener(new NoOpClickListener(this));
		loadPage();
	}

	public void hide() {
		overlay.hide(rootLayout);
		// The listener is cleared at once, even while the scale-down animation is still running.
		overlay.setOnClickListener(null);
	}
	
	public void bindFinishButton() {
		finishButton.setOnClickListener(new DismissClickListener(this));
	}
}
