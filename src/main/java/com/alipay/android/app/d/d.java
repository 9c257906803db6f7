/*
 * Runs dialog messages on the main thread. The three button codes call the OnClickListener in obj
 * with the weakly held dialog, and code 1 dismisses the dialog carried in obj.
 */
package com.alipay.android.app.d;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class d extends Handler {
	// message code that dismisses the dialog carried in obj
	private static final int a = 1;
	private WeakReference<DialogInterface> b;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case DialogInterface.BUTTON_POSITIVE:
		case DialogInterface.BUTTON_NEGATIVE:
		case DialogInterface.BUTTON_NEUTRAL:
			((OnClickListener) msg.obj).onClick(b.get(), msg.what);
			break;
		case a:
			((DialogInterface) msg.obj).dismiss();
			break;
		default:
			break;
		}
	}

	public d(DialogInterface dialog){
		super(Looper.getMainLooper());
		b = new WeakReference<DialogInterface>(dialog);
	}
}
