/*
 * Carries the sender and message of a broadcast; MessageBroker.send stores it in the intent extras
 * under key.
 */
package com.zallato.reader.view.book.share;

import java.io.Serializable;

public class NotificationPayload implements Serializable {


	public static String key = "notification";
	public Object sender;
	public Message2 message;
	
	public NotificationPayload(Object sender, Message2 message) {
		this.sender = sender;
		this.message = message;
	}
	
	
	
}
