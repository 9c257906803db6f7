package com.zallato.reader.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds and shows the toast on the main thread, replacing the shared ToastHelper.toast.
 */
class ToastHelperShow implements Runnable {
	
	final ToastHelperTask owner;
	private final Context context;
    private final String text;
    private final int offsetX;
    private final int offsetY;
    
    ToastHelperShow( ToastHelperTask toastHelperTask, Context context,
            			String text,
            			int offsetX,
            			int offsetY) {
    	 this.owner = toastHelperTask;
         this.context = context;
         this.text = text;
         this.offsetX = offsetX;
         this.offsetY = offsetY;
    }

    @Override
    public void run() {
    	
    	// toastLock guards the swap and setup of the shared toast field.
    	synchronized( ToastHelper.toastLock ) {

    		ToastHelper.toast = Toast.makeText(context, "", ToastHelper.duration);

    		// The default toast view is a LinearLayout; where there is none (newer platforms,
    		// Robolectric) one is made. The toast is created with empty text, so the message goes
    		// into an added TextView.
    		LinearLayout toastView = (LinearLayout) ToastHelper.toast.getView();
    		if (toastView == null) {
    			toastView = new LinearLayout(context);
    			ToastHelper.toast.setView(toastView);
    		}
    		toastView.setOrientation(LinearLayout.HORIZONTAL);
    		TextView toastMessage = new TextView(context.getApplicationContext());
    		toastMessage.setText(text);
    		toastMessage.setTextSize(16);
    		toastMessage.setGravity(Gravity.CENTER);
    		toastView.addView(toastMessage);
    		// Offsets are measured from the screen centre.
    		ToastHelper.toast.setGravity(Gravity.CENTER, offsetX, offsetY);

    		ToastHelper.toast.show();
    		
    	}

    }
}
