/*
 * Shows text toasts from any thread. Each public show method resolves its text and offsets and
 * calls startToast, which starts a thread running ToastHelperTask. That task posts a
 * ToastHelperShow to mainHandler, which is bound to the main looper, where the toast is rebuilt
 * and shown under toastLock with the fixed duration. The static toast field is shared with
 * ToastHelperShow, which replaces it on every show. createToastView builds a layout-based toast
 * separately and stores it in the same field.
 */
package com.zallato.reader.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;

public class ToastHelper {

    private static View toastView = null;
    /**
     * Bound to the main looper when the class loads, so toast code posted here runs on the main
     * thread whichever thread first uses this class.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static Toast toast = null;
    static Object toastLock = new Object();
    static int duration = 3000;


    public static Toast createToastView(Context context) {
    	
        // context must be an Activity, or the cast throws ClassCastException. When
        // toast_layout_root is found, inflate attaches the layout to it and returns that root;
        // when it is null, the new layout view itself is returned.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        toastView = 
                inflater.inflate(LayoutIds.toast_layout, (ViewGroup)
                        ((Activity) context).findViewById(ViewIds.toast_layout_root));
        
        toast = new Toast(context);
        toast.setView(toastView);
        
        return toast;
        
    }
    
    public static void showStringRes(Context context, int resId) {
        
    	startToast(context, context.getString(resId),
                   duration, 0, 0, 0);

    }
    
    public static void showStringResAt(Context context, int x, int y, int resId) {
        
    	startToast(context, context.getString(resId),
    			duration, x, y, 0);

    }

    public static void showStringResAtOffset(Context context, int x, int y, int resId, float newY) {
        
    	startToast(context, context.getString(resId),
                duration, x, y, 0);

    }

    public static void showStringResAtXY( Context context,
                                          int resId,
                                          int preferredDuration,
                                          int offsetX,
                                          int offsetY,
                                          float gravityY) {
    	
        startToast(context, context.getString(resId),
                   duration, offsetX, offsetY, 0);

    }
    
    public static void showTextAt(Context context, int x, int y, String text) {

    	startToast(context, text, duration, x, y, 0);

    }
    
    public static void showTextAtWithDuration(Context context, int x, int y, 
    		String text, int duration) {

    	// The duration parameter hides the static field, so ToastHelper.duration names the field.
    	// The parameter is passed in the gravityY slot.
    	startToast(context, text, ToastHelper.duration, x, y, duration);

    }
    
    public static void showText(Context context, String text) {

    	startToast(context, text, duration, 0, 0, 0);

    }

    /**
     * Only context, text and the two offsets reach the task. The duration and gravityY arguments
     * are not used, so every toast lasts ToastHelper.duration as applied in ToastHelperShow.
     */
    private static void startToast(Context context,
            					   String text,
            					   int duration,
            					   int offsetX,
            					   int offsetY,
            					   float gravityY) {
			
		new Thread(new ToastHelperTask(context, text, offsetX, offsetY)).start();
	}
    
}
