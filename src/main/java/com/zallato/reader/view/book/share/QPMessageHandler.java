/*
 * Receives Android broadcasts and turns each one into a Message2 built from the intent action.
 * Properties carried in a serialized NotificationPayload extra are merged in, and the result is
 * passed with the payload's sender to the ShareOverlay listener.
 */
package com.zallato.reader.view.book.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QPMessageHandler extends BroadcastReceiver {

	public ShareOverlay listener;

	public QPMessageHandler(ShareOverlay listener) {
		super();
		this.listener = listener;

	}
	
	/**
	 * Does nothing when no listener is set.
	 */
	public void dispatch(Message2 message, Object sender) {
		if (listener != null) {
			listener.onEvent(sender, message);

		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Message2 message = Message2.ofAction(intent.getAction());
		// The intent must carry the payload extra; its message properties are merged only when
		// they are non-null.
		NotificationPayload payload = (NotificationPayload) intent
				.getSerializableExtra(NotificationPayload.key);
		if(payload.message.properties != null)
			message.properties.putAll(payload.message.properties);
		dispatch(message, payload.sender);
	
	}

}
