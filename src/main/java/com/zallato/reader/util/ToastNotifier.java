/*
 * Shows text toasts from any thread. Each show method calls startToast, which starts a thread
 * running ToastNotifierTask; that task posts a ToastNotifierShow to mainHandler on the main
 * looper, where the shared toast is rebuilt and shown under toastLock with the fixed duration.
 * Only context, text and the two offsets are carried through. preferredDuration, gravityY and
 * startToast's duration argument have no effect, so every toast lasts ToastNotifier.duration.
 */
package com.zallato.reader.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastNotifier {

    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static Toast toast = null;
    static Object toastLock = new Object();
    static int duration = 3000;

    public static void showStringRes(Context context, int resId) {
        
    	startToast(context, context.getString(resId),
                   duration, 0, 0, 0);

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
    
    public static void showText(Context context, String text) {

    	startToast(context, text, duration, 0, 0, 0);

    }

    private static void startToast(Context context,
            					   String text,
            					   int duration,
            					   int offsetX,
            					   int offsetY,
            					   float gravityY) {
			
		new Thread(new ToastNotifierTask(context, text, offsetX, offsetY)).start();
	}
    
}
