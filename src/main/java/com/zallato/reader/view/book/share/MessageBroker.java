/*
 * Connects ShareOverlay owners to local broadcasts. register gives each owner one QPMessageHandler
 * and subscribes it to an action. send wraps a Message2 in a NotificationPayload and broadcasts it
 * under the message's action, and unregister removes the owner's handler. owners and handlers are
 * parallel lists, so an owner and its handler share an index.
 */
package com.zallato.reader.view.book.share;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;

/**
 * Provides the communication streams between page elements.
 */
public class MessageBroker {

	
	public ArrayList owners;
	public ArrayList handlers;
	
	static MessageBroker instance = null;
	private Context context;
	
	public MessageBroker(Context c) {
		super();
		owners = new ArrayList();
		handlers =new ArrayList();
		this.context = c;
	}
	
	/**
	 * The first context given is kept; later calls return the same broker whatever context they
	 * pass.
	 */
	public static MessageBroker getInstance(Context c) {
		if (instance == null) instance = new MessageBroker(c);
		return instance;
	}
	
	/**
	 * Registers the owner's handler for broadcasts of the given action.
	 * @param owner
	 * @param style
	 * @return
	 */
	public QPMessageHandler register(ShareOverlay owner, String style, Object target) {
	
		QPMessageHandler instance = null;
	
		// An owner that is already known reuses its handler, so repeated register calls subscribe
		// one receiver to several actions.
		if (owners.contains(owner)) {
			int index = owners.indexOf(owner);
			instance = (QPMessageHandler) handlers.get(index);
		} else {
			instance = new QPMessageHandler(owner);
			owners.add(owner);
			handlers.add(handlers.size(), instance);
		}
		
		LocalBroadcastManager.getInstance(context).registerReceiver((instance), new IntentFilter(style));
		
		return instance;
	}
	
	/**
	 * Disconnect event streams from this owner.
	 * @param owner
	 */
	public void unregister(ShareOverlay owner) {
		if (owners.contains(owner) ) {
			int index = owners.indexOf(owner);
			
			QPMessageHandler  instance = (QPMessageHandler) handlers.get(index);
			
			// LocalBroadcastManager drops every filter registered for this receiver, so all of the
			// owner's actions stop at once.
			LocalBroadcastManager.getInstance(context).unregisterReceiver(instance);
			
			owners.remove(owner);
			handlers.remove(instance);
		}
	}
	
	public void send(Message2 message, Object owner) {
		if (message.action != null) {
			
			// Without an owner, the broker itself is recorded as the sender.
			owner = owner == null ? this : owner;
			
			message.setSender(owner);
			
			Intent intent = new Intent(message.action);
			
			NotificationPayload np = new NotificationPayload(owner, message);
			
			Bundle myBundle = new Bundle();
			myBundle.putSerializable(NotificationPayload.key, np);

			intent.putExtras(myBundle);
			
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
	
}
