/*
 * Setter-only request body describing one account: login name and password, an old password,
 * email, three name parts, gender, an address split into five fields, two phone numbers and a
 * birthdate. Every field but gender is a string, so unset fields stay null while gender stays 0.
 */
package com.zallato.reader.infrastructure.service.requests;

/**
 * Registers an account; with account_id set, the same request updates that account.
 */
public class RegisterServiceRequest extends BaseServiceRequest
{
	private String	account_id;
	private String	username;
	private String	password;
	private String	oldPassword;
	private String	email;
	/**
	 * Three names share one declaration, and each has its own setter below.
	 */
	private String	firstName, middleName, lastName;
	private int		gender;
	/**
	 * The address parts are independent strings, and nothing here checks that they agree with each
	 * other.
	 */
	private String	country, state, city, zipCode, address;
	private String	telephone, cellphone, birthdate;
	
	public void setAccount_id( String account_id )
	{
		this.account_id = account_id;
	}
	
	public void setAddress( String address )
	{
		this.address = address;
	}
	
	public void setBirthdate( String birthdate )
	{
		this.birthdate = birthdate;
	}
	
	public void setCellphone( String cellphone )
	{
		this.cellphone = cellphone;
	}
	
	public void setCity( String city )
	{
		this.city = city;
	}
	
	public void setCountry( String country )
	{
		this.country = country;
	}
	
	public void setEmail( String email )
	{
		this.email = email;
	}
	
	public void setFirstName( String firstName )
	{
		this.firstName = firstName;
	}
	
	/**
	 * Takes any int, because no range of gender codes is enforced here.
	 */
	public void setGender( int gender )
	{
		this.gender = gender;
	}
	
	public void setLastName( String lastName )
	{
		this.lastName = lastName;
	}
	
	public void setMiddleName( String middleName )
	{
		this.middleName = middleName;
	}
	
	public void setOldPassword( String oldPassword )
	{
		this.oldPassword = oldPassword;
	}
	
	public void setPassword( String password )
	{
		this.password = password;
	}
	
	public void setState( String state )
	{
		this.state = state;
	}
	
	public void setTelephone( String telephone )
	{
		this.telephone = telephone;
	}
	
	public void setUsername( String username )
	{
		this.username = username;
	}
	
	public void setZipCode( String zipCode )
	{
		this.zipCode = zipCode;
	}
	
}
