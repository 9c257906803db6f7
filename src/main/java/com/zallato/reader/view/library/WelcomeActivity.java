/*
 * Splash screen that scales its two images in and schedules a WelcomeRunnable after 450 ms.
 * openLibrary starts LibraryActivity and finishes this screen. When the screen is launched with a
 * data URI, the productId and pageNumber query parameters are copied into the library intent with
 * url set to true. onDestroy cancels the pending runnable.
 */
package com.zallato.reader.view.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.zallato.reader.util.AppState;
import com.zallato.reader.util.InputValidator;
import com.zallato.reader.R;

import java.util.Map;

/**
 * 欢迎界面.
 *
 */
public class WelcomeActivity extends Activity {

    /**
     * 打开书库前的延时.
     */
    private static final long SPLASH_DELAY_MS = 450;
	
    private ImageView defaultImage;

    private ImageView defaultImageIcon;
    
    /**
     * Query parameters of the launching URI; null when there was none.
     */
    private Map<String, String> urlParams;

    private Handler splashHandler;

    /**
     * The runnable posted on splashHandler, kept so onDestroy can remove it.
     */
    private Runnable splashRunnable;


    /**
     * 欢迎界面动画处理.
     */
    private void startAnimations() {
    	// Both animators share these two holders, so both images grow from scale 0 to 1 over 400
    	// ms.
    	PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
		PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
		ObjectAnimator welcomeAnim = ObjectAnimator.ofPropertyValuesHolder(defaultImage, pvh1, pvh2);
		ObjectAnimator iconAnim = ObjectAnimator.ofPropertyValuesHolder(defaultImageIcon, pvh1, pvh2);
		welcomeAnim.setDuration(400);
		iconAnim.setDuration(400);
		welcomeAnim.start();
		iconAnim.start();
    }
    
	
	/**
	 * 打开书库.<br/>
	 */
	final void openLibraryNow () {
		// Package-visible entry point that opens the library at once.
		openLibrary ();
	}
    
    
    /**
     * 打开书库.
     */
    private void openLibrary() {
    	Intent intent = new Intent("main");
    	intent.setClass(this, LibraryActivity.class);
    	// Without URI parameters the intent carries no extras. A key missing from the map is put
    	// as a null string.
    	if(urlParams != null) {
    		intent.putExtra("productId", urlParams.get("productId"));
    		intent.putExtra("pageNumber", urlParams.get("pageNumber"));
    		intent.putExtra("url", true);
    	}
        startActivity(intent);
        this.finish();
        Handler handler = new Handler();
        // The same intent is handed to WelcomeIntentRunnable 200 ms after this activity finishes.
        handler.postDelayed (new WelcomeIntentRunnable (this, intent), 200);
    }

	
	/**
	 * 回调当Activity被创建.<br/>
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	Intent intent = getIntent();
    	if(intent != null && intent.getDataString() != null) {
    		Log.d("test", "open book from url:" + intent.getDataString());
    		urlParams = InputValidator.parseQueryParams(intent.getDataString());
    	}
        setContentView(R.layout.welcome);
        
        defaultImage = (ImageView)findViewById(R.id.default_image);
        defaultImageIcon = (ImageView)findViewById(R.id.default_image_icon);
        DisplayMetrics metrics = new DisplayMetrics();
        Log.d("test", "device dpi is " + getResources().getDisplayMetrics().densityDpi);

        // Marks the app as in the foreground in the shared AppState before the splash starts.
        AppState.getInstance().foreground = true;
        startAnimations();
        splashHandler = new Handler ();
        splashRunnable = new WelcomeRunnable (this);
        // WelcomeRunnable runs 450 ms after this point, which is 50 ms more than the 400 ms scale
        // animations started just above.
        splashHandler.postDelayed (splashRunnable, SPLASH_DELAY_MS);
    }
	
	
	/**
	 * 回调当Activity恢复执行.<br/>
	 */
	@Override
	protected void onResume () {
		super.onResume();
	}


	/**
	 * 回调当Activity被销毁.<br/>
	 */
	@Override
	protected void onDestroy () {
		// Removing the pending WelcomeRunnable keeps it from running after this activity is
		// destroyed.
		if (splashHandler != null && splashRunnable != null) {
			splashHandler.removeCallbacks(splashRunnable);
		}
		super.onDestroy();
	}
}
