/*
 * Describes a product download by source, source id, account, resource uuid and type. All are
 * plain strings set by the caller and serialized by the inherited getJson alongside the common
 * fields.
 */
package com.zallato.reader.infrastructure.service.requests;

public class DownloadProductServiceRequest extends BaseServiceRequest
{
	
	private String	sourceID;
	
	private String	source;
	
	private String	accountId;
	
	private String	resourceuuid;
	
	private String	type;
	
	/**
	 * appID defaults to a fixed string matching the package prefix and is sent unless setAppID
	 * replaces it; string fields left unset stay null and are omitted from the JSON.
	 */
	private String	appID			= "com.zallato.reader";
	
	
	public String getAccountId()
	{
		return accountId;
	}
	
	public String getAppID()
	{
		return appID;
	}
	
	public String getResourceuuid()
	{
		return resourceuuid;
	}
	
	public String getSource()
	{
		return source;
	}
	
	public String getSourceID()
	{
		return sourceID;
	}
	
	public String getType()
	{
		return type;
	}
	
	public void setAccountId( String accountId )
	{
		this.accountId = accountId;
	}
	
	public void setAppID( String appID )
	{
		this.appID = appID;
	}
	
	public void setResourceuuid( String resourceuuid )
	{
		this.resourceuuid = resourceuuid;
	}
	
	public void setSource( String source )
	{
		this.source = source;
	}
	
	public void setSourceID( String sourceID )
	{
		this.sourceID = sourceID;
	}
	
	public void setType( String type )
	{
		this.type = type;
	}
	
}
