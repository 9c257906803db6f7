/*
 * Carries an identifier and a group identifier on top of the shared request fields. Gson also
 * writes subclass fields, so both go into the JSON that the inherited getJson builds.
 */
package com.zallato.reader.infrastructure.service.requests;

public class AdvertisementServiceRequest extends BaseServiceRequest
{
	
	private String identifier;
	private String groupIdentifier;
	
	
	public String getGroupIdentifier()
	{
		return groupIdentifier;
	}
	public String getIdentifier()
	{
		return identifier;
	}
	public void setGroupIdentifier( String groupIdentifier )
	{
		this.groupIdentifier = groupIdentifier;
	}
	public void setIdentifier( String identifier )
	{
		this.identifier = identifier;
	}
	
}
