/*
 * Base of every request body sent to the service. The constructor fills in the platform and the
 * master catalog id. getJson then serializes the whole object with Gson twice: first to compute a
 * hash token over its own JSON, then again with that token and the stored user token filled in.
 * Subclasses only add fields, and Gson includes them in both serializations.
 */
package com.zallato.reader.infrastructure.service.requests;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.crypto.NativeAgent;

public class BaseServiceRequest implements ServiceRequest
{
	
	private static final String REQUEST_KEY		= "REQUEST_KEY_PLACEHOLDER";
	protected String	token;
	protected String	appplatform;
	protected String	masterCatalogId;
	protected String	deviceID;
	protected String	secureToken;
	
	
	public BaseServiceRequest()
	{
		appplatform = App.getPlatform();
		masterCatalogId = App.getStoreMasterCatalogId();
	}
	
	@Override
	public String getJson()
	{
		// Clearing the token first keeps any earlier hash out of the text that gets hashed.
		token = "";
		Gson gson = new Gson();
		// the token signs at most the first 40 characters of the serialized request
		String str = gson.toJson( this );
		str = str.length() > 40 ? str.substring( 0, 40 ) : str;
		// The key is appended after the cut, so the hashed input is at most 40 characters of JSON
		// followed by the key.
		String token = str + REQUEST_KEY;
		byte[] buf = token.getBytes();
		// The resulting hash replaces the empty token and reaches the caller only through the
		// second toJson call below.
		this.token = NativeAgent.calcPlainHash( buf );
		
		SharedPreferences sharedPreferences = App.getInstance()
			.getSharedPreferences( "user",
				Context.MODE_PRIVATE );
		// secureToken is refreshed only when preferences are available; otherwise it keeps its old
		// value, null on a fresh object, and Gson leaves null fields out by default.
		if ( sharedPreferences != null )
		{
			secureToken = sharedPreferences.getString( "token", "" );
		}
		
		return gson.toJson( this );
	}
	
	/**
	 * deviceID has only a setter; it is sent in the JSON and is part of the hash input in
	 * QuizServiceRequest.
	 */
	public void setDeviceID( String deviceID )
	{
		this.deviceID = deviceID;
	}
	
}
