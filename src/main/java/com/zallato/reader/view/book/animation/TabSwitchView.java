/*
 * Overlay that, on a "tabSwitch" action and after the base handling, republishes through
 * MessageBroker each publisher entry whose condition is "RTS". The view that sent the action is
 * stored under "escape" on the stored message itself, so it stays set after sending and the next
 * dispatch overwrites it.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.View;

import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ConditionMessage;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.MessageBroker;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * TabSwitch Overlay component.
 * 
 * 
 */
public class TabSwitchView extends ShareOverlay {
	
	private Context context;
	
	public boolean handled = false;

	public TabSwitchView(BookWidget book, Context paramContext) {
		super(book, paramContext);
		context = paramContext;
	}
	
	private void dispatchEvent2(String type, View sender) {
		// Each publisher entry must be a ConditionMessage, or the cast throws; every entry with a
		// matching condition is sent, so none match means nothing is sent.
		for(int i = 0; i < book.publisher.size(); i++) {
			ConditionMessage message = (ConditionMessage) book.publisher.itemAt(i);
			if (message.condition.equals(type)) {
				Message2 message2 = message.message;
				message2.properties.put("escape", sender);
				MessageBroker.getInstance(context).send(message2, this);
			}
		}
	}
	
	@Override
	public void handleEvent(Message2 message2, ActionElement actionElement) {
		super.handleEvent(message2, actionElement);
		if (actionElement.action.equals("tabSwitch")) {
			// The sender is read from the incoming message's "senderView" property; a value that
			// is not a View makes the cast throw.
			dispatchEvent2("RTS", (View)message2.properties.get("senderView"));
		}
	}
}
