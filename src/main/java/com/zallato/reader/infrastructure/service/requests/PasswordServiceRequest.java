package com.zallato.reader.infrastructure.service.requests;

/**
 * Asks for a reset code (unit and unitType only), or resets the password with that code.
 * unitType "0" means unit is a nickname, "1" an email address.
 */
public class PasswordServiceRequest extends BaseServiceRequest
{
	private String	unit;
	private String	unitType;
	private String	password;
	private String	authCode;
	
	public void setAuthCode( String authCode )
	{
		this.authCode = authCode;
	}
	
	public void setPassword( String password )
	{
		this.password = password;
	}
	
	public void setUnit( String unit )
	{
		this.unit = unit;
	}
	
	public void setUnitType( String unitType )
	{
		this.unitType = unitType;
	}
	
}
