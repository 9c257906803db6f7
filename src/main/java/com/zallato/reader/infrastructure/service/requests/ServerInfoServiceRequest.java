/*
 * Queries server information by message id and catalog id. Each string is left out of the JSON
 * whenever it is null.
 */
package com.zallato.reader.infrastructure.service.requests;

public class ServerInfoServiceRequest extends BaseServiceRequest
{
	
	private String messageID;
	private String catalogID;
	
	public String getCatalogID()
	{
		return catalogID;
	}
	
	public String getMessageID()
	{
		return messageID;
	}
	
	public void setCatalogID( String catalogID )
	{
		this.catalogID = catalogID;
	}
	
	public void setMessageID( String messageID )
	{
		this.messageID = messageID;
	}
	
}
