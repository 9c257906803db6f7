package com.zallato.reader.view.book.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.model.book.core.ChildList;

/**
 * Receives the "__navigate-to-page__" messages that overlays publish and turns the reader to the
 * page the message names (its "page" property holds the page's key), through the reader's page
 * handler as a page link does.
 */
public class PageNavigationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationPayload payload = (NotificationPayload) intent.getSerializableExtra(NotificationPayload.key);
		Object page = payload.message.properties.get(Message2.keyOf(PropertyKey.QPPropertyPage));
		ChildList pages = ReaderState.getInstance().bookCore.getChildren();
		int index = pages.items.indexOf(pages.findByKey((String) page));
		// A page key the book doesn't hold turns nothing.
		if (index >= 0) {
			Handler uiHandler = ReaderState.getInstance().uiHandler;
			Message m = uiHandler.obtainMessage(1);
			m.arg1 = index;
			uiHandler.sendMessage(m);
		}
	}
}
