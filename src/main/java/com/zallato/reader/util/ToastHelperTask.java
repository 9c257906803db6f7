/*
 * Worker-thread step of ToastHelper.startToast. run only posts a ToastHelperShow carrying the
 * context, text and offsets to ToastHelper.mainHandler, so the toast is built and shown on the
 * main looper, not on this thread.
 */
package com.zallato.reader.util;

import android.content.Context;

class ToastHelperTask implements Runnable {
	private final Context context;
    private final String text;
    private final int offsetX;
    private final int offsetY;
	ToastHelperTask( Context context,
                  String text,
                  int offsetX,
                  int offsetY) {
		
        this.context = context;
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
    }

    @Override
    public void run() {
    	ToastHelper.mainHandler.post(new ToastHelperShow(this, context, text,
    			offsetX, offsetY) );
    }
    
}
