/*
 * Carries quiz session, catalog and template data plus a list of QuizInstance objects for an
 * account. Unlike the other requests it overrides getJson. Its token is a cipher hash of the
 * account id joined to the device id rather than a hash of the JSON, and the stored user token is
 * never loaded.
 */
package com.zallato.reader.infrastructure.service.requests;

import com.google.gson.Gson;
import com.zallato.reader.infrastructure.crypto.NativeAgent;
import com.zallato.reader.model.library.core.QuizInstance;

import java.util.List;

public class QuizServiceRequest extends BaseServiceRequest
{
	/**
	 * accountID is a String here, while requests such as ReadingProgressServiceRequest use an int;
	 * its text feeds the hash in getJson.
	 */
	private String	accountID;
	private String	quizSessionId;
	private String	quizCatalogId;
	private String	quizTemplateCatalogId;
	private String	quizTemplateCatalogName;
	private String	parentCatalogId;
	
	private List<QuizInstance>	quizInstanceList;
	
	
	public String getAccountID()
	{
		return accountID;
	}
	
	@Override
	public String getJson()
	{
		Gson gson = new Gson();
		token = "";
		// setAccountID and setDeviceID must run first for the hash to cover real values, because
		// concatenation turns a null into the text null. For example, account 12 and device abc
		// hash the bytes of 12abc, encoded with the platform default charset.
		token = NativeAgent.calcCipherHash( ( accountID + deviceID ).getBytes() );
		
		// secureToken is never assigned on this path, so it stays null and Gson leaves it out of
		// this request's JSON.
		return gson.toJson( this );
	}
	
	public String getParentCatalogId()
	{
		return parentCatalogId;
	}
	
	public String getQuizCatalogId()
	{
		return quizCatalogId;
	}
	
	public List<QuizInstance> getQuizInstanceList()
	{
		return quizInstanceList;
	}
	
	public String getQuizSessionId()
	{
		return quizSessionId;
	}
	
	public String getQuizTemplateCatalogId()
	{
		return quizTemplateCatalogId;
	}
	
	public String getQuizTemplateCatalogName()
	{
		return quizTemplateCatalogName;
	}
	
	public void setAccountID( String accountID )
	{
		this.accountID = accountID;
	}
	
	public void setParentCatalogId( String parentCatalogId )
	{
		this.parentCatalogId = parentCatalogId;
	}
	
	public void setQuizCatalogId( String quizCatalogId )
	{
		this.quizCatalogId = quizCatalogId;
	}
	
	public void setQuizInstanceList( List<QuizInstance> quizInstanceList )
	{
		this.quizInstanceList = quizInstanceList;
	}
	
	public void setQuizSessionId( String quizSessionId )
	{
		this.quizSessionId = quizSessionId;
	}
	
	public void setQuizTemplateCatalogId( String quizTemplateCatalogId )
	{
		this.quizTemplateCatalogId = quizTemplateCatalogId;
	}
	
	public void setQuizTemplateCatalogName( String quizTemplateCatalogName )
	{
		this.quizTemplateCatalogName = quizTemplateCatalogName;
	}
}
